/*
 * Shows a two-column, page-by-page product grid loaded from the server, and lets the user open a
 * product, add it to the cart or buy it now, and add it to or remove it from the wishlist.
 * onCreateView binds the views and calls setupViews, which resets paging and requests page 1.
 * fetchProducts builds the adapter from that page, and the scroll listener then asks for each
 * further page, which is appended to the same list. Paging state in currentPage, totalPages,
 * isLoading and lastPageReached is shared by fetchProducts and the scroll listener. Actions that
 * need a login first open LoginActivity, and onActivityResult replays them on return using
 * clickedPosition.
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
import com.google.android.material.snackbar.Snackbar;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.ProductDetailsActivity;
import com.lanlevio.architenterprise.adapter.ProductListAdapter;
import com.lanlevio.architenterprise.model.CommanModel;
import com.lanlevio.architenterprise.model.productlist.ProductListModel;
import com.lanlevio.architenterprise.model.productlist.ProductListResponceModel;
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

public class HomeFragment extends Fragment {

    @BindView(R.id.relative_product_list)
    RecyclerView relative_product_list;
    @BindView(R.id.fab_whatsapp)
    FloatingActionButton fab_whatsapp;

    /**
     * Page number of the first request; fetchProducts compares currentPage against it to tell a
     * fresh load (dialog, new adapter) from an appended page.
     */
    private int firstPage = 1;
    /**
     * Page the next or current request asks for; the scroll listener increments it before
     * fetching, and a failed later page decrements it again.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the latest successful response, used to decide whether load more
     * stays on.
     */
    private int totalPages;
    /**
     * Set when the scroll listener requests another page, and cleared once its answer has come;
     * a page that failed puts currentPage back.
     */
    private boolean isLoading = false;
    /**
     * Set once the page just shown reaches totalPages; the scroll listener reports it through
     * isLastPage so that no further page is requested.
     */
    private boolean lastPageReached = false;
    private String searchText = "";



    /**
     * Blocking progress dialog shown for the first page and for each cart or wishlist call; every
     * callback dismisses it before its isAdded check, so it closes even after the user has left.
     */
    private LoadingDialog loadingDialog;
    private LinearLayoutManager layoutManager;

    private ProductListAdapter productAdapter;
    /**
     * Latest parsed product response; the one current when the adapter is built is handed to it.
     */
    private ProductListResponceModel productResponse;
    /**
     * List given to the adapter: page 1 replaces it, later pages are appended to it, and item
     * clicks index into it by adapter position.
     */
    private ArrayList<ProductListModel> products;
    /**
     * Holds one layout animation; runLayoutAnimation reads only index 0.
     */
    private int[] layoutAnimationIds = {R.anim.layout_animation_up_to_down};

    /**
     * Row whose cart, buy or wishlist action was tapped last, kept so that onActivityResult can
     * replay that action on the same product after login.
     */
    private int clickedPosition = 0;

    public HomeFragment() {
        // Required empty public constructor
    }



    /**
     * Creates the dialog and an empty list, resets paging, wires the WhatsApp button, and starts
     * the first fetch only when the network is available; with no network nothing is requested.
     */
    private void setupViews(View v) {
        productResponse = new ProductListResponceModel();
        loadingDialog = LoadingDialog.create(getContext());
        products = new ArrayList<>();
        // A new view starts again from the first page.
        currentPage = firstPage;
        isLoading = false;
        lastPageReached = false;

        fab_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first attempt puts a plus and a fixed prefix before the stored number; if
                // building or starting that intent throws, the catch retries with only the tel:
                // prefix.
                try {
                    String contact = "tel:+" + " 91 " + PreferenceHelper.getString(getContext(), "WHATSAPPNUMBER");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + contact + "&text=Hi"));
                    startActivity(intent);
                } catch (Exception e) {
                    String contact = "tel:" + PreferenceHelper.getString(getContext(), "WHATSAPPNUMBER");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + contact + "&text=Hi"));
                    startActivity(intent);

                }
            }
        });
        if(AppUtils.isNetworkAvailable(getContext())){
            fetchProducts();
        }
    }

    /**
     * Requests page currentPage with the stored user id and the search text, then either builds
     * the grid (page 1) or appends to it. It relies on setupViews having created loadingDialog,
     * and any later page relies on page 1 having created productAdapter.
     */
    private void fetchProducts() {
        // Only the first page blocks the screen with the dialog; later pages load while the user
        // keeps scrolling.
        if (currentPage == firstPage)
            loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getContext(), "USERID"));
        map.put("page_no", String.valueOf(currentPage));
        map.put("search_text", searchText);
        for (String key : map.keySet()) {
            DebugLog.logDebug("Map=key" + key + "==" + map.get(key));
        }
        RetrofitClient.getClient()
                .create(CountryApi.class)
                .getProducts(header, map)
                .enqueue(new Callback<ProductListResponceModel>() {
                    @Override
                    public void onFailure(Call<ProductListResponceModel> call, Throwable t) {
                        loadingDialog.dismiss();
                        // A screen the user has left shows nothing.
                        if (!isAdded()) return;
                        showError(getString(R.string.error));
                        // Only a scroll-triggered request has isLoading set, so a failed page 1
                        // leaves currentPage at 1 and a failed page 3 goes back to 2.
                        if (isLoading) {
                            isLoading = false;
                            currentPage = currentPage - 1;
                        }
                    }

                    @Override
                    public void onResponse(Call<ProductListResponceModel> call, Response<ProductListResponceModel> response) {
                        productResponse = response.body();
                        loadingDialog.dismiss();
                        if (!isAdded()) return;
                        // Any exception while reading the response is logged and swallowed, and
                        // control passes to the rollback check after the try.
                        try {
                            if (response.isSuccessful()) {
                                totalPages = response.body().getTotalPage();
                                if (currentPage == firstPage) {
                                    // Page 1 replaces the list with the server's list, which must
                                    // be an ArrayList for this cast, and rebuilds the adapter and
                                    // scroll listener around it.
                                    products = (ArrayList<ProductListModel>) productResponse.getData();
                                    setupRecyclerView();
                                    runLayoutAnimation();
                                    // Equivalent to currentPage < totalPages. With totalPages 3,
                                    // page 1 enables load more. With totalPages 1, or 0,
                                    // lastPageReached is set at once.
                                    if (currentPage <= totalPages && currentPage != totalPages) {
                                        productAdapter.enableLoadMore();
                                    } else {
                                        lastPageReached = true;
                                    }
                                } else {
                                    // Later pages are appended to the list given to the adapter,
                                    // which is then notified.
                                    products.addAll(productResponse.getData());
                                    productAdapter.notifyDataSetChanged();
                                    // Load more is switched off first and switched back on below
                                    // only if pages remain.
                                    productAdapter.disableLoadMore();
                                    // Clearing isLoading here stops the check after the try from
                                    // rolling currentPage back for a page that did arrive.
                                    isLoading = false;
                                    // With totalPages 3, page 2 enables load more and page 3 sets
                                    // lastPageReached.
                                    if (currentPage != totalPages){
                                        productAdapter.enableLoadMore();
                                    } else{
                                        lastPageReached = true;
                                    }

                                }
                            } else {
                                // A non-success response shows the server's message only when
                                // there is one.
                                if (!TextUtils.isEmpty(productResponse.getMessage())) {
                                    showError(productResponse.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            DebugLog.logError("Error " + e.getMessage());
                        }
                        // A later page that did not arrive is asked for again on the next scroll.
                        if (isLoading) {
                            isLoading = false;
                            currentPage = currentPage - 1;
                        }
                    }
                });
    }

    /**
     * Loads the first layout animation, attaches it to the list and schedules it after refreshing
     * the adapter, so the rows animate in; productAdapter must already exist.
     */
    private void runLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), layoutAnimationIds[0]);
        relative_product_list.setLayoutAnimation(controller);
        productAdapter.notifyDataSetChanged();
        relative_product_list.scheduleLayoutAnimation();
    }
    /**
     * Builds a two-column grid over products and attaches the endless-scroll listener and the
     * action listener; it is called only for page 1, once the list holds that page's data.
     */
    private void setupRecyclerView() {
        // GridLayoutManager extends LinearLayoutManager, so the grid can be stored in
        // layoutManager and handed to EndlessScrollListener.
        layoutManager = new GridLayoutManager(getContext(), 2);
        relative_product_list.setLayoutManager(layoutManager);
        productAdapter = new ProductListAdapter(getContext(), products,productResponse);
        relative_product_list.setAdapter(productAdapter);
        relative_product_list.setHasFixedSize(false);
        runLayoutAnimation();
        relative_product_list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            protected void loadMoreItems() {
                // isLoading is set before the page advances, so the failure paths in fetchProducts
                // know to step currentPage back.
                isLoading = true;
                currentPage = currentPage + 1;
                fetchProducts();
            }
        });
        productAdapter.setActionListener(new ProductListAdapter.OnProductActionListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes products directly, so the adapter's rows must line up with the
                // list.
                startActivity(new Intent(getContext(), ProductDetailsActivity.class)
                        .putExtra("product_name", products.get(position).getName())
                        .putExtra("product_id", products.get(position).getId()));
            }

            @Override
            public void onAddToCart(int pos) {
                // The position is saved before the login check so that a return from LoginActivity
                // can replay the add on the same row.
                clickedPosition = pos;
                if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
                    if(AppUtils.isNetworkAvailable(getContext())){
                        addToCart(products.get(pos).getId(),products.get(pos).getCart_count(),false);
                    }
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // Request codes must match onActivityResult: 123 replays add to cart, 789
                    // replays buy now, and 456 replays the addToWishlist call.
                    startActivityForResult(intent, 123);
                }

            }

            @Override
            public void onRemoveFavourite(int position) {
                if(AppUtils.isNetworkAvailable(getContext())){
                    removeFromWishlist(products.get(position).getId());
                }
            }

            @Override
            public void onBuyNow(int position) {
                // Follows the same path as add to cart, but passes buy as true so that a
                // successful add opens the cart screen; without a login it waits on request code
                // 789.
                clickedPosition = position;
                if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
                        if(AppUtils.isNetworkAvailable(getContext())){
                            addToCart(products.get(position).getId(),products.get(position).getCart_count(),true);
                        }
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, 789);
                }

            }

            @Override
            public void onAddFavourite(int position) {
                // Without a login, request code 456 brings the user back to addToWishlist for this
                // row.
                clickedPosition = position;
                if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
                    if(AppUtils.isNetworkAvailable(getContext())){
                        addToWishlist(products.get(position).getId());
                    }
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, 456);
                }
            }
        });
    }

    /**
     * Posts an add-to-cart request for product_id with the stored user id; buy decides whether a
     * successful add goes on to the cart screen. The dialog is shown here and dismissed in both
     * callbacks.
     */
    private void addToCart(String product_id,String quantity,boolean buy) {
        loadingDialog.show();
        Map<String, String> header = new HashMap<String, String>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PreferenceHelper.getString(getContext(), "USERID"));
        params.put("product_id", product_id);
        params.put("quantity","1");
        params.put("is_decrease","0");
        for (String key : params.keySet()) {
            DebugLog.logDebug("Map=key" + key + "==" + params.get(key));
        }
        RetrofitClient.getClient()
                .create(CountryApi.class)
                .addToCart(header, params)
                .enqueue(new Callback<CommanModel>() {
                    @Override
                    public void onFailure(Call<CommanModel> call, Throwable t) {
                        loadingDialog.dismiss();
                        if (!isAdded()) return;
                        showError(getString(R.string.error));
                    }

                    @Override
                    public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                        CommanModel commanModel = response.body();
                        loadingDialog.dismiss();
                        if (!isAdded()) return;
                        try {
                            if (response.isSuccessful()) {
                                // Only server code 200 counts as an add, and the host activity's
                                // cart count then goes up by one. The host must be a MainActivity,
                                // because getActivity() is cast to it.
                                if (commanModel.getCode() == 200) {
                                    ((MainActivity) getActivity()).incrementCartCount();
                                    if (!TextUtils.isEmpty(commanModel.getMessage())) {
                                        showMessage(commanModel.getMessage());
                                        // With buy true, CartListActivity opens only after a
                                        // non-empty message has been shown, because this sits
                                        // inside the message check.
                                        if(buy){
                                            startActivity(new Intent(getContext(), CartListActivity.class));
                                        }
                                    }
                                }
                            }
                            else {
                                showError(getString(R.string.technical_error));
                            }
                        } catch (Exception e) {
                            // A failure while handling the response falls back to the server's
                            // message when it has one.
                            if (!TextUtils.isEmpty(commanModel.getMessage())) {
                                showError(commanModel.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Posts a wishlist removal for productId and shows the server's message on success; the
     * product list itself is not changed here.
     */
    private void removeFromWishlist(String productId) {
        loadingDialog.show();
        Map<String, String> header = new HashMap<String, String>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(getContext(), "USERID"));
        params.put("product_id", productId);
        RetrofitClient.getClient()
                .create(CountryApi.class)
                .removeFromWishlist(header, params)
                .enqueue(new Callback<CommanModel>() {
                    @Override
                    public void onFailure(Call<CommanModel> call, Throwable t) {
                        loadingDialog.dismiss();
                        if (!isAdded()) return;
                        showError(getString(R.string.error));
                    }
                    @Override
                    public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                        CommanModel commanModel = response.body();
                        loadingDialog.dismiss();
                        if (!isAdded()) return;
                        try {
                            if (response.isSuccessful()) {
                                showMessage(commanModel.getMessage());
                            }else {
                                showError(getString(R.string.technical_error));
                            }
                        } catch (Exception e) {
                            showError(commanModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a wishlist add for product_id; the answer is only shown as a snackbar message, or as
     * the generic technical error for a non-success response.
     */
    private void addToWishlist(String product_id) {
        loadingDialog.show();
        Map<String, String> header = new HashMap<String, String>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PreferenceHelper.getString(getContext(), "USERID"));
        params.put("product_id", product_id);
        RetrofitClient.getClient()
                .create(CountryApi.class)
                .addToWishlist(header, params)
                .enqueue(new Callback<CommanModel>() {
                    @Override
                    public void onFailure(Call<CommanModel> call, Throwable t) {
                        loadingDialog.dismiss();
                        if (!isAdded()) return;
                        showError(getString(R.string.error));
                    }
                    @Override
                    public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                        CommanModel commanModel = response.body();
                        loadingDialog.dismiss();
                        if (!isAdded()) return;
                        try {
                            if (response.isSuccessful()) {
                                showMessage(commanModel.getMessage());
                            }else {
                                showError(getString(R.string.technical_error));
                            }
                        } catch (Exception e) {
                            showError(commanModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Errors are shown twice, as a toast and as a snackbar; plain messages use the snackbar only.
     */
    private void showError(String msg) {
        PreferenceHelper.showToast(getContext(), msg);
        showSnackbar(msg);
    }

    private void showSnackbar(String message) {
        // Anchors the snackbar on the activity's content view, so it needs an attached activity;
        // each callback checks isAdded before reaching here.
        View parent = getActivity().findViewById(android.R.id.content);
        if (parent != null) {
            Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }
    private void showMessage(String msg) {
        showSnackbar(msg);
    }


    /**
     * Replays the action tapped before login, only when LoginActivity returns RESULT_OK and the
     * network is available. It uses clickedPosition, so products must still hold the same rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                if(AppUtils.isNetworkAvailable(getContext())){
                    addToCart(products.get(clickedPosition).getId(),products.get(clickedPosition).getCart_count(),false);
                }
            }
        } else if (requestCode == 456) {
            if (resultCode == Activity.RESULT_OK) {
                if(AppUtils.isNetworkAvailable(getContext())){
                    addToWishlist(products.get(clickedPosition).getId());
                }

            }
        }else if (requestCode == 789) {
            if (resultCode == Activity.RESULT_OK) {
                if(AppUtils.isNetworkAvailable(getContext())){
                    addToCart(products.get(clickedPosition).getId(),products.get(clickedPosition).getCart_count(),true);
                }
            }
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Views are bound before setupViews, because setupViews sets the WhatsApp listener and the
        // fetch callbacks use the RecyclerView.
        ButterKnife.bind(this, view);
        setupViews(view);
        return view;
    }
}
