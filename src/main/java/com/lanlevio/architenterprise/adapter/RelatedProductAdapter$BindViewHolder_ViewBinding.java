/*
 * Wires each view field of a RelatedProductAdapter.BindViewHolder to the view with the same id
 * inside the row's root view, cast to the field's type. ButterKnife's findRequiredViewAsType
 * throws when an id is missing or the view has another type, so list_related_product must contain
 * all thirteen ids with matching view classes.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class RelatedProductAdapter$BindViewHolder_ViewBinding implements Unbinder {
  /**
   * All the work happens in the constructor. The quoted string in each call names the field in the
   * error message that is raised when a lookup fails.
   */
  public RelatedProductAdapter$BindViewHolder_ViewBinding(RelatedProductAdapter.BindViewHolder target,
      View source) {
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", CardView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_freeshipping = Utils.findRequiredViewAsType(source, R.id.img_freeshipping, "field 'img_freeshipping'", ImageView.class);
    target.txt_product_name = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
    target.txt_offer_prices = Utils.findRequiredViewAsType(source, R.id.txt_offer_prices, "field 'txt_offer_prices'", TextView.class);
    target.txt_mrp_title = Utils.findRequiredViewAsType(source, R.id.txt_mrp_title, "field 'txt_mrp_title'", TextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_reseller_prices = Utils.findRequiredViewAsType(source, R.id.txt_reseller_prices, "field 'txt_reseller_prices'", TextView.class);
    target.txt_add_to_cart = Utils.findRequiredViewAsType(source, R.id.txt_add_to_cart, "field 'txt_add_to_cart'", TextView.class);
    target.img_discount = Utils.findRequiredViewAsType(source, R.id.img_discount, "field 'img_discount'", ImageView.class);
    target.txt_reseller_mrp = Utils.findRequiredViewAsType(source, R.id.txt_reseller_mrp, "field 'txt_reseller_mrp'", TextView.class);
    target.txt_buy_now = Utils.findRequiredViewAsType(source, R.id.txt_buy_now, "field 'txt_buy_now'", TextView.class);
    target.txt_pic = Utils.findRequiredViewAsType(source, R.id.txt_pic, "field 'txt_pic'", TextView.class);
  }
  /**
   * unbind is empty, so the holder's fields keep their view references after it is called.
   */
  @Override
  public void unbind() {
  }
}
