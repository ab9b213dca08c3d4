/*
 * Assigns OfferFragment's offer and product RecyclerViews from the given view by id, casting each
 * to RecyclerView; a view absent from the layout makes the lookup fail and names the field it was
 * meant for.
 */
package com.lanlevio.architenterprise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class OfferFragment_ViewBinding implements Unbinder {
  public OfferFragment_ViewBinding(OfferFragment target, View source) {
    target.recyclerview_offer = Utils.findRequiredViewAsType(source, R.id.recyclerview_offer, "field 'recyclerview_offer'", RecyclerView.class);
    target.recyclerview_product = Utils.findRequiredViewAsType(source, R.id.recyclerview_product, "field 'recyclerview_product'", RecyclerView.class);
  }
  @Override
  public void unbind() {
  }
}
