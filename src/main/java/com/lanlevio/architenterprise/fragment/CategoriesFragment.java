/*
 * Loads product categories from the remote API and lists them in a two-column grid; tapping one
 * opens SubCategoryFragment for that category. setupView creates an empty list and the loading
 * dialog, then requests categories only when a network is available. On a successful response the
 * list is replaced by the response data, and showCategories builds the grid and its click
 * listener. The click handler reads the categories field at tap time, so it sees the list that the
 * response last assigned.
 */
package com.lanlevio.architenterprise.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment {

    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerview_category;


    /**
     * Replaced as a whole by the response's data list. The cast in onResponse needs getData to
     * return an ArrayList at runtime; any other list type throws, and the catch then shows a
     * message.
     */
    private ArrayList<CategoryModel> categories;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ButterKnife.bind(this, view);
        setupView(view);
        return view;
    }

    /**
     * Unlike AccountFragment.replaceFragment, this uses add rather than replace, adds an addToBackStack(null) call and
     * sets no animation.
     */
    public void replaceFragmentWithBackStack(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The view argument is unused, since onCreateView has already bound the fields.
     */
    private void setupView(View view) {


        categories = new ArrayList<>();
        loadingDialog = LoadingDialog.create(getContext());
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadCategories();
        }
    }

    private void showCategories() {
        // The layout manager and adapter are created anew on each call, so each successful load
        // rebuilds the grid.
        recyclerview_category.setLayoutManager(new GridLayoutManager(getContext(), 2));
        CategoryAdapter adapter = new CategoryAdapter(CategoriesFragment.this, categories);
        recyclerview_category.setAdapter(adapter);
        adapter.setClickListener(new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the same list the adapter was given, so tapping the third cell
                // reads categories.get(2). The id and name go to SubCategoryFragment under the
                // keys category_id and category_name.
                Bundle bundle = new Bundle();
                bundle.putString("category_id", categories.get(position).getId());
                bundle.putString("category_name", categories.get(position).getName());
                Fragment fragment = new SubCategoryFragment();
                fragment.setArguments(bundle);
                // The transaction adds the new fragment instead of replacing this one and goes on
                // the back stack, so Back pops the subcategory screen and shows this one again.
                replaceFragmentWithBackStack(fragment);
            }
        });
    }

    private void loadCategories() {
        loadingDialog.show();
        CountryApi api = RetrofitClient.getClient().create(CountryApi.class);
        Call<CategoryResponceModel> call = api.getCategories();
        call.enqueue(new Callback<CategoryResponceModel>() {
            @Override
            public void onResponse(Call<CategoryResponceModel> call, Response<CategoryResponceModel> response) {
                // body() is null on a non-2xx status, which is why both message fallbacks below
                // check instance for null.
                CategoryResponceModel instance = response.body();
                loadingDialog.dismiss();
                try {

                    if (response.isSuccessful()) {
                        categories = (ArrayList<CategoryModel>) instance.getData();
                        showCategories();
                    } else {
                        showMessage(instance != null ? instance.getMessage() : getString(R.string.technical_error));
                    }
                } catch (Exception e) {
                    // A failure while showing, such as the failed cast, shows the server's message
                    // when a body exists and the generic error string otherwise.
                    showMessage(instance != null ? instance.getMessage() : getString(R.string.error));
                }
            }

            @Override
            public void onFailure(Call<CategoryResponceModel> call, Throwable t) {
                loadingDialog.dismiss();
                // Network errors and response conversion errors come here and always show the
                // generic error string.
                showMessage(getString(R.string.error));
            }
        });

    }

    public void showMessage(String msg) {
        PreferenceHelper.showMessage(getContext(), msg);
    }
}
