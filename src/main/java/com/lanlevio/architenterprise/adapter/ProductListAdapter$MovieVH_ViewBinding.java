/*
 * Attaches each view field of a ProductListAdapter.MovieVH to the child view with the matching id
 * inside the row view it is given. ButterKnife.bind, called from the MovieVH constructor, finds
 * this class by the holder's binary name plus "_ViewBinding" and calls this constructor. Butter
 * Knife's findRequiredViewAsType looks the id up under the given view and casts the result to the
 * requested class. The quoted description is the field name used in the error raised when an id is
 * absent or of another type.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lanlevio.architenterprise.R;

public class ProductListAdapter$MovieVH_ViewBinding implements Unbinder {
    /**
     * Runs once per holder. All fourteen fields are filled before the MovieVH constructor returns,
     * so onBindViewHolder can use any of them without null checks.
     */
    public ProductListAdapter$MovieVH_ViewBinding(ProductListAdapter.MovieVH movieVH, View view) {
        movieVH.card_main = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.card_main, "field 'card_main'", CardView.class);
        movieVH.img_product = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_product, "field 'img_product'", ImageView.class);
        movieVH.img_freeshipping = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_freeshipping, "field 'img_freeshipping'", ImageView.class);
        movieVH.img_favourite = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_favourite, "field 'img_favourite'", ImageView.class);
        movieVH.txt_product_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
        movieVH.txt_offer_prices = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_offer_prices, "field 'txt_offer_prices'", TextView.class);
        movieVH.txt_mrp_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_mrp_title, "field 'txt_mrp_title'", TextView.class);
        movieVH.txt_discount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_discount, "field 'txt_discount'", TextView.class);
        movieVH.txt_reseller_prices = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_reseller_prices, "field 'txt_reseller_prices'", TextView.class);
        movieVH.txt_add_to_cart = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_add_to_cart, "field 'txt_add_to_cart'", TextView.class);
        movieVH.img_discount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_discount, "field 'img_discount'", ImageView.class);
        movieVH.txt_reseller_mrp = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_reseller_mrp, "field 'txt_reseller_mrp'", TextView.class);
        movieVH.txt_buy_now = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_buy_now, "field 'txt_buy_now'", TextView.class);
        movieVH.txt_pic = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txt_pic, "field 'txt_pic'", TextView.class);
    }
    @Override
    public void unbind() {
    }
}
