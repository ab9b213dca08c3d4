/*
 * Shows a two-column, paged product grid for one category and offer value, with actions to open a
 * product, add it to the cart, buy it now or change favourites. onCreate reads the intent extras
 * and requests page 1; that reply builds the adapter and scroll listener, whose loadMoreItems
 * advances pageNo and calls loadProducts again, so pageNo, loadingMore, lastPageReached and
 * productList are shared by the request callbacks and the listener. Actions that need a login open
 * the login screen, keep the tapped row in selectedPosition and are replayed in onActivityResult.
 * The cart count is kept in preferences and shown as a badge in the menu.
 */
package com.lanlevio.architenterprise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.adapter.ProductListAdapter;
import com.lanlevio.architenterprise.model.CommanModel;
import com.lanlevio.architenterprise.model.productlist.ProductListModel;
import com.lanlevio.architenterprise.model.productlist.ProductListResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.EndlessScrollListener;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * dialogHelper, showMessage and showError are not declared here, so they come from BaseActivity.
 */
public class OfferActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through OfferActivity_ViewBinding; it is null before
     * that call.
     */
    @BindView(R.id.recyclerview_productlist)
    RecyclerView recyclerview_productlist;
    /**
     * Holds the GridLayoutManager built in setupRecyclerView, which is also handed to the
     * EndlessScrollListener.
     */
    private LinearLayoutManager gridLayoutManager;
    private ProductListAdapter productAdapter;
    /**
     * Replaced by each reply body; the first page's body is also passed to the adapter.
     */
    private ProductListResponceModel productListResponse;
    private ArrayList<ProductListModel> productList;
    /**
     * pageNo is the page being requested and starts at firstPage; totalPage is refreshed from each
     * successful reply.
     */
    private int firstPage=1;
    private int totalPage;
    private int pageNo=1;
    /**
     * True while a later page is in flight; the scroll listener reads it through isLoading.
     */
    private boolean loadingMore = false;
    /**
     * Becomes true once the last page has arrived (pageNo equals totalPage). The scroll listener
     * below reads it.
     */
    private boolean lastPageReached=false;

    private String searchText="";
    private String categoryName="";
    private String categoryId="";
    private String offerValue="";
    /**
     * Only the first entry is used, by runLayoutAnimation.
     */
    int[] layoutAnimation = {R.anim.layout_animation_up_to_down};
    /**
     * Sent as the type parameter of every product request; nothing here assigns it again.
     */
    private String productType="1";
    /**
     * Row of the last add-to-cart, buy-now or add-favourite tap, so onActivityResult can repeat
     * that action after login.
     */
    private int selectedPosition=0;

    /**
     * Found in the cart item's action view in onCreateOptionsMenu; it stays null until the menu
     * exists, which updateCartBadge checks.
     */
    private TextView cartBadge;
    private int cartCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);

        // getStringExtra gives null for any extra the starting intent lacks; categoryName also
        // becomes the toolbar title.
        categoryId = getIntent().getStringExtra("category_id");
        offerValue = getIntent().getStringExtra("offer_value");
        categoryName = getIntent().getStringExtra("category_name");
        getSupportActionBar().setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        productListResponse=new ProductListResponceModel();
        productList=new ArrayList<>();
        // Offline, no request is made, so the grid is never set up and no scroll listener is
        // attached.
        if (AppUtils.isNetworkAvailable(OfferActivity.this)) {
            loadProducts(categoryId,productType);
        }
    }


    /**
     * Requests page pageNo for the given sub-category and type, sending the current searchText and
     * offerValue. The first page replaces productList and builds the grid; later pages are
     * appended to it.
     */
    private void loadProducts(String subCategoryId,String product_type) {
        // Only the first page shows the blocking progress dialog.
        if (pageNo == firstPage) {
            dialogHelper.show();
        }

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("sub_category_id", subCategoryId);
        map.put("page_no", String.valueOf(pageNo));
        map.put("search_text",searchText);
        map.put("type",product_type);
        map.put("offer_value",offerValue);

        for (String key : map.keySet()) {
            DebugLog.logInfo("Map=key" + key + "==" + map.get(key));
        }

        // Retrofit runs the call off the main thread and delivers these callbacks on the Android
        // main thread, so they may touch views and fields directly.
        RetrofitClient.getClient().create(CountryApi.class).getProductList(headerMap, map).enqueue(new Callback<ProductListResponceModel>() {
            @Override
            public void onResponse(Call<ProductListResponceModel> call, Response<ProductListResponceModel> response) {
                productListResponse = response.body();
                dialogHelper.dismiss();

                try {
                    if (response.isSuccessful()) {
                        if (productListResponse.getCode()==200) {
                            totalPage=response.body().getTotalPage();
                            if (pageNo==firstPage) {
                                // The first page's list replaces productList outright, and
                                // setupRecyclerView then hands that list to a new adapter.
                                productList=(ArrayList<ProductListModel>)productListResponse.getData();
                                setupRecyclerView();

                                runLayoutAnimation();

                                // The condition amounts to pageNo < totalPage. Example: totalPage
                                // 3 with pageNo 1 enables load-more; totalPage 1 or 0 marks the
                                // last page at once.
                                if (pageNo<=totalPage && pageNo!=totalPage) {
                                    productAdapter.enableLoadMore();
                                }else {
                                    lastPageReached=true;
                                }
                            }else {
                                // Later pages append to productList and refresh the adapter;
                                // loadingMore is cleared here so the check after the try leaves
                                // pageNo alone.
                                productList.addAll(productListResponse.getData());
                                productAdapter.notifyDataSetChanged();
                                productAdapter.disableLoadMore();
                                loadingMore = false;

                                // Example: with totalPage 3, loads bring pageNo to 2 and then 3;
                                // at 3 lastPageReached is set and isLastPage reports it.
                                if (pageNo==totalPage) {
                                    lastPageReached=true;
                                }else {
                                    productAdapter.enableLoadMore();
                                }
                            }
                        }
                    }else {
                        // A non-2xx reply shows a generic error; a 2xx reply whose code is not 200
                        // changes nothing and shows nothing.
                        showMessage(getString(R.string.technical_error));
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the reply ends here, and the reply's
                    // message is shown.
                    showMessage(productListResponse.getMessage());
                }
                // A later page that did not arrive is asked for again on the next scroll.
                if (loadingMore) {
                    // Still set only when a later page was not appended, for example on a non-2xx
                    // reply or a code other than 200; pageNo 3 goes back to 2.
                    loadingMore = false;
                    pageNo -= 1;
                }
            }

            @Override
            public void onFailure(Call<ProductListResponceModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
                // Same rollback as in onResponse, for a request that failed outright.
                if (loadingMore) {
                    loadingMore = false;
                    pageNo -= 1;
                }
            }
        });
    }

    /**
     * Applies the layout animation, refreshes the adapter and schedules the animation so rows
     * animate in on the next layout pass.
     */
    private void runLayoutAnimation() {
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), layoutAnimation[0]);

        recyclerview_productlist.setLayoutAnimation(controller);
        productAdapter.notifyDataSetChanged();
        recyclerview_productlist.scheduleLayoutAnimation();
    }

    /**
     * Runs each time page 1 arrives: builds the two-column grid, an adapter over productList, the
     * scroll listener and the row action listener.
     */
    private void setupRecyclerView() {
        // GridLayoutManager extends LinearLayoutManager, which is why it fits the field's declared
        // type.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerview_productlist.setLayoutManager(gridLayoutManager);
        productAdapter=new ProductListAdapter(getApplicationContext(),productList,productListResponse);
        recyclerview_productlist.setAdapter(productAdapter);

        recyclerview_productlist.setHasFixedSize(false);

        runLayoutAnimation();
        recyclerview_productlist.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            protected void loadMoreItems() {
                // pageNo is advanced before the request; loadingMore is cleared when the answer
                // comes, and a page that failed puts pageNo back.
                loadingMore = true;
                pageNo += 1;

                loadProducts(categoryId,productType);
            }
        });

        // Each callback receives an adapter position and looks the product up in productList.
        productAdapter.setActionListener(new ProductListAdapter.OnProductActionListener() {
            @Override
            public void onItemClick(int position) {

                // Opens the details screen with the product's name and id as extras.
                startActivity(new Intent(getApplicationContext(), ProductDetailsActivity.class)
                        .putExtra("product_name", productList.get(position).getName())
                        .putExtra("product_id", productList.get(position).getId()));


            }

            @Override
            public void onAddToCart(int position) {
                // Remembered so onActivityResult can repeat this add after login under request
                // code 123.
                selectedPosition=position;
                 if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        // The row's cart count is sent as the quantity; false keeps the user on
                        // this screen.
                        addToCart(productList.get(position).getId(), productList.get(position).getCart_count(),false);
                    }
                } else {
                    Intent toLogin = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivityForResult(toLogin, 123);
                }
            }

            @Override
            public void onRemoveFavourite(int position) {
                if (AppUtils.isNetworkAvailable(OfferActivity.this)) {
                    removeFromFavourite( productList.get(position).getId());
                }
            }

            @Override
            public void onBuyNow(int position) {
                // Buy now uses request code 789 and passes true so the cart screen opens after the
                // add.
                selectedPosition = position;
                if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                    if (AppUtils.isNetworkAvailable(OfferActivity.this)) {
                        addToCart(productList.get(position).getId(), productList.get(position).getCart_count(),true);
                    }
                } else {
                    Intent toLogin = new Intent(OfferActivity.this, LoginActivity.class);
                    startActivityForResult(toLogin, 789);
                }
            }


            @Override
            public void onAddFavourite(int position) {
                // Adding a favourite uses request code 456 when the user must log in first.
                selectedPosition=position;
                if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                    if (AppUtils.isNetworkAvailable(OfferActivity.this)) {
                        addToFavourite( productList.get(position).getId());
                    }
                } else {
                    Intent toLogin = new Intent(OfferActivity.this, LoginActivity.class);
                    startActivityForResult(toLogin, 456);
                }
            }
        });
    }

    /**
     * Posts one cart add for productId with the given quantity. Any 2xx reply bumps the cart
     * count; a non-empty reply message is shown and, when shouldOpenCart is true, the cart screen
     * opens.
     */
    private void addToCart(String productId, String quantity, final boolean shouldOpenCart) {
        dialogHelper.show();

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("product_id", productId);
        map.put("quantity", quantity);

        for (String key : map.keySet()) {
            DebugLog.logInfo("Map=key" + key + "==" + map.get(key));
        }

        RetrofitClient.getClient().create(CountryApi.class).addToCart(headerMap, map).enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                CommanModel commanModel = response.body();
                dialogHelper.dismiss();

                try {
                    if (response.isSuccessful()) {
                        // The count rises before the body is inspected, on any 2xx reply.
                        incrementCartCount();
                        if (!TextUtils.isEmpty(commanModel.getMessage())) {
                            showError(commanModel.getMessage());

                            // The cart screen opens only when the reply carried a non-empty
                            // message.
                            if (shouldOpenCart) {
                                startActivity(new Intent(OfferActivity.this, CartListActivity.class));
                            }
                        }
                    } else {
                        showMessage(getString(R.string.technical_error));
                    }
                } catch (Exception e) {
                    if (!TextUtils.isEmpty(commanModel.getMessage())) {
                        showMessage(commanModel.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }


    /**
     * Posts the product to the wishlist and shows the reply's message; it has the same structure
     * as removeFromFavourite apart from the endpoint.
     */
    private void addToFavourite(String productId) {
        dialogHelper.show();

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("product_id", productId);

        RetrofitClient.getClient().create(CountryApi.class).addToWishlist(headerMap, map).enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                CommanModel commanModel = response.body();
                dialogHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        showError(commanModel.getMessage());
                    }else {
                        showMessage(getString(R.string.technical_error));
                    }
                } catch (Exception e) {
                    showMessage(commanModel.getMessage());
                }

            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }

    /**
     * Removes the product from the wishlist; the product list is not reloaded afterwards.
     */
    private void removeFromFavourite(String productId) {
        dialogHelper.show();

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("product_id", productId);

        RetrofitClient.getClient().create(CountryApi.class).removeFromWishlist(headerMap, map).enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                CommanModel commanModel = response.body();
                dialogHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        showError(commanModel.getMessage());
                    }else {
                        showMessage(getString(R.string.technical_error));
                    }
                } catch (Exception e) {
                    showMessage(commanModel.getMessage());
                }

            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }

    /**
     * Hides the badge at zero, otherwise shows the count capped at 99 (120 shows as 99), and does
     * nothing before the menu has set cartBadge.
     */
    private void updateCartBadge() {
        if (cartBadge != null) {
            if (cartCount == 0) {
                if (cartBadge.getVisibility() != View.GONE) {
                    cartBadge.setVisibility(View.GONE);
                }
            } else {
                cartBadge.setText(String.valueOf(Math.min(cartCount, 99)));
                if (cartBadge.getVisibility() != View.VISIBLE) {
                    cartBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Stores the new count in preferences, where onResume reads it back, and invalidates the menu
     * so onCreateOptionsMenu rebuilds the badge.
     */
    public void incrementCartCount() {
        cartCount++;
        PreferenceHelper.putInt(getApplicationContext(), "cart_count", cartCount);
        invalidateOptionsMenu();
    }

    // Resumes the action that was interrupted by the login screen
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A repeat needs RESULT_OK and a network connection, and uses the row kept in
        // selectedPosition: 123 adds to the cart, 456 adds a favourite, 789 buys now.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                if (AppUtils.isNetworkAvailable(OfferActivity.this)) {
                    addToCart(productList.get(selectedPosition).getId(), productList.get(selectedPosition).getCart_count(), false);
                }
            }
        }else if (requestCode==456){
            if (resultCode==RESULT_OK){
                if (AppUtils.isNetworkAvailable(OfferActivity.this)){
                    addToFavourite(productList.get(selectedPosition).getId());
                }
            }
        }else if (requestCode==789){
            if (resultCode==RESULT_OK){
                if (AppUtils.isNetworkAvailable(OfferActivity.this)){
                    addToCart(productList.get(selectedPosition).getId(), productList.get(selectedPosition).getCart_count(),true);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The favourite and search items are hidden, leaving the cart item with a custom badge
        // view.
        getMenuInflater().inflate(R.menu.mainactivity_toolbar_menu, menu);
        MenuItem fevourites = menu.findItem(R.id.fevourite);
        fevourites.setVisible(false);
        MenuItem cart = menu.findItem(R.id.cart);
        MenuItem search_menu = menu.findItem(R.id.nav_search);
        search_menu.setVisible(false);

        // A custom action view takes the item's clicks itself, so its listener forwards them to
        // onOptionsItemSelected.
        MenuItemCompat.setActionView(cart, R.layout.custom_action_item_layout);
        FrameLayout actionView = (FrameLayout) MenuItemCompat.getActionView(cart);
        cartBadge = actionView.findViewById(R.id.cart_badge);
        updateCartBadge();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(cart);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Logged-in users go to the cart; others are sent to login with request code 741, and
            // the superclass result is returned.
            case R.id.cart:
                if (PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN")) {
                    Intent intent = new Intent(OfferActivity.this, CartListActivity.class);
                    startActivity(intent);
                    return true;
                } else {
                    startActivityForResult(new Intent(OfferActivity.this, LoginActivity.class), 741);
                }
                return super.onOptionsItemSelected(item);
            // The toolbar up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored count each time the screen comes forward, so a value written under
        // cart_count while it was hidden shows on the badge.
        cartCount = PreferenceHelper.getInt(getApplicationContext(), "cart_count");
        updateCartBadge();
        invalidateOptionsMenu();
    }
}
