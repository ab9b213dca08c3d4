package com.lanlevio.architenterprise.fragment;

import a.i.a.d_2;
import a.i.a.n;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.adapter.CategoryAdapter;
import com.lanlevio.architenterprise.model.category.CategoryModel;
import com.lanlevio.architenterprise.model.category.CategoryResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.LoadingDialog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import f.r;

import java.util.ArrayList;

/**
 * Lists categories in a two-column grid and opens the chosen one's subcategories.
 */
public class CategoriesFragment extends d_2 {

    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerview_category;


    private ArrayList<CategoryModel> categories;
    private LoadingDialog loadingDialog;

    @Override
    public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ButterKnife.b(this, view);
        setupView(view);
        return view;
    }

    /**
     * Unlike AccountFragment.replaceFragment, this uses b rather than h, adds a d(null) call and
     * sets no animation.
     */
    public void replaceFragmentWithBackStack(d_2 fragment) {
        n transaction = s().a();
        transaction.b(R.id.fragment_container, fragment);
        transaction.d(null);
        transaction.f();
    }

    private void setupView(View view) {


        // Starts empty so the field is never null before a response replaces it.
        categories = new ArrayList<>();
        loadingDialog = LoadingDialog.create(n());
        if (AppUtils.isNetworkAvailable(n())) {
            loadCategories();
        }
    }

    private void showCategories() {
        // The layout manager and adapter are rebuilt every time this runs.
        recyclerview_category.setLayoutManager(new GridLayoutManager(n(), 2));
        CategoryAdapter adapter = new CategoryAdapter(CategoriesFragment.this, categories);
        recyclerview_category.setAdapter(adapter);
        adapter.setClickListener(new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The listener reads the field at tap time, so it uses the list from the latest
                // response. Whatever reads these arguments must use the same two keys.
                bundle.putString("category_id", categories.get(position).getId());
                bundle.putString("category_name", categories.get(position).getName());
                d_2 fragment = new SubCategoryFragment();
                fragment.Z0(bundle);
                replaceFragmentWithBackStack(fragment);
            }
        });
    }

    private void loadCategories() {
        loadingDialog.show();
        CountryApi api = RetrofitClient.getClient().b(CountryApi.class);
        f.b_2<CategoryResponceModel> call = api.getCategories();
        call.E(new f.d_2<CategoryResponceModel>() {
            @Override
            public void b(f.b_2<CategoryResponceModel> call, r<CategoryResponceModel> response) {
                // Read before the dialog closes so that both branches below can fall back to a
                // local string when instance is null.
                CategoryResponceModel instance = response.a();
                loadingDialog.dismiss();
                try {

                    if (response.d()) {
                        // This cast fails unless getData returns an ArrayList. That failure, like
                        // a null instance, lands in the catch below.
                        categories = (ArrayList<CategoryModel>) instance.getData();
                        showCategories();
                    } else {
                        showMessage(instance != null ? instance.getMessage() : E(R.string.technical_error));
                    }
                } catch (Exception e2) {
                    // Here a null instance falls back to the error string rather than
                    // technical_error.
                    showMessage(instance != null ? instance.getMessage() : E(R.string.error));
                }
            }

            @Override
            public void a(f.b_2<CategoryResponceModel> call, Throwable t) {
                loadingDialog.dismiss();
                showMessage(E(R.string.error));
            }
        });

    }

    public void showMessage(String msg) {
        PreferenceHelper.showMessage(n(), msg);
    }
}
