/*
 * Assigns each view field of AccountFragment from the inflated fragment_account view, when
 * ButterKnife.bind(this, view) is called in AccountFragment.onCreateView. Each lookup goes by
 * resource ID and is checked against the expected class. findRequiredViewAsType throws, quoting
 * the field name, if the ID is absent or the view is of another type. For that reason the fields
 * must stay accessible from this class, and every @BindView ID must exist in the layout.
 */
package com.lanlevio.architenterprise.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.architenterprise.R;

public class AccountFragment_ViewBinding implements Unbinder {

    /**
     * Runs once per bind. The view argument is the root returned by inflate, so an ID outside that
     * tree fails the lookup.
     */
    public AccountFragment_ViewBinding(AccountFragment accountFragment, View view) {

        accountFragment.txt_user_name = Utils.findRequiredViewAsType(view, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);

        accountFragment.txt_mobile_number = Utils.findRequiredViewAsType(view, R.id.txt_mobile_number, "field 'txt_mobile_number'", TextView.class);

        accountFragment.img_edit_profile = Utils.findRequiredViewAsType(view, R.id.img_edit_profile, "field 'img_edit_profile'", ImageView.class);
        accountFragment.relative_my_order = Utils.findRequiredViewAsType(view, R.id.relative_my_order, "field 'relative_my_order'", RelativeLayout.class);
        accountFragment.relative_fevouritelist = Utils.findRequiredViewAsType(view, R.id.relative_fevouritelist, "field 'relative_fevouritelist'", RelativeLayout.class);
        accountFragment.relative_privacy_police = Utils.findRequiredViewAsType(view, R.id.relative_privacy_police, "field 'relative_privacy_police'", RelativeLayout.class);
        accountFragment.relative_tearm_condiction = Utils.findRequiredViewAsType(view, R.id.relative_tearm_condiction, "field 'relative_tearm_condiction'", RelativeLayout.class);
        accountFragment.relative_refund_cancellation = Utils.findRequiredViewAsType(view, R.id.relative_refund_cancellation, "field 'relative_refund_cancellation'", RelativeLayout.class);
        accountFragment.relative_contact_us = Utils.findRequiredViewAsType(view, R.id.relative_contact_us, "field 'relative_contact_us'", RelativeLayout.class);
        accountFragment.relative_logout = Utils.findRequiredViewAsType(view, R.id.relative_logout, "field 'relative_logout'", RelativeLayout.class);
        accountFragment.relative_details = Utils.findRequiredViewAsType(view, R.id.relative_details, "field 'relative_details'", RelativeLayout.class);
    }

    /**
     * Leaves the fields untouched; the next bind overwrites them.
     */
    @Override
    public void unbind() {
    }
}
