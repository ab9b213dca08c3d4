/*
 * ButterKnife view binding for CategoryAdapter.BindViewHolder. The constructor finds the image,
 * the name text and the row layout by id in the row view and stores each in the matching holder
 * field, failing if one is missing or has another type. unbind releases nothing.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanlevio.architenterprise.R;

public class CategoryAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapter$BindViewHolder_ViewBinding(CategoryAdapter.BindViewHolder target,
      View source) {
    target.img_category = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    target.txt_category_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    target.linear_main = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
  }
  @Override
  public void unbind() {
  }
}
