/*
 * Copies each view that the order-row holder needs out of an inflated row and into the holder's
 * fields, matching them by resource id. ButterKnife.bind in MovieVH's constructor finds this class
 * by the holder's binary class name plus the _ViewBinding suffix, then runs its constructor.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class OrderListAdapter$MovieVH_ViewBinding implements Unbinder {
  /**
   * Each lookup throws an exception naming the quoted field if the id is missing from the row or
   * the view has another type. The inflated layout must therefore contain all eight ids, including
   * the two the adapter always hides.
   */
  public OrderListAdapter$MovieVH_ViewBinding(OrderListAdapter.MovieVH target, View source) {
    target.txt_order_date = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txt_order_date'", TextView.class);
    target.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", CardView.class);
    target.txt_order_id = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txt_order_id'", TextView.class);
    target.txt_rs = Utils.findRequiredViewAsType(source, R.id.txt_rs, "field 'txt_rs'", TextView.class);
    target.txt_order_status = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txt_order_status'", TextView.class);
    target.txt_shipping_details_title = Utils.findRequiredViewAsType(source, R.id.txt_shipping_details_title, "field 'txt_shipping_details_title'", TextView.class);
    target.txt_trackshipment = Utils.findRequiredViewAsType(source, R.id.txt_trackshipment, "field 'txt_trackshipment'", TextView.class);
    target.txt_payment_mode = Utils.findRequiredViewAsType(source, R.id.txt_payment_mode, "field 'txt_payment_mode'", TextView.class);
  }
  @Override
  public void unbind() {
  }
}
