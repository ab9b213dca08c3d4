/*
 * Assigns the view fields of ProductDetailsActivity from its layout by resource id, using
 * ButterKnife's Utils.findRequiredViewAsType for each of the 32 fields. The constructor takes the
 * activity as target and the inflated root as source. Every lookup is required, and the
 * description string names the field in the error raised when an id is absent or its view has an
 * incompatible type. unbind is empty, so no field is cleared afterwards.
 */
package com.lanlevio.architenterprise.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.util.StickyScrollView;

/**
 * Created through ButterKnife's name-based lookup for ProductDetailsActivity. It assigns that
 * activity's fields directly, so those fields must be visible within this package and keep these
 * names.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        // Looked up as the app's own StickyScrollView, so the layout must use that class, or a
        // subclass of it, for this id.
        target.stickey_view = Utils.findRequiredViewAsType(source, R.id.stickey_view, "field 'stickey_view'", StickyScrollView.class);
        target.txt_product_name = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
        target.txt_sell_prices = Utils.findRequiredViewAsType(source, R.id.txt_sell_prices, "field 'txt_sell_prices'", TextView.class);
        target.relative_reseller = Utils.findRequiredViewAsType(source, R.id.relative_reseller, "field 'relative_reseller'", RelativeLayout.class);
        target.txt_reseller_prices = Utils.findRequiredViewAsType(source, R.id.txt_reseller_prices, "field 'txt_reseller_prices'", TextView.class);
        target.txt_mrp = Utils.findRequiredViewAsType(source, R.id.txt_mrp, "field 'txt_mrp'", TextView.class);
        target.txt_off = Utils.findRequiredViewAsType(source, R.id.txt_off, "field 'txt_off'", TextView.class);
        target.txt_stock = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'txt_stock'", TextView.class);
        target.relative_stock = Utils.findRequiredViewAsType(source, R.id.relative_stock, "field 'relative_stock'", RelativeLayout.class);
        target.linear_online_special_discount = Utils.findRequiredViewAsType(source, R.id.linear_online_special_discount, "field 'linear_online_special_discount'", LinearLayout.class);
        target.txt_online_special_discount = Utils.findRequiredViewAsType(source, R.id.txt_online_special_discount, "field 'txt_online_special_discount'", TextView.class);
        target.txt_free_shipping = Utils.findRequiredViewAsType(source, R.id.txt_free_shipping, "field 'txt_free_shipping'", TextView.class);
        target.txt_sku = Utils.findRequiredViewAsType(source, R.id.txt_sku, "field 'txt_sku'", TextView.class);
        target.txt_moq = Utils.findRequiredViewAsType(source, R.id.txt_moq, "field 'txt_moq'", TextView.class);
        target.linear_download = Utils.findRequiredViewAsType(source, R.id.linear_download, "field 'linear_download'", LinearLayout.class);
        target.linear_facebook = Utils.findRequiredViewAsType(source, R.id.linear_facebook, "field 'linear_facebook'", LinearLayout.class);
        target.linear_other = Utils.findRequiredViewAsType(source, R.id.linear_other, "field 'linear_other'", LinearLayout.class);
        target.linear_whatsapp_share = Utils.findRequiredViewAsType(source, R.id.linear_whatsapp_share, "field 'linear_whatsapp_share'", LinearLayout.class);
        target.linear_informaction = Utils.findRequiredViewAsType(source, R.id.linear_informaction, "field 'linear_informaction'", LinearLayout.class);
        target.linear_related_product = Utils.findRequiredViewAsType(source, R.id.linear_related_product, "field 'linear_related_product'", LinearLayout.class);
        target.recyclerview_related_product = Utils.findRequiredViewAsType(source, R.id.recyclerview_related_product, "field 'recyclerview_related_product'", RecyclerView.class);
        target.recyclerview_filter = Utils.findRequiredViewAsType(source, R.id.recyclerview_filter, "field 'recyclerview_filter'", RecyclerView.class);
        // This field is looked up as a RelativeLayout, so its declared type in
        // ProductDetailsActivity must accept a RelativeLayout.
        target.linear_description = Utils.findRequiredViewAsType(source, R.id.linear_description, "field 'linear_description'", RelativeLayout.class);
        target.txt_copy = Utils.findRequiredViewAsType(source, R.id.txt_copy, "field 'txt_copy'", TextView.class);
        target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
        // This is the one field whose name differs from its id. pager is bound to
        // R.id.photos_viewpager, so renaming either side means changing this line.
        target.pager = Utils.findRequiredViewAsType(source, R.id.photos_viewpager, "field 'pager'", ViewPager.class);
        target.txt_unit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txt_unit'", TextView.class);
        target.txt_gst = Utils.findRequiredViewAsType(source, R.id.txt_gst, "field 'txt_gst'", TextView.class);
        // The add-to-cart control is looked up as a Button, while the buy-now control below is
        // looked up as a TextView. Each layout view must match its own type.
        target.btn_add_to_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", Button.class);
        target.img_cpy = Utils.findRequiredViewAsType(source, R.id.img_cpy, "field 'img_cpy'", ImageView.class);
        target.img_free_shipping = Utils.findRequiredViewAsType(source, R.id.img_free_shipping, "field 'img_free_shipping'", ImageView.class);
      // Looked up as a TextView, so a Button or any other TextView subclass in the layout also
      // satisfies it.
      target.btn_buy_now = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'btn_buy_now'", TextView.class);
    }
    /**
     * No references are released here. The activity's fields stay set after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
