/*
 * Assigns each view field of OrderDetailsActivity from the layout by resource id, using
 * ButterKnife's Utils.findRequiredViewAsType. The constructor takes the activity as target and the
 * content view as source. The description string passed with each lookup names the field in the
 * error that ButterKnife raises when the view is missing or has an incompatible type. All 26
 * assignments run when ButterKnife.bind(this) is called in the activity's onCreate, after
 * setContentView.
 */
package com.lanlevio.architenterprise.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

/**
 * ButterKnife locates this class by the activity's name plus "_ViewBinding". It writes the
 * activity's package-private fields directly, so it must stay in the same package and match those
 * field names and types.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is independent, so the order of these assignments does not matter. A missing id
   * fails at the first absent view.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    target.linear_main = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_mobile_number = Utils.findRequiredViewAsType(source, R.id.txt_mobile_number, "field 'txt_mobile_number'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", TextView.class);
    target.txt_subtotal_title = Utils.findRequiredViewAsType(source, R.id.txt_subtotal_title, "field 'txt_subtotal_title'", TextView.class);
    target.txt_subtotal = Utils.findRequiredViewAsType(source, R.id.txt_subtotal, "field 'txt_subtotal'", TextView.class);
    target.txt_discount_title = Utils.findRequiredViewAsType(source, R.id.txt_discount_title, "field 'txt_discount_title'", TextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_scharge_title = Utils.findRequiredViewAsType(source, R.id.txt_scharge_title, "field 'txt_scharge_title'", TextView.class);
    target.txt_scharge = Utils.findRequiredViewAsType(source, R.id.txt_scharge, "field 'txt_scharge'", TextView.class);
    target.txt_cod_title = Utils.findRequiredViewAsType(source, R.id.txt_cod_title, "field 'txt_cod_title'", TextView.class);
    target.txt_cod = Utils.findRequiredViewAsType(source, R.id.txt_cod, "field 'txt_cod'", TextView.class);
    target.txt_total_title = Utils.findRequiredViewAsType(source, R.id.txt_total_title, "field 'txt_total_title'", TextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.txt_payment_method = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txt_payment_method'", TextView.class);
    target.txt_order_status = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txt_order_status'", TextView.class);
    // The product list must be a RecyclerView in activity_order_details, because
    // populateOrderViews sets its layout manager and adapter.
    target.recyclerview_productlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_productlist, "field 'recyclerview_productlist'", RecyclerView.class);
    target.txt_gst_title = Utils.findRequiredViewAsType(source, R.id.txt_gst_title, "field 'txt_gst_title'", TextView.class);
    target.txt_gst = Utils.findRequiredViewAsType(source, R.id.txt_gst, "field 'txt_gst'", TextView.class);
    // The tracking card is looked up as a CardView, so the layout view with this id must be a
    // CardView or a subclass of it.
    target.card_track_details = Utils.findRequiredViewAsType(source, R.id.card_track_details, "field 'card_track_details'", CardView.class);
    target.txt_courier_name = Utils.findRequiredViewAsType(source, R.id.txt_courier_name, "field 'txt_courier_name'", TextView.class);
    target.txt_tracking_no = Utils.findRequiredViewAsType(source, R.id.txt_tracking_no, "field 'txt_tracking_no'", TextView.class);
    target.txt_track_link = Utils.findRequiredViewAsType(source, R.id.txt_track_link, "field 'txt_track_link'", TextView.class);
    target.txt_copy = Utils.findRequiredViewAsType(source, R.id.txt_copy, "field 'txt_copy'", TextView.class);
    target.txt_track_now = Utils.findRequiredViewAsType(source, R.id.txt_track_now, "field 'txt_track_now'", TextView.class);
  }
  /**
   * unbind does nothing, so the activity's view references stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
