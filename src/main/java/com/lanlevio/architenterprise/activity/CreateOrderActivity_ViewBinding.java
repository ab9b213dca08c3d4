/*
 * Binds CreateOrderActivity's forty-one view fields from a root view, one lookup per id. The views
 * cover the address form, the payment method choice, the price breakdown and the bank details
 * panel. Utils.findRequiredViewAsType throws an exception naming the field when an id is missing
 * from the layout or the view there has another type. The whole checkout layout therefore has to
 * contain every one of these ids. unbind is empty, so the activity keeps its references after
 * unbinding.
 */
package com.lanlevio.architenterprise.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlevio.architenterprise.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    // The string argument in each lookup is used only in the error message when the lookup fails.
    target.txt_parsayal_payment_pending = Utils.findRequiredViewAsType(source, R.id.txt_parsayal_payment_pending, "field 'txt_parsayal_payment_pending'", TextView.class);
    // These text inputs hold the delivery contact and address details.
    target.edt_full_name = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'edt_full_name'", TextInputEditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", TextInputEditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", TextInputEditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", TextInputEditText.class);
    target.edt_landmark = Utils.findRequiredViewAsType(source, R.id.edt_landmark, "field 'edt_landmark'", TextInputEditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", TextInputEditText.class);
    target.edt_pincode = Utils.findRequiredViewAsType(source, R.id.edt_pincode, "field 'edt_pincode'", TextInputEditText.class);
    // The state field is the only autocomplete view, unlike the other address inputs.
    target.edt_state = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edt_state'", AppCompatAutoCompleteTextView.class);
    target.edt_country = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edt_country'", TextInputEditText.class);
    // Three radio buttons, one for each payment method offered.
    target.radio_cod = Utils.findRequiredViewAsType(source, R.id.radio_cod, "field 'radio_cod'", RadioButton.class);
    target.radio_online = Utils.findRequiredViewAsType(source, R.id.radio_online, "field 'radio_online'", RadioButton.class);
    target.radio_bank_transfer = Utils.findRequiredViewAsType(source, R.id.radio_bank_transfer, "field 'radio_bank_transfer'", RadioButton.class);
    // One discount label for each payment method, in the same order as the radio buttons.
    target.txt_discount_cod = Utils.findRequiredViewAsType(source, R.id.txt_discount_cod, "field 'txt_discount_cod'", TextView.class);
    target.txt_discount_online_payment = Utils.findRequiredViewAsType(source, R.id.txt_discount_online_payment, "field 'txt_discount_online_payment'", TextView.class);
    target.txt_discount_bank_tran = Utils.findRequiredViewAsType(source, R.id.txt_discount_bank_tran, "field 'txt_discount_bank_tran'", TextView.class);
    // These labels make up the price breakdown on the checkout screen.
    target.txt_total_prices = Utils.findRequiredViewAsType(source, R.id.txt_total_prices, "field 'txt_total_prices'", TextView.class);
    target.txt_gst = Utils.findRequiredViewAsType(source, R.id.txt_gst, "field 'txt_gst'", TextView.class);
    target.txt_shipping_charge = Utils.findRequiredViewAsType(source, R.id.txt_shipping_charge, "field 'txt_shipping_charge'", TextView.class);
    target.txt_total_payment = Utils.findRequiredViewAsType(source, R.id.txt_total_payment, "field 'txt_total_payment'", TextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    // This id matches the one CartListActivity uses for its own proceed button, but here it is
    // looked up in this activity's layout.
    target.relative_process_check = Utils.findRequiredViewAsType(source, R.id.relative_process_check, "field 'relative_process_check'", RelativeLayout.class);
    // The alternative mobile field is bound separately from the main address inputs.
    target.edt_mobile_alternative = Utils.findRequiredViewAsType(source, R.id.edt_mobile_alternative, "field 'edt_mobile_alternative'", TextInputEditText.class);
    // This group holds the home and office address choices bound just below.
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.radio_btn_home_address = Utils.findRequiredViewAsType(source, R.id.radio_btn_home_address, "field 'radio_btn_home_address'", RadioButton.class);
    target.radio_btn_office_address = Utils.findRequiredViewAsType(source, R.id.radio_btn_office_address, "field 'radio_btn_office_address'", RadioButton.class);
    // This group holds the payment radio buttons bound above.
    target.radio_group_payment = Utils.findRequiredViewAsType(source, R.id.radio_group_payment, "field 'radio_group_payment'", RadioGroup.class);
    target.txt_cod_title = Utils.findRequiredViewAsType(source, R.id.txt_cod_title, "field 'txt_cod_title'", TextView.class);
    target.txt_cod = Utils.findRequiredViewAsType(source, R.id.txt_cod, "field 'txt_cod'", TextView.class);
    // The only Spinner in the layout.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.txt_net_total = Utils.findRequiredViewAsType(source, R.id.txt_net_total, "field 'txt_net_total'", TextView.class);
    target.txt_parsayal_payment = Utils.findRequiredViewAsType(source, R.id.txt_parsayal_payment, "field 'txt_parsayal_payment'", TextView.class);
    // These labels show the bank details that CartListActivity passes in as intent extras.
    target.txt_bank = Utils.findRequiredViewAsType(source, R.id.txt_bank, "field 'txt_bank'", TextView.class);
    target.txt_account_type = Utils.findRequiredViewAsType(source, R.id.txt_account_type, "field 'txt_account_type'", TextView.class);
    target.txt_account_name = Utils.findRequiredViewAsType(source, R.id.txt_account_name, "field 'txt_account_name'", TextView.class);
    target.txt_account_number = Utils.findRequiredViewAsType(source, R.id.txt_account_number, "field 'txt_account_number'", TextView.class);
    target.txt_ifsc = Utils.findRequiredViewAsType(source, R.id.txt_ifsc, "field 'txt_ifsc'", TextView.class);
    target.txt_branch = Utils.findRequiredViewAsType(source, R.id.txt_branch, "field 'txt_branch'", TextView.class);
    // The container for the bank detail labels.
    target.linear_bank_details = Utils.findRequiredViewAsType(source, R.id.linear_bank_details, "field 'linear_bank_details'", LinearLayout.class);
    // The order note field.
    target.edt_order_note = Utils.findRequiredViewAsType(source, R.id.edt_order_note, "field 'edt_order_note'", TextInputEditText.class);
    target.txt_title_bootam = Utils.findRequiredViewAsType(source, R.id.txt_title_bootam, "field 'txt_title_bootam'", TextView.class);
  }
  /**
   * Nothing is released here; the bound views stay referenced by the activity.
   */
  @Override
  public void unbind() {
  }
}
