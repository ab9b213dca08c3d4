/*
 * Shows the user's favourite products in a paged list from the server, and lets each row open
 * product details, add the product to the cart or drop it from favourites. onCreateView binds the
 * views and, when the network is up, asks for page one. The first good answer builds the adapter
 * and the endless-scroll listener, and that listener then asks for each further page by raising
 * currentPage. The paging fields (currentPage, totalPages, isLoading, lastPageReached) are shared
 * between the scroll listener and the Retrofit callbacks. favouriteList is handed to the adapter;
 * later pages and removals edit it in place and then call notifyDataChanged.
 */
package com.lanlevio.architenterprise.fragment;

import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.ProductDetailsActivity;
import com.lanlevio.architenterprise.adapter.FevouriteProductListAdapter;
import com.lanlevio.architenterprise.model.CommanModel;
import com.lanlevio.architenterprise.model.fevourite.FevouriteModel;
import com.lanlevio.architenterprise.model.fevourite.FevouriteResponceModel;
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

public class FevouriteFragment extends Fragment {

    /**
     * Blocks the screen for the first page and for cart or favourite actions; every callback
     * dismisses it, whether or not it was shown.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.recyclerview_fevourite_list)
    RecyclerView recyclerview_fevourite_list;

    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;

    private LinearLayoutManager layoutManager;
    private FevouriteProductListAdapter adapter;

    /**
     * Latest page answer, kept so that setupRecyclerView can hand it to the adapter.
     */
    private FevouriteResponceModel responseModel;

    /**
     * Rows in display order; the position from an adapter click indexes straight into this list.
     */
    private ArrayList<FevouriteModel> favouriteList;
    /**
     * Page count from the last good answer, compared with currentPage to decide whether more pages
     * remain.
     */
    private int totalPages;
    private int firstPage = 1;
    /**
     * Page being asked for. It equals firstPage only for the first load, which is what decides
     * whether the list is replaced and the dialog shown, or whether rows are appended.
     */
    private int currentPage = 1;
    /**
     * True while a scroll-triggered page is in flight; the scroll listener reads it through
     * isLoading().
     */
    private boolean isLoading = false;
    /**
     * Once true, isLastPage() reports it and no further page is asked for.
     */
    private boolean lastPageReached = false;

