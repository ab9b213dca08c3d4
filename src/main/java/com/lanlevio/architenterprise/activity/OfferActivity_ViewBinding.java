package com.lanlevio.architenterprise.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.lanlevio.architenterprise.R;

public class OfferActivity_ViewBinding implements Unbinder {
    public OfferActivity_ViewBinding(OfferActivity target, View source) {
        // Binds the view with id recyclerview_productlist from source into the activity's field of
        // that name.
        target.recyclerview_productlist = a_2.c(source, R.id.recyclerview_productlist, "field 'recyclerview_productlist'", RecyclerView.class);
    }
}
