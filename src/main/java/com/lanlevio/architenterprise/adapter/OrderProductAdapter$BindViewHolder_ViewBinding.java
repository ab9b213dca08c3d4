/*
 * Fills the product-row holder's fields with views from an inflated row, matching them by resource
 * id. ButterKnife.bind in BindViewHolder's constructor finds this class through the holder's
 * binary name with the _ViewBinding suffix.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class OrderProductAdapter$BindViewHolder_ViewBinding implements Unbinder {
  /**
   * All nine views are required: a missing id, or a view of another type, makes the lookup throw
   * with the quoted field name. Any layout used for this holder therefore needs every id, even for
   * the views the adapter hides.
   */
  public OrderProductAdapter$BindViewHolder_ViewBinding(OrderProductAdapter.BindViewHolder target,
      View source) {
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.txt_product_name = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
    target.txt_sell_prices = Utils.findRequiredViewAsType(source, R.id.txt_sell_prices, "field 'txt_sell_prices'", TextView.class);
    target.txt_off = Utils.findRequiredViewAsType(source, R.id.txt_off, "field 'txt_off'", TextView.class);
    target.txt_min = Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'txt_min'", TextView.class);
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    target.txt_incress = Utils.findRequiredViewAsType(source, R.id.txt_incress, "field 'txt_incress'", TextView.class);
    target.linear_cart = Utils.findRequiredViewAsType(source, R.id.linear_cart, "field 'linear_cart'", LinearLayout.class);
  }
  @Override
  public void unbind() {
  }
}
