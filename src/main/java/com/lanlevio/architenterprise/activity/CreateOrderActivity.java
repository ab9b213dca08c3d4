/*
 * Runs checkout. onCreate reads the cart and the shop's charge settings from the Intent, fills the
 * address from the saved profile and draws a first summary with no shipping charge. It then loads
 * the states. Choosing a state asks the server for a shipping charge, and each answer or
 * payment-method change runs updateSummary again. updateSummary is the only writer of netTotal and
 * payNow, so placeOrder always sends the amounts last shown. Ordering needs a chosen state, since
 * stateId stays null until one is picked.
 */
package com.lanlevio.architenterprise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.OrderIdResponceModel;
import com.lanlevio.architenterprise.model.ShippingChargeModel;
import com.lanlevio.architenterprise.model.ShippingChargeResponceModel;
import com.lanlevio.architenterprise.model.StateModel;
import com.lanlevio.architenterprise.model.StateResponceModel;
import com.lanlevio.architenterprise.model.cart.CartModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout. The cart screen hands over the cart, its totals, the GST and COD settings and the
 * company bank account. The user fills the delivery address, picks a payment method and places the
 * order; the shipping charge comes from the server for the chosen state and the cart's weight.
 */
public class CreateOrderActivity extends BaseActivity implements View.OnClickListener {

    // Payment method codes as the order screens read them.
    private static final String PAYMENT_COD = "1";
    /**
     * Sent as payment_method, and compared with paymentMethod wherever a charge depends on the
     * method.
     */
    private static final String PAYMENT_ONLINE = "2";
    private static final String PAYMENT_BANK_TRANSFER = "3";