    /**
     * Holds a single layout animation; runLayoutAnimation uses index 0.
     */
    int[] layoutAnimationIds = new int[]{R.anim.layout_animation_up_to_down};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fevourite, container, false);
        // Binding must come before initView, because the request callbacks touch the bound views.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        loadingDialog = LoadingDialog.create(getContext());
        favouriteList = new ArrayList<>();
        // With no network nothing is requested, so no adapter or scroll listener is ever set up.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadFavourites();
        }
    }

    private void loadFavourites() {
        // Later pages show the adapter's load-more row instead of the dialog.
        if (currentPage == firstPage) {
            loadingDialog.show();
        }
        Map<String, String> head = new HashMap<>();
        // The same authorization header is built from string resources for every request in this
        // class.
        head.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getContext(), "USERID"));
        map.put("page_no", String.valueOf(currentPage));
        for (String key : map.keySet()) {
            DebugLog.logInfo("Map=key" + key + "==" + map.get(key));
        }
        Call<FevouriteResponceModel> call = RetrofitClient.getClient().create(CountryApi.class).getFavourites(head, map);
        call.enqueue(new Callback<FevouriteResponceModel>() {
            @Override
            public void onResponse(Call<FevouriteResponceModel> call, Response<FevouriteResponceModel> response) {
                // The body can be null on a failed answer; any null access below then lands in the
                // catch block.
                responseModel = response.body();
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // A good HTTP answer with any code other than 200 shows the looping empty
                        // animation instead of rows.
                        if (responseModel.getCode() == 200) {
                            av_from_code.setVisibility(View.GONE);
                            // For example, with totalPages 3, page 1 shows the load-more row, page
                            // 2 shows it again, and page 3 sets lastPageReached.
                            totalPages = response.body().getTotalPage();
                            if (currentPage == firstPage) {
                                favouriteList = (ArrayList<FevouriteModel>) responseModel.getData();
                                setupRecyclerView();
                                // If totalPages is 0 or 1, page 1 is already at or past the end,
                                // so no load-more row is added.
                                if (currentPage > totalPages || currentPage == totalPages) {
                                    lastPageReached = true;
                                } else {
                                    adapter.showLoadMore();
                                }
                            } else {
                                favouriteList.addAll(responseModel.getData());
                                adapter.notifyDataChanged();
                                adapter.hideLoadMore();
                                // Clearing isLoading here keeps the check after the try block from
                                // winding currentPage back after a page that did arrive.
                                isLoading = false;
                                if (currentPage == totalPages) {
                                    lastPageReached = true;
                                } else {
                                    adapter.showLoadMore();
                                }
                            }
                        } else {
                            av_from_code.setVisibility(View.VISIBLE);
                            av_from_code.setAnimation("empty.json");
                            av_from_code.playAnimation();
                            av_from_code.loop(true);
                        }
                    } else {
                        if (!TextUtils.isEmpty(responseModel.getMessage())) {
                            showMessage(responseModel.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    // Catches a null body or other failure while handling the answer; error_msg is
                    // shown only when the body carries a message.
                    DebugLog.logError("Error" + ex.getMessage());
                    if (responseModel != null && !TextUtils.isEmpty(responseModel.getMessage())) {
                        showMessage(getString(R.string.error_msg));
                    }
                }
                // A later page that did not arrive is asked for again on the next scroll.
                if (isLoading) {
                    isLoading = false;
                    currentPage -= 1;
                }
            }

            @Override
            public void onFailure(Call<FevouriteResponceModel> call, Throwable t) {
                loadingDialog.dismiss();
                // Shows a network error, and winds back a later page so that the next scroll
                // retries it.
                showMessage(getString(R.string.error));
                if (isLoading) {
                    isLoading = false;
                    currentPage -= 1;
                }
            }

        });
    }

    private void runLayoutAnimation() {
        // Loads the animation, refreshes the adapter and schedules the animation so that rows
        // animate in when the list is first built.
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), layoutAnimationIds[0]);
        recyclerview_fevourite_list.setLayoutAnimation(controller);
        adapter.notifyDataChanged();
        recyclerview_fevourite_list.scheduleLayoutAnimation();
    }

    //load recyclerview
    private void setupRecyclerView() {
        // Runs only after the first page arrives, so favouriteList and responseModel already hold
        // that page.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview_fevourite_list.setLayoutManager(layoutManager);
        adapter = new FevouriteProductListAdapter(getContext(), favouriteList,responseModel);
        recyclerview_fevourite_list.setAdapter(adapter);
        runLayoutAnimation();

        // The listener reads the two flags below and calls loadMoreItems when it wants the next
        // page.
        recyclerview_fevourite_list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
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
                // isLoading is cleared when the answer comes; a failed or non-200 page also puts
                // currentPage back.
                isLoading = true;
                currentPage += 1;
                loadFavourites();
            }
        });

        adapter.setListener(new FevouriteProductListAdapter.ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Opens the product screen with the tapped row's name and id as the extras
                // "product_name" and "product_id".
                startActivity(new Intent(getContext(), ProductDetailsActivity.class)
                        .putExtra("product_name", favouriteList.get(position).getName())
                        .putExtra("product_id", favouriteList.get(position).getId()));
            }

            @Override
            public void onAddToCartClick(int position) {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    // Sends the row's cart_count as the quantity to add.
                    addToCart(favouriteList.get(position).getId(),favouriteList.get(position).getCart_count());
                }
            }

            @Override
            public void onFavouriteClick(int position) {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    // The position is passed on so that the row can be dropped once the server
                    // confirms.
                    removeFavourite(favouriteList.get(position).getId(), position);
                }
            }
        });



    }

    /**
     * Posts the product and quantity for the stored user id. A good answer shows the server's
     * message and raises the cart badge through the host activity, which therefore has to be
     * MainActivity.
     */
    private void addToCart(String productId, String qty) {
        loadingDialog.show();
        Map<String, String> head = new HashMap<>();
        head.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getContext(), "USERID"));
        map.put("product_id", productId);
        map.put("quantity", qty);
        for (String key : map.keySet()) {
            DebugLog.logInfo("Map=key" + key + "==" + map.get(key));
        }
        Call<CommanModel> call = RetrofitClient.getClient().create(CountryApi.class).addToCart(head, map);
        call.enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                CommanModel responseModel = response.body();
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // The message is shown only if present, but the badge is raised on every
                        // good answer.
                        if (!TextUtils.isEmpty(responseModel.getMessage())) {
                            showToast(responseModel.getMessage());
                        }
                        ((MainActivity) getActivity()).incrementCartCount();
                    } else {
                        if (!TextUtils.isEmpty(responseModel.getMessage())) {
                            showMessage(responseModel.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    // A null body or a failed cast ends here and shows nothing unless the body has
                    // a message.
                    if (responseModel != null && !TextUtils.isEmpty(responseModel.getMessage())) {
                        showMessage(responseModel.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                loadingDialog.dismiss();
                showMessage(getString(R.string.error));
            }

        });
    }



    /**
     * Asks the server to drop the product from favourites; the local row is removed only after a
     * good answer, so a failed call leaves the list unchanged.
     */
    private void removeFavourite(String productId,int position) {
        loadingDialog.show();
        Map<String, String> head = new HashMap<>();
        head.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getContext(), "USERID"));
        map.put("product_id", productId);
        Call<CommanModel> call = RetrofitClient.getClient().create(CountryApi.class).removeFavourite(head, map);
        call.enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                CommanModel responseModel = response.body();
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        showToast(responseModel.getMessage());
                        // Uses the position captured at tap time, and removing it shifts each
                        // later row up by one.
                        favouriteList.remove(position);
                        adapter.notifyDataChanged();
                    } else {
                        showMessage(responseModel.getMessage());
                    }
                } catch (Exception ex) {
                    // If the body is null, nothing is shown.
                    if (responseModel != null) {
                        showMessage(responseModel.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                loadingDialog.dismiss();
                showMessage(getString(R.string.error));
            }

        });
    }

    //simple message
    private void showMessage(String message) {
        // A null or empty message shows nothing, so callers can pass a server message unchecked.
        if (TextUtils.isEmpty(message)) return;
        showSnackbar(message);
    }

    // showing the snackbar message
    private void showSnackbar(String message) {
        // Anchors the snackbar to the activity's content view and skips it if that view is not
        // found.
        View view = getActivity().findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    private void showToast(String message) {
        // Toast display is handed to PreferenceHelper with the fragment's context.
        PreferenceHelper.showToast(getContext(), message);
    }

}
