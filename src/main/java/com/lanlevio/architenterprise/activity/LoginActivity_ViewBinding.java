/*
 * Assigns each bound view of LoginActivity by looking up its id under the source view and writing
 * it into the activity's package-visible field, which is why those fields cannot be private.
 * ButterKnife.bind(this) in LoginActivity finds this class by its name and calls the constructor,
 * so it must run after setContentView. Every lookup is a required one: a missing id or a view of
 * the wrong class makes binding fail with an exception whose text includes the quoted field
 * description.
 */
package com.lanlevio.architenterprise.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlevio.architenterprise.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.txt_login_title = Utils.findRequiredViewAsType(source, R.id.txt_login_title, "field 'txt_login_title'", TextView.class);
    target.txt_login = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txt_login'", TextView.class);
    // view_login and view_register are plain View fields, so they use findRequiredView, which does
    // no cast.
    target.view_login = Utils.findRequiredView(source, R.id.view_login, "field 'view_login'");
    target.txt_register = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'txt_register'", TextView.class);
    target.view_register = Utils.findRequiredView(source, R.id.view_register, "field 'view_register'");
    target.layout_name = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layout_name'", TextInputLayout.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextInputEditText.class);
    target.layout_email = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layout_email'", TextInputLayout.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", TextInputEditText.class);
    target.relative_country_code = Utils.findRequiredViewAsType(source, R.id.relative_country_code, "field 'relative_country_code'", RelativeLayout.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.layout_password = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layout_password'", TextInputLayout.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", TextInputEditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.relative_login_title = Utils.findRequiredViewAsType(source, R.id.relative_login_title, "field 'relative_login_title'", RelativeLayout.class);
    target.relative_register_title = Utils.findRequiredViewAsType(source, R.id.relative_register_title, "field 'relative_register_title'", RelativeLayout.class);
    target.relative_mobile_number = Utils.findRequiredViewAsType(source, R.id.relative_mobile_number, "field 'relative_mobile_number'", RelativeLayout.class);
    target.txt_skip = Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'txt_skip'", TextView.class);
  }
  /**
   * The body is empty, so unbinding leaves every field of the target pointing at its view.
   */
  @Override
  public void unbind() {
  }
}