    @BindView(R.id.edt_full_name)
    TextInputEditText edt_full_name;
    @BindView(R.id.edt_mobile)
    TextInputEditText edt_mobile;
    @BindView(R.id.edt_mobile_alternative)
    TextInputEditText edt_mobile_alternative;
    @BindView(R.id.edt_email)
    TextInputEditText edt_email;
    @BindView(R.id.edt_address)
    TextInputEditText edt_address;
    @BindView(R.id.edt_landmark)
    TextInputEditText edt_landmark;
    @BindView(R.id.edt_city)
    TextInputEditText edt_city;
    @BindView(R.id.edt_pincode)
    TextInputEditText edt_pincode;
    @BindView(R.id.edt_state)
    AppCompatAutoCompleteTextView edt_state;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.edt_country)
    TextInputEditText edt_country;
    @BindView(R.id.edt_order_note)
    TextInputEditText edt_order_note;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.radio_btn_home_address)
    RadioButton radio_btn_home_address;
    @BindView(R.id.radio_btn_office_address)
    RadioButton radio_btn_office_address;
    @BindView(R.id.radio_group_payment)
    RadioGroup radio_group_payment;
    @BindView(R.id.radio_cod)
    RadioButton radio_cod;
    @BindView(R.id.radio_online)
    RadioButton radio_online;
    @BindView(R.id.radio_bank_transfer)
    RadioButton radio_bank_transfer;
    @BindView(R.id.txt_discount_cod)
    TextView txt_discount_cod;
    @BindView(R.id.txt_discount_online_payment)
    TextView txt_discount_online_payment;
    @BindView(R.id.txt_discount_bank_tran)
    TextView txt_discount_bank_tran;
    @BindView(R.id.linear_bank_details)
    LinearLayout linear_bank_details;
    @BindView(R.id.txt_bank)
    TextView txt_bank;
    @BindView(R.id.txt_account_type)
    TextView txt_account_type;
    @BindView(R.id.txt_account_name)
    TextView txt_account_name;
    @BindView(R.id.txt_account_number)
    TextView txt_account_number;
    @BindView(R.id.txt_ifsc)
    TextView txt_ifsc;
    @BindView(R.id.txt_branch)
    TextView txt_branch;
    @BindView(R.id.txt_total_prices)
    TextView txt_total_prices;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.txt_gst)
    TextView txt_gst;
    @BindView(R.id.txt_shipping_charge)
    TextView txt_shipping_charge;
    @BindView(R.id.txt_cod_title)
    TextView txt_cod_title;
    @BindView(R.id.txt_cod)
    TextView txt_cod;
    @BindView(R.id.txt_net_total)
    TextView txt_net_total;
    @BindView(R.id.txt_total_payment)
    TextView txt_total_payment;
    @BindView(R.id.txt_parsayal_payment)
    TextView txt_parsayal_payment;
    @BindView(R.id.txt_parsayal_payment_pending)
    TextView txt_parsayal_payment_pending;
    @BindView(R.id.txt_title_bootam)
    TextView txt_title_bootam;
    @BindView(R.id.relative_process_check)
    RelativeLayout relative_process_check;

    /**
     * Only the row ids are read here, joined into cart_ids when the order is placed.
     */
    private ArrayList<CartModel> cartItems;
    /**
     * Whole rupees read from the Intent. A missing extra reads as 0, so a missing setting turns
     * its feature off.
     */
    private int subTotal, resellerDiscount, onlinePaymentDiscount;
    /**
     * Passed to the server unchanged; when empty or null, "0" is sent.
     */
    private String totalShippingWeight;
    /**
     * GST in percent, applied only when gstApply is 1. The COD charge is already multiplied by the
     * cart's units; codPartialPercent is the advance part of a COD order when partial payment
     * applies.
     */
    private int gstPercent, gstApply, codFixRate, codFixRateApply, codChargeApply, codPartialPercent, partialPaymentApply;
    /**
     * Starts as COD to match radio_cod, which onCreate checks.
     */
    private String paymentMethod = PAYMENT_COD;
    /**
     * Entry i matches spinner position i + 1, because position 0 is the "Select State" row.
     */
    private ArrayList<StateModel> states = new ArrayList<>();
    /**
     * Null until the spinner selects a real state; onClick refuses to order while it is null.
     */
    private String stateId;
    /**
     * Null until the first good shipping answer; until then updateSummary counts shipping as 0.
     */
    private ShippingChargeModel shippingCharge;
    /**
     * Both are set only by updateSummary and sent by placeOrder as grandtotal and advance_payment.
     */
    private int netTotal, payNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        // Must run after setContentView and before any bound view is used below.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Checkout");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // The cart screen puts the cart list in as a Serializable under "cartmodel".
        cartItems = (ArrayList<CartModel>) intent.getSerializableExtra("cartmodel");
        subTotal = intent.getIntExtra("subTotal", 0);
        totalShippingWeight = intent.getStringExtra("totalShippingWeight");
        resellerDiscount = intent.getIntExtra("resellerDiscount", 0);
        onlinePaymentDiscount = intent.getIntExtra("onlinePaymentDiscount", 0);
        gstPercent = intent.getIntExtra("gst", 0);
        gstApply = intent.getIntExtra("dis_gst_charge_apply", 0);
        codFixRate = intent.getIntExtra("cod_fix_rate", 0);
        codFixRateApply = intent.getIntExtra("dis_cod_charge_fixed_rate_apply", 0);
        codChargeApply = intent.getIntExtra("cod_charge_apply", 0);
        codPartialPercent = intent.getIntExtra("cod_partialy_payment", 0);
        partialPaymentApply = intent.getIntExtra("dis_cod_charge_partialy_advanced_payment_apply", 0);

        txt_bank.setText("Bank :-" + intent.getStringExtra("bank"));
        txt_account_type.setText("Account Type :-" + intent.getStringExtra("account_type"));
        txt_account_name.setText("Account Name :- " + intent.getStringExtra("account_name"));
        txt_account_number.setText("A/c No :-" + intent.getStringExtra("account_number"));
        txt_ifsc.setText("IFSC :-" + intent.getStringExtra("ifsc"));
        txt_branch.setText("Branch :-" + intent.getStringExtra("branch"));

        // Runs before updateSummary; the summary does not depend on the address fields.
        fillAddressFromProfile();

        // The COD label shows only when the COD charge, its fixed rate and a positive amount all
        // apply, the same test updateSummary uses to add the charge.
        if (codChargeApply == 1 && codFixRateApply == 1 && codFixRate > 0) {
            txt_discount_cod.setText("COD charge ₹ " + codFixRate);
        }
        if (onlinePaymentDiscount > 0) {
            txt_discount_online_payment.setText("Pay online and save ₹ " + onlinePaymentDiscount);
        }
        txt_discount_bank_tran.setText("Transfer to our bank account");

        // Checked before the listener is set, so no callback fires here; the explicit
        // updateSummary call below does the first computation.
        radio_cod.setChecked(true);
        radio_group_payment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the group is cleared, falls back to COD.
                if (checkedId == R.id.radio_online) {
                    paymentMethod = PAYMENT_ONLINE;
                } else if (checkedId == R.id.radio_bank_transfer) {
                    paymentMethod = PAYMENT_BANK_TRANSFER;
                } else {
                    paymentMethod = PAYMENT_COD;
                }
                updateSummary();
            }
        });
        relative_process_check.setOnClickListener(this);
        updateSummary();

        // Without a network the states never load, so stateId cannot be set and the order cannot
        // be placed on this visit.
        if (AppUtils.isNetworkAvailable(this)) {
            loadStates();
        }
    }

    /**
     * Copies the saved profile into the form; city, landmark and state are left for the user.
     * ADDRESSTYPE "2" means office, the same code placeOrder sends as address_type.
     */
    private void fillAddressFromProfile() {
        edt_full_name.setText(PreferenceHelper.getString(getApplicationContext(), "USERNAME"));
        edt_mobile.setText(PreferenceHelper.getString(getApplicationContext(), "USERMOBILE"));
        edt_mobile_alternative.setText(PreferenceHelper.getString(getApplicationContext(), "SECOUNDMOBILE"));
        edt_email.setText(PreferenceHelper.getString(getApplicationContext(), "USEREMAIL"));
        edt_address.setText(PreferenceHelper.getString(getApplicationContext(), "ADDRESS"));
        edt_pincode.setText(PreferenceHelper.getString(getApplicationContext(), "PINCODE"));
        edt_country.setText(PreferenceHelper.getString(getApplicationContext(), "COUNTRY"));
        if ("2".equals(PreferenceHelper.getString(getApplicationContext(), "ADDRESSTYPE"))) {
            radio_btn_office_address.setChecked(true);
        } else {
            radio_btn_home_address.setChecked(true);
        }
    }

    /**
     * Recomputes the summary for the chosen payment method. Online payment takes its extra discount;
     * COD adds the COD charge and, with partial payment on, only the advance part is paid now.
     */
    private void updateSummary() {
        // Example, online: subTotal 1000, resellerDiscount 50, onlinePaymentDiscount 30 give a
        // discount of 80 and a taxable amount of 920; with COD the discount would be only 50.
        int discount = resellerDiscount + (PAYMENT_ONLINE.equals(paymentMethod) ? onlinePaymentDiscount : 0);
        int taxable = subTotal - discount;
        // The integer product comes first, then the float division and rounding: 920 × 18 / 100f =
        // 165.6, which rounds to 166.
        int gst = gstApply == 1 ? Math.round(taxable * gstPercent / 100f) : 0;
        int shipping = 0;
        if (shippingCharge != null) {
            // COD orders use the COD shipping rate and other methods the normal one.
            String charge = PAYMENT_COD.equals(paymentMethod) ? shippingCharge.getShippingChargeCod() : shippingCharge.getShippingCharge();
            // A charge must be a numeric string; empty or null counts as 0. Math.round rounds
            // "60.5" up to 61.
            shipping = TextUtils.isEmpty(charge) ? 0 : Math.round(Float.valueOf(charge));
        }
        // Added only for COD, and only when the charge and its fixed rate both apply.
        int cod = PAYMENT_COD.equals(paymentMethod) && codChargeApply == 1 && codFixRateApply == 1 ? codFixRate : 0;
        // COD example: taxable 950, GST 171, COD shipping 80 and COD charge 40 give a netTotal of
        // 1241.
        netTotal = taxable + gst + shipping + cod;
        boolean partial = PAYMENT_COD.equals(paymentMethod) && partialPaymentApply == 1;
        // With partial payment at 20 percent, 1241 × 20 / 100f = 248.2, which rounds to 248 paid
        // now and leaves 993 for delivery; otherwise everything is paid now.
        payNow = partial ? Math.round(netTotal * codPartialPercent / 100f) : netTotal;

        txt_total_prices.setText("₹ " + subTotal);
        txt_discount.setText("₹ " + discount);
        txt_gst.setText("₹ " + gst);
        txt_shipping_charge.setText("₹ " + shipping);
        txt_cod.setText("₹ " + cod);
        // The COD row and its title hide when no COD charge applies.
        txt_cod.setVisibility(cod > 0 ? View.VISIBLE : View.GONE);
        txt_cod_title.setVisibility(cod > 0 ? View.VISIBLE : View.GONE);
        txt_net_total.setText("₹ " + netTotal);
        txt_total_payment.setText("₹ " + payNow);
        txt_parsayal_payment.setText("Advance payment ₹ " + payNow);
        txt_parsayal_payment_pending.setText("Pay on delivery ₹ " + (netTotal - payNow));
        txt_parsayal_payment.setVisibility(partial ? View.VISIBLE : View.GONE);
        txt_parsayal_payment_pending.setVisibility(partial ? View.VISIBLE : View.GONE);
        // The company account shows only while bank transfer is chosen.
        linear_bank_details.setVisibility(PAYMENT_BANK_TRANSFER.equals(paymentMethod) ? View.VISIBLE : View.GONE);
        txt_title_bootam.setText("Place Order  ₹ " + payNow);
    }

    /**
     * Builds a new map on each call; both the header's name and its value come from string
     * resources.
     */
    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        return headers;
    }

    private void loadStates() {
        dialogHelper.show();
        apiService.getStates().enqueue(new Callback<StateResponceModel>() {
            @Override
            public void onResponse(Call<StateResponceModel> call, Response<StateResponceModel> response) {
                dialogHelper.dismiss();
                StateResponceModel model = response.body();
                // Success needs an HTTP 2xx status, a parsed body and code 200; anything else
                // shows the technical-error message.
                if (response.isSuccessful() && model != null && model.getCode() == 200) {
                    // states is replaced before setupStates builds both adapters from it, keeping
                    // the positions aligned.
                    states = new ArrayList<>(model.getData());
                    setupStates();
                } else {
                    showMessage(getString(R.string.technical_error));
                }
            }

            @Override
            public void onFailure(Call<StateResponceModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }

    /**
     * The spinner picks the state; the text field shows it and suggests names as the user types.
     * Each choice asks the server for the shipping charge to that state.
     */
    private void setupStates() {
        // Index 0 holds the placeholder, so names[i + 1] is states[i].
        final List<String> names = new ArrayList<>();
        names.add("Select State");
        for (StateModel state : states) {
            names.add(state.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Suggestions leave out the placeholder; subList is a view over names.
        edt_state.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names.subList(1, names.size())));
        edt_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen suggestion back to its spinner position, so the selection path
                // below does the rest. Where two states share a name, indexOf picks the first.
                spinner.setSelection(names.indexOf(parent.getItemAtPosition(position).toString()));
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder keeps whatever state was chosen before.
                if (position == 0) {
                    return;
                }
                StateModel state = states.get(position - 1);
                stateId = state.getId();
                // Passing false stops the text change from filtering and opening the suggestion
                // list.
                edt_state.setText(state.getName(), false);
                // Offline, stateId changes but shippingCharge keeps its value for the state chosen
                // before.
                if (AppUtils.isNetworkAvailable(CreateOrderActivity.this)) {
                    loadShippingCharge();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void loadShippingCharge() {
        dialogHelper.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("state_id", stateId);
        map.put("weight", TextUtils.isEmpty(totalShippingWeight) ? "0" : totalShippingWeight);
        apiService.getShippingCharge(headers(), map).enqueue(new Callback<ShippingChargeResponceModel>() {
            @Override
            public void onResponse(Call<ShippingChargeResponceModel> call, Response<ShippingChargeResponceModel> response) {
                dialogHelper.dismiss();
                ShippingChargeResponceModel model = response.body();
                // Only the first entry of the list is used.
                if (response.isSuccessful() && model != null && model.getShippingCharge() != null && !model.getShippingCharge().isEmpty()) {
                    shippingCharge = model.getShippingCharge().get(0);
                    updateSummary();
                } else {
                    // Shows the server's message when there is a body, else the technical-error
                    // text.
                    showMessage(model != null ? model.getMessage() : getString(R.string.technical_error));
                }
            }

            @Override
            public void onFailure(Call<ShippingChargeResponceModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == relative_process_check) {
            // The && chain stops at the first false, so only the first failed check counts. The
            // alternative mobile, email, landmark, country and note fields are not checked.
            if (validateNotEmpty(edt_full_name.getText().toString().trim(), "Enter full name")
                    && isValidMobile(edt_mobile.getText().toString().trim())
                    && validateNotEmpty(edt_address.getText().toString().trim(), "Enter address")
                    && validateNotEmpty(edt_city.getText().toString().trim(), "Enter city")
                    && validateNotEmpty(edt_pincode.getText().toString().trim(), "Enter pincode")
                    && validateNotEmpty(stateId == null ? "" : stateId, "Select State")
                    && AppUtils.isNetworkAvailable(this)) {
                placeOrder();
            }
        }
    }

    /**
     * Sends the address, the payment method, the totals shown and the cart rows being ordered. On
     * the order id returned the cart is empty, and the app goes back to its home screen.
     */
    private void placeOrder() {
        dialogHelper.show();
        // Joins the row ids with commas and no leading comma: ids 12 and 15 give "12,15".
        StringBuilder cartIds = new StringBuilder();
        for (CartModel item : cartItems) {
            cartIds.append(cartIds.length() == 0 ? "" : ",").append(item.getId());
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceHelper.getString(getApplicationContext(), "USERID"));
        map.put("cart_ids", cartIds.toString());
        map.put("fullname", edt_full_name.getText().toString().trim());
        map.put("cmobile", edt_mobile.getText().toString().trim());
        map.put("cmobile_secondary", edt_mobile_alternative.getText().toString().trim());
        map.put("email", edt_email.getText().toString().trim());
        map.put("address1", edt_address.getText().toString().trim());
        map.put("landmark_1", edt_landmark.getText().toString().trim());
        map.put("city", edt_city.getText().toString().trim());
        map.put("zipcode", edt_pincode.getText().toString().trim());
        map.put("state_id", stateId);
        map.put("state", edt_state.getText().toString().trim());
        map.put("country", edt_country.getText().toString().trim());
        // "2" for office and "1" for home, the same codes as the saved ADDRESSTYPE.
        map.put("address_type", radio_btn_office_address.isChecked() ? "2" : "1");
        map.put("order_note", edt_order_note.getText().toString().trim());
        map.put("payment_method", paymentMethod);
        // Both come from the last updateSummary. They are equal unless a COD order pays in part.
        map.put("grandtotal", String.valueOf(netTotal));
        map.put("advance_payment", String.valueOf(payNow));
        apiService.createOrder(headers(), map).enqueue(new Callback<OrderIdResponceModel>() {
            @Override
            public void onResponse(Call<OrderIdResponceModel> call, Response<OrderIdResponceModel> response) {
                dialogHelper.dismiss();
                OrderIdResponceModel model = response.body();
                // An order counts as placed only with HTTP 2xx, a body, code 200 and data present.
                if (response.isSuccessful() && model != null && model.getCode() == 200 && model.getData() != null) {
                    // Resets the saved cart count to match a cart the order has emptied.
                    PreferenceHelper.putInt(getApplicationContext(), "cart_count", 0);
                    PreferenceHelper.showToast(getApplicationContext(), model.getMessage());
                    // The flags clear the task, so Back cannot return to a checkout that is
                    // already done.
                    startActivity(new Intent(CreateOrderActivity.this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    showMessage(model != null ? model.getMessage() : getString(R.string.technical_error));
                }
            }

            @Override
            public void onFailure(Call<OrderIdResponceModel> call, Throwable t) {
                dialogHelper.dismiss();
                showMessage(getString(R.string.error));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes checkout and goes back to the cart.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
