/*
 * ButterKnife view binding for CartListAdapter.BindViewHolder. The constructor finds each of the
 * eight cart row views by id in the given row and assigns it, as an ImageView or TextView, to the
 * holder field of the same name. findRequiredViewAsType fails at bind time when an id is missing
 * from the layout or has another type, and names the field in its message. unbind does nothing, so
 * the holder keeps its view references for as long as it lives.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanlevio.architenterprise.R;

public class CartListAdapter$BindViewHolder_ViewBinding implements Unbinder {
  public CartListAdapter$BindViewHolder_ViewBinding(CartListAdapter.BindViewHolder target,
      View source) {
    target.img_product = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_delete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.txt_product_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
    target.txt_sell_prices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_sell_prices, "field 'txt_sell_prices'", TextView.class);
    target.txt_off = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_off, "field 'txt_off'", TextView.class);
    target.txt_min = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'txt_min'", TextView.class);
    target.txt_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    target.txt_incress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_incress, "field 'txt_incress'", TextView.class);
  }
  @Override
  public void unbind() {
  }
}
