/*
 * ButterKnife view binding for CountryAdapter.BindViewHolder. The constructor finds the row layout
 * and the two text views by id in the row view and assigns each to the holder field of the same
 * name, failing if one is missing or has another type. unbind does nothing.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanlevio.architenterprise.R;

public class CountryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public CountryAdapter$BindViewHolder_ViewBinding(CountryAdapter.BindViewHolder target,
      View source) {
    target.linear_counry = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_counry, "field 'linear_counry'", LinearLayout.class);
    target.txt_country_code = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.txt_name_country = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_name_country, "field 'txt_name_country'", TextView.class);
  }
  @Override
  public void unbind() {
  }
}
