/*
 * Displays the current user's cart and hands its totals and charge settings to
 * CreateOrderActivity. onCreate calls loadCart when a network is available. A successful load
 * replaces cartResponse and cartItems and copies the charge flags and amounts into fields.
 * updateTotals then sums the items, writes those sums into the response's master object, rebuilds
 * the adapter and wires its item callbacks. Those callbacks go through updateCartItem or
 * removeCartItem, and each of these clears the list and calls loadCart again on success, so every
 * total is recomputed from fresh server data. onClick reads the same fields and cartResponse to
 * fill the checkout intent.
 */
package com.lanlevio.architenterprise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.adapter.CartListAdapter;
import com.lanlevio.architenterprise.model.CommanModel;
import com.lanlevio.architenterprise.model.cart.CartModel;
import com.lanlevio.architenterprise.model.cart.CartResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartListActivity extends BaseActivity implements  View.OnClickListener {
    @BindView(R.id.recyclerview_cart)
    RecyclerView recyclerview_cart;
    /**
     * One annotation covers both declared fields; CartListActivity_ViewBinding assigns each of
     * them from its own id.
     */
    @BindView(R.id.relative_process_check)
    RelativeLayout relative_process_check,relative_main;
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    /**
     * Both text views are bound separately by id in CartListActivity_ViewBinding, as above.
     */
    @BindView(R.id.txt_cart_iteam)
    TextView txt_cart_iteam,txt_cart_total_rs;
    /**
     * Each successful load replaces this with a new list from the response, so the adapter and the
     * checkout intent always get the list from the latest load.
     */
    private ArrayList<CartModel> cartItems;
    private CartListAdapter cartAdapter;
    private int totalQuantity=0;
    /**
     * These hold the charge settings copied from the response's globalvars and are sent to
     * checkout by onClick. A field keeps its earlier value when the condition guarding it is false
     * on a later load.
     */
    private int fixedRateAmount=0,codPartialPercent=0,gstAmount=0,gstDefaultFixed=0,codFixRate=0,codFixRateApply=0,partialAdvancedPaymentApply=0,gstApply=0,subTotal=0,resellerDiscountTotal=0,onlinePaymentDiscountTotal=0;
    /**
     * Starts as an empty model and is replaced by the body of every getCart response, including
     * unsuccessful ones.
     */
    private CartResponceModel cartResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list);
        // Must come after setContentView, because the binding looks up views in the layout just
        // inflated.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Cart");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        cartItems=new ArrayList<>();
        relative_process_check.setOnClickListener(this);
        cartResponse=new CartResponceModel();
        // The list stays hidden until a load returns at least one item.
        relative_main.setVisibility(View.GONE);
        // Without a network nothing is requested, and the screen stays blank apart from the action
        // bar.
        if (AppUtils.isNetworkAvailable(this)){
            loadCart();
        }
    }
    // "is_decrease" is "1" to lower the quantity, "0" to raise it
    private void updateCartItem(String productId, String newQuantity,String increase)
    {
        // Both callers pass "1" as newQuantity and choose the direction only through the increase
        // argument.
        dialogHelper.show();
        Map<String, String> headers = new HashMap<>();
        // The same authorization header, built from two string resources, goes on all three cart
        // requests.
        headers.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));
        final Map<String, String> param = new HashMap<>();
        param.put("user_id", PreferenceHelper.getString(getApplicationContext(),"USERID"));
        param.put("product_id", productId);
        param.put("quantity", newQuantity);
        param.put("is_decrease", increase);
        Call<CommanModel> call = RetrofitClient.getClient().create(CountryApi.class).updateCart(headers, param);
        // The request runs asynchronously, and Retrofit delivers the callbacks on the Android main
        // thread, so they may touch views.
        call.enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                // The body is read before the response is checked, so it may be null when the call
                // was not successful.
                CommanModel model = response.body();
                dialogHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (!TextUtils.isEmpty(model.getMessage())) {
                            showError(model.getMessage());
                        }
                        // Emptying the old list and notifying the adapter removes the stale rows
                        // while the reload runs; loadCart later sets a new adapter.
                        if (cartItems.size()>0){
                            cartItems.clear();
                            cartAdapter.notifyDataSetChanged();
                        }
                        // The cart is reloaded rather than patched locally, so quantities and
                        // totals always come from the server.
                        loadCart();
                    } else {
                        showMessage(getString(R.string.technical_error));
                    }
                }catch (Exception e){
                    if (!TextUtils.isEmpty(model.getMessage())) {
                        showMessage(model.getMessage());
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
     * Fetches the cart for the stored USERID. A non-empty result shows the list, copies the charge
     * settings and calls updateTotals. An empty result shows a looping animation and stores a
     * cart_count of 0.
     */
    private void loadCart() {
        dialogHelper.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));
        final Map<String, String> param = new HashMap<>();
        param.put("user_id", PreferenceHelper.getString(getApplicationContext(),"USERID"));
        Call<CartResponceModel> call = RetrofitClient.getClient().create(CountryApi.class).getCart(headers, param);
        call.enqueue(new Callback<CartResponceModel>() {
            @Override
            public void onResponse(Call<CartResponceModel> call, Response<CartResponceModel> response) {
                cartResponse = response.body();
                dialogHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // The cast requires getData to return an ArrayList. The new list is not
                        // yet shown, because updateTotals creates the adapter for it.
                        cartItems = (ArrayList<CartModel>) cartResponse.getData();

                        if (cartItems!=null && cartItems.size()>0) {
                            relative_main.setVisibility(View.VISIBLE);
                            av_from_code.setVisibility(View.GONE);

                            // The fixed COD rate is taken only when both the COD charge flag and
                            // its fixed-rate flag are 1.
                            if (cartResponse.getGlobalvars().getDisCodChargeApply()==1 && cartResponse.getGlobalvars().getDisCodChargeFixedRateApply()==1){
                                codFixRate=cartResponse.getGlobalvars().getDisCodChargeFixedRateAmount();
                            }
                            if (cartResponse.getGlobalvars().getDisCodChargePartialyAdvancedPaymentApply() == 1) {
                                codPartialPercent=cartResponse.getGlobalvars().getDisCodChargePartialyAdvancedPaymentInPercentage();
                            }
                            // gstApply is set only inside this branch, so it can only become 1
                            // here.
                            if (cartResponse.getGlobalvars().getDisGstChargeApply()==1){
                                gstApply=cartResponse.getGlobalvars().getDisGstChargeApply();
                                if (cartResponse.getGlobalvars().getDisGstChargeByDefaultFixed()==1){
                                    // The two GST parts are added and rounded to an int: for
                                    // example, 9.0 and 9.0 give 18, and 2.5 and 2.75 give 5.25,
                                    // which rounds to 5.
                                    gstAmount= (int) Math.round(cartResponse.getGlobalvars().getDisGstChargeByCgst().doubleValue()+cartResponse.getGlobalvars().getDisGstChargeBySgst().doubleValue());
                                }
                            }
                            if (cartResponse.getGlobalvars().getDisCodChargeApply()==1){
                                codFixRateApply=cartResponse.getGlobalvars().getDisCodChargeFixedRateApply();
                            }
                            // Unlike the fields above, these two flags are copied whatever their
                            // value.
                            gstDefaultFixed=cartResponse.getGlobalvars().getDisGstChargeByDefaultFixed();
                            partialAdvancedPaymentApply=cartResponse.getGlobalvars().getDisCodChargePartialyAdvancedPaymentApply();
                            // updateTotals needs cartItems and cartResponse from this load to be
                            // set already.
                            updateTotals();

                        }else {
                            relative_main.setVisibility(View.GONE);
                            av_from_code.setVisibility(View.VISIBLE);
                            // Lottie loads this file by name from the app's assets.
                            av_from_code.setAnimation("empty.json");
                            av_from_code.playAnimation();
                            av_from_code.loop(true);
                            PreferenceHelper.putInt(getApplicationContext(),"cart_count",0);
                        }
                    }else {
                        showMessage(getString(R.string.technical_error));
                    }
                }catch (Exception e){
                    // Any exception in the success path lands here, including a
                    // NumberFormatException from updateTotals, and the response's message is shown
                    // instead.
                    showMessage(cartResponse.getMessage());
                }
            }
            @Override
            public void onFailure(Call<CartResponceModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }
    /**
     * Recomputes the unit count, subtotal and both discount totals from cartItems, stores the sums
     * in cartResponse's master, rebuilds the list adapter and updates the summary texts.
     */
    private void updateTotals() {
        // The counters are reset because this runs after every load, and the sums would otherwise
        // accumulate.
        totalQuantity=0;subTotal=0;resellerDiscountTotal=0;onlinePaymentDiscountTotal=0;
        for (CartModel cartItem : cartItems) {
            if (!TextUtils.isEmpty(cartItem.getQuantity())) {
                // Integer.valueOf throws on a non-numeric quantity, and loadCart's catch then
                // handles it.
                totalQuantity += Integer.valueOf(cartItem.getQuantity());
            }
            if (!TextUtils.isEmpty(cartItem.getSellprice()) && !TextUtils.isEmpty(cartItem.getQuantity())) {
               // Each line is rounded before it is added: a sell price of "99.5" with quantity "3"
               // gives 298.5, which rounds to 299.
               subTotal+= Math.round(Float.valueOf(cartItem.getSellprice()) * Float.valueOf(cartItem.getQuantity()));
            }
            if (!TextUtils.isEmpty(cartItem.getResellerDiscount()) && !TextUtils.isEmpty(cartItem.getQuantity())) {
                // The reseller discount is summed per unit in the same way, with each line rounded
                // on its own.
                resellerDiscountTotal+= Math.round(Float.valueOf(cartItem.getResellerDiscount()) * Float.valueOf(cartItem.getQuantity()));
            }
            if (!TextUtils.isEmpty(cartItem.getSpecialOnlinePaymentDiscountAmount()) && !TextUtils.isEmpty(cartItem.getQuantity())) {
                onlinePaymentDiscountTotal+= Math.round(Float.valueOf(cartItem.getSpecialOnlinePaymentDiscountAmount()) * Float.valueOf(cartItem.getQuantity()));
            }
        }
        DebugLog.logInfo("SUBTOTAL "+subTotal+"::"+resellerDiscountTotal+"::"+onlinePaymentDiscountTotal);
        // These locally computed sums overwrite whatever the server put in master, and onClick
        // later sends them to checkout.
        cartResponse.getMaster().setSubTotal(subTotal);
        cartResponse.getMaster().setResellerDiscount(resellerDiscountTotal);
        cartResponse.getMaster().setOnlinePaymentDiscount(onlinePaymentDiscountTotal);

        // the fixed COD rate is charged per unit in the cart
        if (totalQuantity!=0 && codFixRate!=0){
             // For example, a rate of 50 with 3 units in the cart gives 150.
             codFixRate=Math.round(totalQuantity*codFixRate);
        }
        // A new layout manager and adapter are created on every call, bound to the list from this
        // load.
        recyclerview_cart.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cartAdapter = new CartListAdapter(this,cartItems);
        recyclerview_cart.setAdapter(cartAdapter);
        // Each callback position is an index into the cartItems that this adapter was built with.
        cartAdapter.setItemListener(new CartListAdapter.CartItemListener() {
            @Override
            public void onRemove(final int position) {
                if (AppUtils.isNetworkAvailable(CartListActivity.this)){
                    // Removal is keyed by the cart row id, while quantity updates are keyed by the
                    // product id.
                    removeCartItem(cartItems.get(position).getId());
                }
            }
            @Override
            public void onIncrease(int position) {
                if (AppUtils.isNetworkAvailable(CartListActivity.this)) {
                    updateCartItem(cartItems.get(position).getProductId(), "1", "0");
                }
            }
            @Override
            public void onDecrease(int position) {
                updateCartItem(cartItems.get(position).getProductId(),"1","1");
            }
        });
        // The stored count is the number of cart rows, not the number of units.
        PreferenceHelper.putInt(getApplicationContext(),"cart_count",cartItems.size());
        txt_cart_iteam.setText(cartItems.size()+" items") ;
        // The displayed total is the bare subtotal; discounts, GST and COD charges are not applied
        // here.
        txt_cart_total_rs.setText("₹ "+cartResponse.getMaster().getSubTotal());
    }
    /**
     * Deletes one cart row by its id. On success it shows the server's message, empties the list
     * and reloads the cart if a network is available.
     */
    private void removeCartItem(String cartId) {
        dialogHelper.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        final Map<String, String> param = new HashMap<>();
        param.put("user_id", PreferenceHelper.getString(getApplicationContext(),"USERID"));
        param.put("cart_id", cartId);
        Call<CommanModel> call = RetrofitClient.getClient().create(CountryApi.class).deleteCartItem(headers, param);
        call.enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                CommanModel model = response.body();
                dialogHelper.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Unlike updateCartItem, the message is shown even when it is empty.
                        showError(model.getMessage());
                        cartItems.clear();
                        cartAdapter.notifyDataSetChanged();
                        if (AppUtils.isNetworkAvailable(CartListActivity.this)){
                            loadCart();
                        }
                    } else {
                        showMessage(getString(R.string.technical_error));
                    }
                }catch (Exception e){
                    showMessage(model.getMessage());
                }
            }
            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Hands checkout everything it needs. cod_fix_rate is already multiplied by the unit
        // count. The key names must match the ones CreateOrderActivity reads. Nothing opens while
        // the last cart load failed.
        if (v==relative_process_check && cartResponse!=null){
            // cartItems is sent as a Serializable ArrayList, so CartModel has to be serializable
            // for the intent to be delivered. Bank details go as separate string extras.
            startActivity(new Intent(this,CreateOrderActivity.class)
                    .putExtra("subTotal",cartResponse.getMaster().getSubTotal())
                    .putExtra("totalWeight",cartResponse.getMaster().getTotalWeight())
                    .putExtra("totalShippingWeight",cartResponse.getMaster().getTotalShippingWeight())
                    .putExtra("resellerDiscount",cartResponse.getMaster().getResellerDiscount())
                    .putExtra("onlinePaymentDiscount",cartResponse.getMaster().getOnlinePaymentDiscount())
                    .putExtra("gst",gstAmount)
                    .putExtra("cod_fix_rate",codFixRate)
                    .putExtra("dis_cod_charge_fixed_rate_amount",fixedRateAmount)
                    .putExtra("cod_partialy_payment",codPartialPercent)
                    .putExtra("dis_gst_charge_by_default_fixed",gstDefaultFixed)
                    .putExtra("dis_cod_charge_fixed_rate_apply",codFixRateApply)
                    .putExtra("cod_charge_apply",cartResponse.getGlobalvars().getDisCodChargeApply())
                    .putExtra("cartmodel",cartItems)
                    .putExtra("dis_cod_charge_partialy_advanced_payment_apply",partialAdvancedPaymentApply)
                    .putExtra("dis_gst_charge_apply",gstApply)
                    .putExtra("bank",cartResponse.getBankDetails().getBank())
                    .putExtra("account_type",cartResponse.getBankDetails().getAccountType())
                    .putExtra("account_name",cartResponse.getBankDetails().getAccountName())
                    .putExtra("account_number",cartResponse.getBankDetails().getAccountNumber())
                    .putExtra("ifsc",cartResponse.getBankDetails().getIfsc())
                    .putExtra("branch",cartResponse.getBankDetails().getBranch()));
        }
    }
}
