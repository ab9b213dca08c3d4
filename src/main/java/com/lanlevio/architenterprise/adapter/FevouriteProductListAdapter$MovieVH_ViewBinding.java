/*
 * Copies view references from an inflated product row into the fields of a favourites-list MovieVH
 * holder, and clears them again later. The constructor looks up each of the twelve views by id and
 * type. unbind then nulls the same fields. The binding keeps the holder as its target until
 * unbind, so unbind can run only once per binding.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lanlevio.architenterprise.R;

public class FevouriteProductListAdapter$MovieVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private FevouriteProductListAdapter.MovieVH target;

  /**
   * Each view must exist in source with the given class. A missing or mistyped view fails here,
   * and the quoted field name identifies it in the error.
   */
  public FevouriteProductListAdapter$MovieVH_ViewBinding(final FevouriteProductListAdapter.MovieVH target,
      View source) {
    this.target = target;

    target.card_main = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", CardView.class);
    target.img_product = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_freeshipping = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_freeshipping, "field 'img_freeshipping'", ImageView.class);
    target.img_favourite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
    target.txt_product_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
    target.txt_offer_prices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_offer_prices, "field 'txt_offer_prices'", TextView.class);
    target.txt_mrp_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_mrp_title, "field 'txt_mrp_title'", TextView.class);
    target.txt_discount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_reseller_prices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_reseller_prices, "field 'txt_reseller_prices'", TextView.class);
    target.txt_add_to_cart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_add_to_cart, "field 'txt_add_to_cart'", TextView.class);
    target.img_discount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_discount, "field 'img_discount'", ImageView.class);
    target.txt_reseller_mrp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_reseller_mrp, "field 'txt_reseller_mrp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second unbind call sees
    // null and throws instead of clearing twice.
    FevouriteProductListAdapter.MovieVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the holder stops referencing the row's
    // views.
    target.card_main = null;
    target.img_product = null;
    target.img_freeshipping = null;
    target.img_favourite = null;
    target.txt_product_name = null;
    target.txt_offer_prices = null;
    target.txt_mrp_title = null;
    target.txt_discount = null;
    target.txt_reseller_prices = null;
    target.txt_add_to_cart = null;
    target.img_discount = null;
    target.txt_reseller_mrp = null;
  }
}
