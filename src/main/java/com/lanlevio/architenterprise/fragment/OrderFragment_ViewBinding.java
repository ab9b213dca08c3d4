/*
 * Fills OrderFragment's two view fields from its inflated layout, the order list RecyclerView and
 * a LottieAnimationView, looking each up by id and casting it; the lookup fails with an error
 * naming the field if a view is missing or mistyped.
 */
package com.lanlevio.architenterprise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.architenterprise.R;

public class OrderFragment_ViewBinding implements Unbinder {
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    target.recyclerview_order_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_list, "field 'recyclerview_order_list'", RecyclerView.class);
    target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
  }
  @Override
  public void unbind() {
  }
}
