/*
 * Shows a paged two-column product grid for the category in the arguments, with a horizontal
 * subcategory row above it and a button that opens a WhatsApp inquiry. When a first page arrives
 * in loadProducts, setupProductList rebuilds the grid, then fetches the base category's
 * subcategories and attaches the paging scroll listener. Picking a subcategory resets currentPage,
 * isLoadingMore and isLastPage and asks for page one with type "2", so the same chain runs again.
 * Cart, buy-now and wishlist taps post to the server, or open login first and are repeated on the
 * remembered position in onActivityResult.
 */
package com.lanlevio.architenterprise.fragment;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.ProductDetailsActivity;
import com.lanlevio.architenterprise.adapter.ProductListAdapter;
import com.lanlevio.architenterprise.adapter.SubcategoryAdapter;
import com.lanlevio.architenterprise.model.CommanModel;
import com.lanlevio.architenterprise.model.productlist.ProductListModel;
import com.lanlevio.architenterprise.model.productlist.ProductListResponceModel;
import com.lanlevio.architenterprise.model.subcategory.SubcategoryModel;
import com.lanlevio.architenterprise.model.subcategory.SubcategoryResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.EndlessScrollListener;
import com.lanlevio.architenterprise.util.LoadingDialog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubCategoryFragment extends Fragment {


    /**
     * Set from the subcategory response and null until one succeeds; the positions the subcategory
     * adapter reports on click index into this list.
     */
    private ArrayList<SubcategoryModel> subcategories;
    private SubcategoryAdapter subcategoryAdapter;
    /**
     * The list productAdapter shows. A first page replaces this reference with the response's own
     * data list, later pages append to it, and every tap handler indexes into it by adapter
     * position.
     */
    private ArrayList<ProductListModel> products;
    /**
     * categoryName becomes the activity title and goes into the WhatsApp text; categoryId is sent
     * with every product page and also goes into that text. Both move to the picked subcategory on
     * a subcategory click.
     */
    private String categoryName,categoryId;
    private ProductListAdapter productAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Latest product response body, overwritten on every product response and passed to the
     * adapter that each first page builds.
     */
    private ProductListResponceModel productResponse;
    @BindView(R.id.recyclerview_subcategory)
    RecyclerView recyclerview_subcategory;
    @BindView(R.id.recyclerview_productlist)
    RecyclerView recyclerview_productlist;
    @BindView(R.id.fab_whatsapp)
    FloatingActionButton fab_whatsapp;


    /**
     * currentPage is the page last asked for: loadMoreItems raises it before the call, and a
     * failed or unfinished later page lowers it again. totalPages is taken from each response with
     * code 200.
     */
    private int firstPage = 1;
    private int currentPage = 1;
    private int totalPages;
    /**
     * isLoadingMore marks a later-page request in flight and isLastPage marks that no further page
     * exists; the scroll listener reads both through isLoading() and isLastPage().
     */
    private boolean isLoadingMore=false;
    private boolean isLastPage=false;
    /**
     * Sent as search_text on every product request; nothing in this class changes it from empty.
     */
    private String searchText="";
    private LinearLayoutManager productLayoutManager;
    /**
     * Keeps the category from the arguments after categoryId moves to a subcategory, so the
     * subcategory row is always fetched for that parent category.
     */
    private String baseCategoryId="";
    /**
     * One layout animation resource in each array, read at index 0 by the two animation methods.
     */
    int[] subcategoryAnimation={R.anim.layout_animation_left_to_right};
    int[] productAnimation={R.anim.layout_animation_up_to_down};
    /**
     * Sent as type: "1" for the category's own list, switched to "2" once a subcategory is picked
     * and not switched back anywhere here.
     */
    private String productListType="1";
    /**
     * The product tapped before the login screen opened, so onActivityResult can repeat the action on it.
     */
    private int selectedPosition=0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_subcategory,container,false);
        // Binding has to come before initViews, which uses fab_whatsapp and
        // recyclerview_subcategory straight away.
        ButterKnife.bind(this,v);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        productResponse=new ProductListResponceModel();
        // Expects "category_name" and "category_id" from getArguments(); categoryId and baseCategoryId start
        // equal.
        categoryName=getArguments().getString("category_name");
        categoryId=baseCategoryId=getArguments().getString("category_id");
        loadingDialog = LoadingDialog.create(getContext());
        products=new ArrayList<>();
        // Stays hidden until setupSubcategories gets a non-empty list, so a category without
        // subcategories shows only the grid.
        recyclerview_subcategory.setVisibility(View.GONE);
        fab_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String whatsappNumber;
                    // A number passed in the arguments under mobileWb is used first; otherwise the
                    // one stored under WHATSAPPNUMBER. Either gets the "tel:+91 " prefix, and the
                    // category name and id go into the prefilled text.
                    if (!TextUtils.isEmpty(getArguments().getString("mobileWb"))){
                        whatsappNumber="tel:+91 "+getArguments().getString("mobileWb");
                    }
                    else
                        whatsappNumber="tel:+91 "+ PreferenceHelper.getString(getContext(),"WHATSAPPNUMBER");

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://api.whatsapp.com/send?phone="+whatsappNumber+"&text="+"Inquiry For\nCategory Name :- "+categoryName+"\nCategory Id :- "+categoryId));
                    startActivity(intent);

                }catch (Exception e){
                    // Any exception in the first attempt, such as no activity able to open the
                    // link, leads to one retry with the stored number and only a "tel:" prefix.
                    // This second start is outside the try, so a failure here is not caught.
                    String whatsappNumber=  "tel:"+PreferenceHelper.getString(getContext(),"WHATSAPPNUMBER");
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://api.whatsapp.com/send?phone="+whatsappNumber+"&text="+"Inquiry For\nCategory Name :- "+categoryName+"\nCategory Id :- "+categoryId));
                    startActivity(intent);
                }
            }
        });
        // If there is no network at creation, nothing is requested. The grid, the paging listener
        // and the subcategory row then stay unset, since every later load starts from a first
        // product page.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadProducts(categoryId,productListType);
        }
    }

    //Run subcategory Animation
    private void runSubcategoryAnimation() {
        // The controller is set before notifyDataSetChanged and scheduleLayoutAnimation so that
        // the relayout they cause plays the left-to-right entry on the rows; subcategoryAdapter
        // must already exist.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), subcategoryAnimation[0]);
        recyclerview_subcategory.setLayoutAnimation(controller);
        subcategoryAdapter.notifyDataSetChanged();
        recyclerview_subcategory.scheduleLayoutAnimation();
    }

    //Run Product Animation
    private void runProductAnimation() {
        // Same order with the top-down entry on the grid; productAdapter must already be set,
        // which setupProductList does before calling this.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), productAnimation[0]);
        recyclerview_productlist.setLayoutAnimation(controller);
        productAdapter.notifyDataSetChanged();
        recyclerview_productlist.scheduleLayoutAnimation();
    }

    //Setup Product List
    private void setupProductList(){
        // Two columns; the same manager is handed to the paging scroll listener below.
        productLayoutManager=new GridLayoutManager(getContext(),2);
        recyclerview_productlist.setLayoutManager(productLayoutManager);
        // The adapter holds the same products list. Later pages are added to that list, so notifyDataSetChanged()
        // shows them. A first page replaces the list, which is why a new adapter is built here.
        productAdapter=new ProductListAdapter(getContext(),products,productResponse);
        recyclerview_productlist.setAdapter(productAdapter);
        recyclerview_productlist.setHasFixedSize(false);
        runProductAnimation();
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Each first-page product response reaches here, so the row is refetched for
            // baseCategoryId. The title is then reset to the current categoryName, which after a
            // subcategory pick is that subcategory's name.
            loadSubcategories(baseCategoryId);
        }
        //Paging Here
        recyclerview_productlist.addOnScrollListener(new EndlessScrollListener(productLayoutManager) {
            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            protected void loadMoreItems() {
                // The page number is raised before the request, e.g. from 1 to 2. loadProducts
                // appends page 2 on success, or lowers currentPage back to 1 if the page fails or
                // does not reach the append.
                isLoadingMore = true;
                currentPage += 1;
                loadProducts(categoryId,productListType);
            }
        });

        productAdapter.setActionListener(new ProductListAdapter.OnProductActionListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen with the name and id of the product at the tapped
                // position.
                startActivity(new Intent(getContext(),ProductDetailsActivity.class).putExtra("product_name",products.get(position).getName())
                        .putExtra("product_id",products.get(position).getId()));
            }

            @Override
            public void onAddToCart(int position) {
                // Remembered before the login branch so that a successful login can repeat the
                // action on the same row; the product's cart count is sent as the quantity.
                selectedPosition=position;
                // When not logged in, the request codes 123 (cart), 789 (buy now) and 456
                // (wishlist) are matched in onActivityResult to redo the action after login.
                if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        addToCart(products.get(position).getId(),products.get(position).getCart_count(),false);
                    }
                }else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, 123);
                }

            }

            @Override
            public void onRemoveFavourite(int position) {
                // Unlike the other actions, this one has no login check and no remembered
                // position; it only needs a network connection.
                if (AppUtils.isNetworkAvailable(getContext())) {
                    removeFromWishlist(products.get(position).getId());
                }
            }

            @Override
            public void onBuyNow(int position) {
                selectedPosition=position;
                if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        addToCart(products.get(position).getId(),products.get(position).getCart_count(),true);
                    }
                }else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, 789);
                }
            }

            @Override
            public void onAddFavourite(int position) {
                selectedPosition=position;
                if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        addToWishlist(products.get(position).getId());
                    }
                }else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, 456);
                }
            }
        });
    }

    //Add To Cart Api Call
    private void addToCart(String id, String quantity, boolean goToCart) {
        // Shown before the request and dismissed first in each callback, whatever the outcome.
        loadingDialog.show();
        //Declared header
        Map<String, String> httpHeaderMap = new HashMap<>();
        // Every request here carries this same header, with both its name and its value taken from
        // string resources.
        httpHeaderMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        //Declare Param
        Map<String, String> params=new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(getContext(),"USERID"));
        params.put("product_id",id);
        params.put("quantity",quantity);

        for (String key : params.keySet()) {
            DebugLog.logInfo("Map=key" + key + "==" + params.get(key));
        }

        Call<CommanModel> call = RetrofitClient.getClient().create(CountryApi.class)
                .addToCart(httpHeaderMap,params);
        call.enqueue(new Callback<CommanModel>() {
            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                loadingDialog.dismiss();
                showError(getString(R.string.error));
            }

            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {

                CommanModel responseModel = response.body();
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        ((MainActivity)getActivity()).incrementCartCount();
                        if (!TextUtils.isEmpty(responseModel.getMessage())) {
                            showMessage(responseModel.getMessage());
                            // The cart screen opens only for buy-now, and only when the server
                            // message is non-empty.
                            if (goToCart)
                                startActivity(new Intent(getContext(),CartListActivity.class));

                        }

                    }else {
                        if (!TextUtils.isEmpty(responseModel.getMessage())) {
                            showError(responseModel.getMessage());
                        }
                    }
                }catch (Exception e){
                    // A null body, or a host other than MainActivity, throws inside the try and
                    // ends up here.
                    showError(getString(R.string.technical_error));
                }
            }
        });
    }

    //Add to wishlist
    private void addToWishlist(String id) {
        loadingDialog.show();
        //Declared header
        Map<String, String> httpHeaderMap = new HashMap<>();
        httpHeaderMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        //Declare Param
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(getContext(),"USERID"));
        params.put("product_id", id);
        Call<CommanModel> call = RetrofitClient.getClient().create(CountryApi.class)
                .addToWishlist(httpHeaderMap,params);
        call.enqueue(new Callback<CommanModel>() {
            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                loadingDialog.dismiss();
                showError(getString(R.string.error));
            }

            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {

                CommanModel responseModel = response.body();
                loadingDialog.dismiss();
                try {
                    // The server's message is shown for success and failure alike; showMessage and
                    // showError display it the same way.
                    if (response.isSuccessful()) {
                        showMessage(responseModel.getMessage());
                    }else {
                        showError(responseModel.getMessage());
                    }
                }catch (Exception e){
                    showError(getString(R.string.technical_error));
                }
            }
        });
    }
    //Remove from wishlist
    private void removeFromWishlist(String id) {
        loadingDialog.show();
        //Declared header
        Map<String, String> httpHeaderMap = new HashMap<>();
        httpHeaderMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        //Declare Param
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(getContext(),"USERID"));
        params.put("product_id", id);
        Call<CommanModel> call = RetrofitClient.getClient().create(CountryApi.class)
                .removeFromWishlist(httpHeaderMap,params);
        call.enqueue(new Callback<CommanModel>() {
            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                loadingDialog.dismiss();
                showError(getString(R.string.error));
            }

            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {

                CommanModel responseModel = response.body();
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        showMessage(responseModel.getMessage());
                    }else {
                        showError(responseModel.getMessage());
                    }
                }catch (Exception e){
                    showError(getString(R.string.technical_error));
                }
            }
        });
    }


    //Setup subcategory
    private void setupSubcategories() {
        // An empty list leaves the row hidden with no click listener. A null list throws here, and
        // the caller's catch reports it as the technical error.
        if (!subcategories.isEmpty()) {
            recyclerview_subcategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
            // Each subcategory response builds a new adapter, so the click listener below is
            // attached again every time.
            subcategoryAdapter = new SubcategoryAdapter(this, subcategories);
            recyclerview_subcategory.setAdapter(subcategoryAdapter);
            recyclerview_subcategory.setVisibility(View.VISIBLE);
            recyclerview_subcategory.setHasFixedSize(false);
            runSubcategoryAnimation();
            subcategoryAdapter.setListener(new SubcategoryAdapter.OnSubcategoryClickListener() {
                @Override
                public void onSubcategoryClick(int position) {
                    // The grid empties and categoryName changes at once, even offline; the paging
                    // fields and categoryId change only when a request is actually sent.
                    if (products.size()>0) {
                        products.clear();
                        productAdapter.notifyDataSetChanged();
                    }
                    categoryName=subcategories.get(position).getCategoryName();
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        if (products.size()>0){
                            products.clear();
                            productAdapter.notifyDataSetChanged();
                        }
                        // Reset so that loadProducts treats the response as a first page: it shows
                        // the dialog, replaces the list and rebuilds the grid.
                        currentPage = firstPage;
                        isLoadingMore=false;
                        isLastPage=false;
                        productListType="2";
                        // Later pages are asked for this subcategory too.
                        categoryId=subcategories.get(position).getId();
                        loadProducts(categoryId,productListType);
                    }
                }
            });
        }
    }

    //Access Product List DataFrom Api
    private void loadProducts(String id, String type){
        // Only the first page shows the loading dialog; later pages load without it.
        if (currentPage == firstPage) {
            loadingDialog.show();
        }
        Map<String, String> httpHeaderMap = new HashMap<>();
        httpHeaderMap.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(getContext(),"USERID"));
        params.put("sub_category_id", id);
        // Example: after two scroll loads currentPage is 3, so page_no is sent as "3".
        params.put("page_no", String.valueOf(currentPage));
        params.put("search_text", searchText);
        params.put("type", type);
        for (String key : params.keySet()) {
            DebugLog.logInfo("Map=key" + key + "==" + params.get(key));
        }
        Call<ProductListResponceModel> call = RetrofitClient.getClient().create(CountryApi.class)
                .getProductList(httpHeaderMap,params);

        call.enqueue(new Callback<ProductListResponceModel>() {
            @Override
            public void onFailure(Call<ProductListResponceModel> call, Throwable t) {
               // Dismissed for a later page too, where it was never shown.
               loadingDialog.dismiss();
                showError(getString(R.string.error));
                // A later page that did not arrive is asked for again on the next scroll.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    currentPage -= 1;
                }
            }

            @Override
            public void onResponse(Call<ProductListResponceModel> call, Response<ProductListResponceModel> response) {
                productResponse = response.body();
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (productResponse.getCode()==200){
                            totalPages = response.body().getTotalPage();
                            if (currentPage == firstPage) {
                                // If getData returns a List that is not an ArrayList, the cast
                                // throws and the technical error is shown. Otherwise the server's
                                // list object itself becomes products.
                                products = (ArrayList<ProductListModel>) productResponse.getData();
                                setupProductList();
                                runProductAnimation();
                                // Worked cases: totalPages 3 leaves isLastPage false and enables
                                // load-more; totalPages 1 sets isLastPage; totalPages 0, an empty
                                // result, also sets it through the outer else.
                                if (currentPage <= totalPages){
                                    if (currentPage == totalPages){
                                        isLastPage = true;
                                    }else {
                                        productAdapter.enableLoadMore();
                                    }
                                }else {
                                    isLastPage = true;
                                }

                            } else {
                                // Appends into the list the adapter already holds. Clearing
                                // isLoadingMore here keeps the rollback after the try from
                                // lowering currentPage. With totalPages 3, page 2 enables
                                // load-more again and page 3 sets isLastPage.
                                products.addAll(productResponse.getData());
                                productAdapter.notifyDataSetChanged();
                                productAdapter.disableLoadMore();
                                isLoadingMore = false;
                                if (currentPage == totalPages){
                                    isLastPage = true;
                                }else {
                                    productAdapter.enableLoadMore();
                                }

                            }
                        }else {
                            // An HTTP success with a code other than 200 skips the products and
                            // still fetches the subcategories, so the row can appear while the
                            // grid stays empty.
                            if (AppUtils.isNetworkAvailable(getContext())) {
                                loadSubcategories(baseCategoryId);
                            }
                        }

                    }else {
                        showError(productResponse.getMessage());
                    }
                }catch (Exception e){
                    showError(getString(R.string.technical_error));
                }
                // Still true only if a later page did not reach the append branch, e.g. a non-200
                // code or an exception. currentPage is then lowered so the next load asks for the
                // same page.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    currentPage -= 1;
                }
            }
        });
    }
    //Access Subcategories from the Servers
    private void loadSubcategories(String id){

        loadingDialog.show();
        DebugLog.logInfo("Category Id :-"+id);
        Call<SubcategoryResponceModel> call = RetrofitClient.getClient().create(CountryApi.class)
                .getSubcategories(id);

        call.enqueue(new Callback<SubcategoryResponceModel>() {
            @Override
            public void onFailure(Call<SubcategoryResponceModel> call, Throwable t) {
                loadingDialog.dismiss();
                showError(getString(R.string.error));
            }

            @Override
            public void onResponse(Call<SubcategoryResponceModel> call, Response<SubcategoryResponceModel> response) {
                SubcategoryResponceModel responseModel = response.body();
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Uses categoryName as it is when the response arrives, so a subcategory
                        // pick made before the reload shows that subcategory's name.
                        getActivity().setTitle(categoryName);
                        // The same cast applies as for products; this list object is then shared
                        // with the new SubcategoryAdapter.
                        subcategories = (ArrayList<SubcategoryModel>) responseModel.getData();
                        setupSubcategories();
                    }else {
                        showError(responseModel.getMessage());
                    }
                }catch (Exception e){
                    showError(getString(R.string.technical_error));
                }
            }
        });
    }

    /**
     * showError and showMessage have the same effect: both pass the text to
     * PreferenceHelper.showMessage.
     */
    private void showError(String s) {
        PreferenceHelper.showMessage(getContext(),s);
    }

    private void showMessage(String message) {
        PreferenceHelper.showMessage(getContext(),message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each code matches the one its tap handler used. The action is repeated only when login
        // returns RESULT_OK, with selectedPosition indexed into products as it stands when the
        // result arrives.
        if (requestCode==123 && resultCode==Activity.RESULT_OK){
            if (AppUtils.isNetworkAvailable(getContext())){
                addToCart(products.get(selectedPosition).getId(),products.get(selectedPosition).getCart_count(),false);
            }
        } else if (requestCode==456 && resultCode==Activity.RESULT_OK){
            if (AppUtils.isNetworkAvailable(getContext())) {
                addToWishlist(products.get(selectedPosition).getId());
            }

        }else if (requestCode==789 && resultCode==Activity.RESULT_OK){
            if (AppUtils.isNetworkAvailable(getContext())){
                addToCart(products.get(selectedPosition).getId(),products.get(selectedPosition).getCart_count(),true);
            }

        }
    }

}
