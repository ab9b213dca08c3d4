package com.lanlevio.architenterprise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlevio.architenterprise.R;

/**
 * Fills the three BindView fields of SubCategoryFragment; each id must exist in the given view
 * with the stated type.
 */
public class SubCategoryFragment_ViewBinding implements Unbinder {
    public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
        target.recyclerview_subcategory = a_2.c(source, R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'", RecyclerView.class);
        target.recyclerview_productlist = a_2.c(source, R.id.recyclerview_productlist, "field 'recyclerview_productlist'", RecyclerView.class);
        target.fab_whatsapp = a_2.c(source, R.id.fab_whatsapp, "field 'fab_whatsapp'", FloatingActionButton.class);
    }
}
