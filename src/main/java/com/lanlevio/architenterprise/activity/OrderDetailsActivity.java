/*
 * Shows the details of one order that is picked out of a page of the user's orders. onCreate reads
 * "currentPage" and "order_id" from the launching intent and binds the views. If the network is
 * available, it calls loadOrderDetails, which sends the stored user id and that page number to the
 * order-list endpoint. On a successful response the returned list replaces orders, the main layout
 * becomes visible, and populateOrderViews fills the views from the order whose id matches orderId,
 * recording it in selectedOrder. The copy and track-now handlers read selectedOrder and fall back
 * to the first order in the list when no order matched.
 */
package com.lanlevio.architenterprise.activity;

import androidx.core.view.ViewCompat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.adapter.OrderProductAdapter;
import com.lanlevio.architenterprise.model.order.OrderListResponceModel;
import com.lanlevio.architenterprise.model.order.OrderModel;
import com.lanlevio.architenterprise.model.order.OrderProductModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * onCreate overwrites this with the "currentPage" extra, which falls back to 0 when the extra
     * is absent, so the initial 1 is never sent.
     */
    private int currentPage = 1;
    /**
     * Set from the "order_id" extra and compared case-insensitively with each order's id. If the
     * extra is missing this becomes null, and equalsIgnoreCase(null) is false, so no order is
     * selected.
     */
    private String orderId = "";
    @BindView(R.id.linear_main)
    LinearLayout linear_main;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_mobile_number)
    TextView txt_mobile_number;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_city)
    TextView txt_city;
    @BindView(R.id.txt_subtotal_title)
    TextView txt_subtotal_title;
    @BindView(R.id.txt_subtotal)
    TextView txt_subtotal;
    @BindView(R.id.txt_discount_title)
    TextView txt_discount_title;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.txt_scharge_title)
    TextView txt_scharge_title;
    @BindView(R.id.txt_scharge)
    TextView txt_scharge;
    @BindView(R.id.txt_cod_title)
    TextView txt_cod_title;
    @BindView(R.id.txt_cod)
    TextView txt_cod;
    @BindView(R.id.txt_total_title)
    TextView txt_total_title;
    @BindView(R.id.txt_total)
    TextView txt_total;
    @BindView(R.id.txt_payment_method)
    TextView txt_payment_method;
    @BindView(R.id.txt_order_status)
    TextView txt_order_status;
    @BindView(R.id.recyclerview_productlist)
    RecyclerView recyclerview_productlist;
    @BindView(R.id.txt_gst_title)
    TextView txt_gst_title;
    @BindView(R.id.txt_gst)
    TextView txt_gst;
    @BindView(R.id.card_track_details)
    CardView card_track_details;
    @BindView(R.id.txt_courier_name)
    TextView txt_courier_name;
    @BindView(R.id.txt_tracking_no)
    TextView txt_tracking_no;
    @BindView(R.id.txt_track_link)
    TextView txt_track_link;
    @BindView(R.id.txt_copy)
    TextView txt_copy;
    @BindView(R.id.txt_track_now)
    TextView txt_track_now;
    /**
     * Holds the last response body so that the catch block in onResponse can read its message.
     */
    OrderListResponceModel orderListResponse;
    /**
     * Starts empty and is replaced by the response data on success. The click handlers fall back
     * to its first element.
     */
    private ArrayList<OrderModel> orders;
    private ArrayList<OrderProductModel> products;
    // The order matching orderId, whose tracking details are shown
    private OrderModel selectedOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("My Order Details ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        orders = new ArrayList<>();
        products = new ArrayList<>();
        // Stays hidden until a successful response arrives, so without network the screen shows
        // none of the order views.
        linear_main.setVisibility(View.GONE);
        // The default 0 is used when the caller passes no page, and it is sent as "page_no".
        currentPage = getIntent().getIntExtra("currentPage", 0);
        orderId = getIntent().getStringExtra("order_id");
        DebugLog.logInfo("currentPage" + currentPage + "::" + orderId);
        txt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers the matched order and otherwise uses the first order of the loaded page.
                OrderModel order = selectedOrder != null ? selectedOrder : orders.get(0);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("number", order.getTrackingDocket());
                clipboard.setPrimaryClip(clip);
                PreferenceHelper.showToast(getApplicationContext(), "Copy");
            }
        });
        txt_track_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderModel order = selectedOrder != null ? selectedOrder : orders.get(0);
                // The link comes from the same order whose docket the copy handler uses.
                String url = order.getCourierTrackingLink();
                // An order without a tracking link has no page to open.
                if (!TextUtils.isEmpty(url)) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });
        // Without a connection no request is made and nothing calls populateOrderViews.
        if (AppUtils.isNetworkAvailable(OrderDetailsActivity.this)) {
            loadOrderDetails();
        }
    }

    /**
     * Requests one page of orders for the stored user id. headers carries the authorization header
     * and params the request fields. The progress dialog shown here is dismissed in both callbacks.
     */
    private void loadOrderDetails() {
        dialogHelper.show();
        Map<String, String> headers = new HashMap<>();
        // Both the header name and its value come from string resources.
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));


        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        // Requests the page the caller came from, so the wanted order must be on that page to be
        // found.
        params.put("page_no", String.valueOf(currentPage));

        // Logs every request field before sending.
        for (String key : params.keySet()) {
            DebugLog.logInfo("Map=key" + key + "==" + params.get(key));
        }


        CountryApi apiInterface = RetrofitClient.getClient().create(CountryApi.class);
        Call<OrderListResponceModel> call = apiInterface.getOrderList(headers, params);
        // The call runs asynchronously, so populateOrderViews runs only after onCreate has
        // returned.
        call.enqueue(new Callback<OrderListResponceModel>() {
            @Override
            public void onResponse(Call<OrderListResponceModel> call, Response<OrderListResponceModel> response) {
                // Read before the success check. For an unsuccessful response Retrofit's body() is
                // null, which the else branch never touches.
                orderListResponse = response.body();
                dialogHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Any exception from here down, including one thrown inside
                        // populateOrderViews, is handled by the catch below.
                        orders = (ArrayList<OrderModel>) orderListResponse.getData();
                        linear_main.setVisibility(View.VISIBLE);
                        populateOrderViews();
                    } else {
                        showMessage(getString(R.string.technical_error));
                    }
                } catch (Exception e) {
                    // Logs the failure and shows error_msg only when the response carried a
                    // non-empty message. Otherwise the user sees nothing beyond the hidden or
                    // partly filled layout.
                    DebugLog.logError("Error" + e.getMessage());
                    if (!TextUtils.isEmpty(orderListResponse.getMessage()))
                        showMessage(getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<OrderListResponceModel> call, Throwable t) {
                // A network or conversion failure also dismisses the progress dialog before
                // showing the generic error.
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }

    /**
     * Scans all loaded orders and fills the views from each one whose id equals orderId, ignoring
     * case. The loop does not stop at a match, so if several orders share the id, the last one
     * sets both the views and selectedOrder. An empty field leaves that view's layout text as it
     * is.
     */
    private void populateOrderViews() {
        // Color changes below use Context.getColor, which exists only from API 23 (M). Older
        // devices keep the default text color.
        int sdk = Build.VERSION.SDK_INT;
        for (OrderModel order : orders) {
            if (order.getId().equalsIgnoreCase(orderId)) {
                selectedOrder = order;
                if (!TextUtils.isEmpty(order.getFullname()))
                    txt_name.setText(order.getFullname());
                if (!TextUtils.isEmpty(order.getCmobile()))
                    txt_mobile_number.setText(order.getCmobile());
                if (!TextUtils.isEmpty(order.getAddress1()))
                    txt_address.setText(order.getAddress1());
                if (!TextUtils.isEmpty(order.getCity()))
                    txt_city.setText(order.getCity() + " , " + order.getState());
                if (!TextUtils.isEmpty(order.getSubtotal()))
                    txt_subtotal.setText("\u20b9 " + order.getSubtotal());
                if (!TextUtils.isEmpty(order.getDiscount()))
                    txt_discount.setText("\u20b9 " + order.getDiscount());
                if (!TextUtils.isEmpty(order.getScharge()))
                    txt_scharge.setText("\u20b9 " + order.getScharge());
                // The COD charge shows only when it is non-empty and not exactly "0". A value such
                // as "0.00" is still shown, while an empty value or "0" hides both the amount and
                // its title.
                if (!TextUtils.isEmpty(order.getSchargeCod()) && !order.getSchargeCod().equalsIgnoreCase("0"))
                    txt_cod.setText("\u20b9 " + order.getSchargeCod());
                else {
                    txt_cod.setVisibility(View.GONE);
                    txt_cod_title.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(order.getGrandtotal()))
                    txt_total.setText("\u20b9 " + order.getGrandtotal());
                // Codes "1", "2" and "3" each set a label. Any other code leaves the layout's text
                // unchanged.
                if (!TextUtils.isEmpty(order.getPaymentMethod())) {
                    if (order.getPaymentMethod().equalsIgnoreCase("1"))
                        txt_payment_method.setText("Payment Method Cash On Delivery");
                    else if (order.getPaymentMethod().equalsIgnoreCase("2"))
                        txt_payment_method.setText("Payment Method Online ");
                    else if (order.getPaymentMethod().equalsIgnoreCase("3"))
                        txt_payment_method.setText("Payment Method Bank Transfer");
                }
                // Status codes "1" to "5" each set a label and, on M and above, a color. Other
                // codes leave both unchanged.
                if (!TextUtils.isEmpty(order.getStatus())) {
                    if (order.getStatus().equalsIgnoreCase("1")) {
                        txt_order_status.setText("Pending Order");
                        if (sdk >= Build.VERSION_CODES.M)
                            txt_order_status.setTextColor(getColor(R.color.pending));
                    } else if (order.getStatus().equalsIgnoreCase("2")) {
                        txt_order_status.setText("Confirm Order");
                        if (sdk >= Build.VERSION_CODES.M)
                            txt_order_status.setTextColor(getColor(R.color.colorAccent));
                    } else if (order.getStatus().equalsIgnoreCase("3")) {
                        txt_order_status.setText("Dispatched Order");
                        if (sdk >= Build.VERSION_CODES.M)
                            txt_order_status.setTextColor(getColor(R.color.conform));
                    } else if (order.getStatus().equalsIgnoreCase("4")) {
                        txt_order_status.setText("Rejected Order");
                        if (sdk >= Build.VERSION_CODES.M)
                            txt_order_status.setTextColor(getColor(R.color.red));
                    } else if (order.getStatus().equalsIgnoreCase("5")) {
                        txt_order_status.setText("Closed Order");
                        if (sdk >= Build.VERSION_CODES.M)
                            txt_order_status.setTextColor(getColor(R.color.off_prices));
                    }
                }
                // GST type "1" shows CGST + SGST, otherwise IGST is shown
                if (!TextUtils.isEmpty(order.getGstType())) {
                    // If type "1" lacks either CGST or SGST amount, the IGST branch is tried
                    // instead. If that is empty too, the view keeps its layout text.
                    if (order.getGstType().equalsIgnoreCase("1") && !TextUtils.isEmpty(order.getCgstTaxAmount())
                            && !TextUtils.isEmpty(order.getSgstTaxAmount())) {
                        // The two amounts are parsed as floats, summed and rounded to a whole
                        // number. For example, "9.5" + "9.25" = 18.75, which rounds to 19 and
                        // shows "₹ 19". A non-numeric amount throws NumberFormatException, which
                        // the catch in onResponse handles.
                        txt_gst.setText("\u20b9 " + String.valueOf(Math.round((Float.valueOf(order.getCgstTaxAmount()) +
                                Float.valueOf(order.getSgstTaxAmount())))));
                    } else if (!TextUtils.isEmpty(order.getIgstTaxAmount())) {
                        txt_gst.setText("\u20b9 " + String.valueOf((Math.round(Float.valueOf(order.getIgstTaxAmount())))));
                    }
                } else {
                    // With no GST type, IGST is shown when present and "₹ 0" otherwise.
                    if (!TextUtils.isEmpty(order.getIgstTaxAmount()))
                        txt_gst.setText("\u20b9 " + String.valueOf((Math.round(Float.valueOf(order.getIgstTaxAmount())))));
                    else
                        txt_gst.setText("\u20b9 0");
                }
                // The adapter is attached only when the order has products. An empty or null list
                // leaves the RecyclerView without an adapter.
                if (order.getOrder() != null && order.getOrder().size() > 0) {
                    products = (ArrayList<OrderProductModel>) order.getOrder();
                    recyclerview_productlist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    OrderProductAdapter adapter = new OrderProductAdapter(getApplicationContext(), products);
                    recyclerview_productlist.setAdapter(adapter);
                    ViewCompat.setNestedScrollingEnabled(recyclerview_productlist, false);
                }
                // The tracking card appears only when a docket number exists, and that same number
                // is what the copy handler puts on the clipboard.
                if (!TextUtils.isEmpty(order.getTrackingDocket())) {
                    card_track_details.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(order.getCourierName()))
                        txt_courier_name.setText("Courier Name : " + order.getCourierName());
                    if (!TextUtils.isEmpty(order.getTrackingDocket()))
                        txt_tracking_no.setText("Tracking Docket No. : " + order.getTrackingDocket());
                    if (!TextUtils.isEmpty(order.getCourierTrackingLink()))
                        txt_track_link.setText("Link :- " + order.getCourierTrackingLink());
                } else
                    card_track_details.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow, enabled in onCreate, closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
