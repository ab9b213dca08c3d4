/*
 * Shows the user's orders as a vertical list loaded page by page from the server, and opens the
 * details screen for a tapped order. onCreateView binds the views and calls setupViews, which
 * requests page 1 when the network is up. fetchOrders builds the adapter from page 1, and the
 * scroll listener asks for each later page, which is appended to the same list. Server code 200
 * fills the list and hides the empty-state animation, while code 400 shows that animation looping.
 * currentPage, totalPages, isLoading and lastPageReached are shared by fetchOrders and the scroll
 * listener.
 */
package com.lanlevio.architenterprise.fragment;

import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.OrderDetailsActivity;
import com.lanlevio.architenterprise.adapter.OrderListAdapter;
import com.lanlevio.architenterprise.model.order.OrderListResponceModel;
import com.lanlevio.architenterprise.model.order.OrderModel;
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

public class OrderFragment extends Fragment {


    /**
     * Empty-state animation, shown only when the server answers code 400.
     */
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    @BindView(R.id.recyclerview_order_list)
    RecyclerView recyclerview_order_list;

    private LoadingDialog loadingDialog;
    private int firstPage = 1;
    private int currentPage = 1;
    private int totalPages;
    /**
     * True while a scroll-triggered page is in flight; a failed or unusable answer clears it and
     * steps currentPage back.
     */
    private boolean isLoading = false;
    /**
     * Once set, the scroll listener reports the last page and stops asking for more.
     */
    private boolean lastPageReached = false;
    private OrderListResponceModel responseModel;
    private ArrayList<OrderModel> orders;
    private OrderListAdapter orderAdapter;
    private LinearLayoutManager layoutManager;

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the dialog and an empty list, and asks for page 1 only when the network is
     * available.
     */
    private void setupViews(View v) {
        loadingDialog = LoadingDialog.create(getContext());
        responseModel = new OrderListResponceModel();
        orders = new ArrayList<>();
        if (AppUtils.isNetworkAvailable(getContext())) {
            fetchOrders();
        }
    }

    /**
     * Requests page currentPage for the stored user id; page 1 builds the list and later pages are
     * appended to it. loadingDialog must exist, and orderAdapter must exist before any later page
     * is requested.
     */
    private void fetchOrders() {
        // Only page 1 shows the blocking dialog.
        if (currentPage == firstPage)
            loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getContext(), "USERID"));
        map.put("page_no", String.valueOf(currentPage));
        for (String key : map.keySet()) {
            DebugLog.logDebug("Map=key" + key + "==" + map.get(key));
        }
        RetrofitClient.getClient()
                .create(CountryApi.class)
                .getOrders(header, map)
                .enqueue(new Callback<OrderListResponceModel>() {
                    @Override
                    public void onFailure(Call<OrderListResponceModel> call, Throwable t) {
                        loadingDialog.dismiss();
                        // A screen the user has left shows nothing.
                        if (!isAdded()) return;
                        PreferenceHelper.showToast(getContext(), getString(R.string.error));
                        // Only a scroll-triggered request set isLoading, so a failed page 3 steps
                        // back to 2 and a failed page 1 stays at 1.
                        if (isLoading) {
                            isLoading = false;
                            currentPage = currentPage - 1;
                        }
                    }

                    @Override
                    public void onResponse(Call<OrderListResponceModel> call, Response<OrderListResponceModel> response) {
                        responseModel = response.body();
                        loadingDialog.dismiss();
                        if (!isAdded()) return;
                        try {
                            if (response.isSuccessful()) {
                                // Codes other than 200 and 400 change nothing on screen, though
                                // the rollback below still applies to a later page.
                                if (responseModel.getCode() == 200) {
                                    av_from_code.setVisibility(View.GONE);
                                    totalPages = response.body().getTotalPage();
                                    if (currentPage == firstPage) {
                                        // Page 1 replaces the list with the server's list, which
                                        // must be an ArrayList for this cast, and builds a fresh
                                        // adapter over it.
                                        orders = (ArrayList<OrderModel>) responseModel.getData();
                                        setupRecyclerView();
                                        // With totalPages 4, pages 1 to 3 enable load more and
                                        // page 4 sets lastPageReached. With totalPages 0 or 1, it is
                                        // set on the first page.
                                        if (currentPage <= totalPages && currentPage != totalPages) {
                                            orderAdapter.enableLoadMore();
                                        } else {
                                            lastPageReached = true;
                                        }
                                    } else {
                                        // Later pages are appended to the list given to the
                                        // adapter, which is then notified; clearing isLoading
                                        // below keeps the check after the try from undoing this
                                        // page.
                                        orders.addAll(responseModel.getData());
                                        orderAdapter.notifyDataSetChanged();
                                        // Load more is switched off first and switched back on
                                        // only while pages remain.
                                        orderAdapter.disableLoadMore();
                                        isLoading = false;
                                        if (currentPage != totalPages) {
                                            orderAdapter.enableLoadMore();
                                        } else {
                                            lastPageReached = true;
                                        }
                                    }
                                } else if (responseModel.getCode() == 400) {
                                    // Code 400 is shown as an empty order list, with the
                                    // empty.json animation from the assets playing on a loop.
                                    av_from_code.setVisibility(View.VISIBLE);
                                    av_from_code.setAnimation("empty.json");
                                    av_from_code.playAnimation();
                                    av_from_code.loop(true);
                                }
                            } else {
                                PreferenceHelper.showToast(getContext(), getString(R.string.technical_error));
                            }
                        } catch (Exception e) {
                            DebugLog.logError("Error" + e.getMessage());
                            // The toast uses a fixed error string and appears only when the
                            // response carried a message.
                            if (!TextUtils.isEmpty(responseModel.getMessage())) {
                                PreferenceHelper.showToast(getContext(), getString(R.string.error_msg));
                            }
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
     * Builds a vertical list over orders with a click listener and an endless-scroll listener; it
     * is called only for page 1.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview_order_list.setLayoutManager(layoutManager);
        orderAdapter = new OrderListAdapter(getContext(), orders);
        recyclerview_order_list.setAdapter(orderAdapter);
        orderAdapter.setOrderClickListener(new OrderListAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(int position) {
                // The extras carry the order id and the current page number to
                // OrderDetailsActivity.
                startActivity(new Intent(getContext(), OrderDetailsActivity.class)
                        .putExtra("order_id", orders.get(position).getId())
                        .putExtra("currentPage", currentPage));
            }

        });
        recyclerview_order_list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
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
                // isLoading is set before the page advances, so the failure paths in fetchOrders
                // know to step currentPage back.
                isLoading = true;
                currentPage = currentPage + 1;
                fetchOrders();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding comes before setupViews because the fetch callbacks use the RecyclerView and the
        // animation view.
        ButterKnife.bind(this, view);
        setupViews(view);
        return view;
    }
}
