/*
 * Fills the three view fields SubCategoryFragment marks with BindView, the subcategory row, the
 * product grid and the WhatsApp button, from the inflated layout passed in. Each is looked up by
 * id and cast, and a missing or mistyped view makes the lookup fail with an error naming the
 * field.
 */
package com.lanlevio.architenterprise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlevio.architenterprise.R;

public class SubCategoryFragment_ViewBinding implements Unbinder {
    public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
        target.recyclerview_subcategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'", RecyclerView.class);
        target.recyclerview_productlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_productlist, "field 'recyclerview_productlist'", RecyclerView.class);
        target.fab_whatsapp = Utils.findRequiredViewAsType(source, R.id.fab_whatsapp, "field 'fab_whatsapp'", FloatingActionButton.class);
    }
    @Override
    public void unbind() {
    }
}
