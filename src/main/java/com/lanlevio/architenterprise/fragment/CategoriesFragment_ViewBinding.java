/*
 * Assigns CategoriesFragment's single RecyclerView field by ID from the fragment_categories view;
 * findRequiredViewAsType throws, naming the field, if the ID is missing or the view is not a
 * RecyclerView.
 */
package com.lanlevio.architenterprise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class CategoriesFragment_ViewBinding implements Unbinder {

    public CategoriesFragment_ViewBinding(CategoriesFragment categoriesFragment, View view) {


        categoriesFragment.recyclerview_category=Utils.findRequiredViewAsType(view, R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);

    }



    @Override
    public void unbind() {
    }
}
