/*
 * Sets card_main (a RelativeLayout), img_category and txt_subcategory_name on a
 * SubcategoryAdapter.BindViewHolder by looking each one up by id in the row view. ButterKnife
 * throws if an id is missing or the view has the wrong type. unbind leaves the fields set.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class SubcategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public SubcategoryAdapter$BindViewHolder_ViewBinding(SubcategoryAdapter.BindViewHolder target,
      View source) {
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", RelativeLayout.class);
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    target.txt_subcategory_name = Utils.findRequiredViewAsType(source, R.id.txt_subcategory_name, "field 'txt_subcategory_name'", TextView.class);
  }
  @Override
  public void unbind() {
  }
}
