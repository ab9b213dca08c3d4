/*
 * Links an offer-row holder to the image and layout views of an inflated row, and unbind clears
 * both fields. A second unbind throws, because the stored target is already null.
 */
package com.lanlevio.architenterprise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.lanlevio.architenterprise.R;

public class OfferAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private OfferAdapter$BindViewHolder target;

  public OfferAdapter$BindViewHolder_ViewBinding(final OfferAdapter$BindViewHolder target, View source) {
    this.target = target;

    // Each view must exist in source with the stated class; otherwise the lookup fails and names
    // the quoted field.
    target.img_offer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'img_offer'", ImageView.class);
    target.linea_main = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linea_main, "field 'linea_main'", LinearLayout.class);
  }

@Override
  @CallSuper
  public void unbind() {
    OfferAdapter$BindViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields means the holder stops referencing the row's views.
    target.img_offer = null;
    target.linea_main = null;
  }
}
