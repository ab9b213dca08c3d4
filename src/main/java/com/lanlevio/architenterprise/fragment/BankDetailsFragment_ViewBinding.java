/*
 * Fills the seven view fields of BankDetailsFragment from its inflated fragment_bankdetails view,
 * looking each one up by ID and checking its class. A missing ID or a wrong type makes
 * findRequiredViewAsType throw with the field's name, so the layout and the @BindView IDs must
 * stay in step.
 */
package com.lanlevio.architenterprise.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class BankDetailsFragment_ViewBinding implements Unbinder {
    public BankDetailsFragment_ViewBinding(BankDetailsFragment bankdetailsFragment, View view) {

        bankdetailsFragment.txt_bank= Utils.findRequiredViewAsType(view, R.id.txt_bank, "field 'txt_bank'", TextView.class);
        bankdetailsFragment.txt_account_type  = Utils.findRequiredViewAsType(view, R.id.txt_account_type, "field 'txt_account_type'", TextView.class);
        bankdetailsFragment.txt_account_name  = Utils.findRequiredViewAsType(view, R.id.txt_account_name, "field 'txt_account_name'", TextView.class);
        bankdetailsFragment.txt_account_number  = Utils.findRequiredViewAsType(view, R.id.txt_account_number, "field 'txt_account_number'", TextView.class);
        bankdetailsFragment.txt_ifsc = Utils.findRequiredViewAsType(view, R.id.txt_ifsc, "field 'txt_ifsc'", TextView.class);
        bankdetailsFragment.txt_branch  = Utils.findRequiredViewAsType(view, R.id.txt_branch, "field 'txt_branch'", TextView.class);
        bankdetailsFragment.linear_bank_details  = Utils.findRequiredViewAsType(view, R.id.linear_bank_details, "field 'linear_bank_details'", LinearLayout.class);
    }

    /**
     * Clears nothing; the next bind overwrites the fields.
     */
    @Override
    public void unbind() {
    }
}
