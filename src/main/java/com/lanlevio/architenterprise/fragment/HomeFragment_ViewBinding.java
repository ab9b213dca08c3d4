/*
 * Looks up HomeFragment's product RecyclerView and WhatsApp button by id in the given view and
 * assigns them to its fields, cast to their types; a missing view makes the lookup fail and names
 * the field.
 */
package com.lanlevio.architenterprise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlevio.architenterprise.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    target.relative_product_list = Utils.findRequiredViewAsType(source, R.id.relative_product_list, "field 'relative_product_list'", RecyclerView.class);
    target.fab_whatsapp = Utils.findRequiredViewAsType(source, R.id.fab_whatsapp, "field 'fab_whatsapp'", FloatingActionButton.class);
  }
  @Override
  public void unbind() {
  }
}
