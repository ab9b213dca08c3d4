/*
 * Binds the layout's product-list RecyclerView into OfferActivity's field; ButterKnife throws if
 * that view is missing or of another type, and unbind does nothing.
 */
package com.lanlevio.architenterprise.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class OfferActivity_ViewBinding implements Unbinder {
    public OfferActivity_ViewBinding(OfferActivity target, View source) {
        target.recyclerview_productlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_productlist, "field 'recyclerview_productlist'", RecyclerView.class);
    }
    @Override
    public void unbind() {
    }
}
