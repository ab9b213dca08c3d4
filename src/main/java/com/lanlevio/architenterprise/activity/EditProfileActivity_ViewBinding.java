/*
 * Connects EditProfileActivity's view fields to the views under the given root by looking up each
 * resource id and checking its type. ButterKnife.bind in onCreate runs it, and it must run before
 * any of those fields is read.
 */
package com.lanlevio.architenterprise.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlevio.architenterprise.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws an exception naming the field from its description string when the id is
   * missing or the view has another type. A layout change that drops or retypes one of these views
   * therefore fails at bind time.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity activity, View source) {
      activity.edt_full_name = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'edt_full_name'", TextInputEditText.class);
      activity.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", TextInputEditText.class);
      activity.edt_mobile_alternative = Utils.findRequiredViewAsType(source, R.id.edt_mobile_alternative, "field 'edt_mobile_alternative'", TextInputEditText.class);
      activity.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", TextInputEditText.class);
      activity.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", TextInputEditText.class);
      activity.edt_landmark = Utils.findRequiredViewAsType(source, R.id.edt_landmark, "field 'edt_landmark'", TextInputEditText.class);
      activity.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", TextInputEditText.class);
      activity.edt_pincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edt_pincode'", TextInputEditText.class);
      activity.edt_country = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edt_country'", TextInputEditText.class);
      activity.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
      activity.btn_save_profile = Utils.findRequiredViewAsType(source, R.id.btn_save_profile, "field 'btn_save_profile'", RelativeLayout.class);
  }

  /**
   * Clears nothing, so the activity's view fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
