package com.lanlevio.architenterprise.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.lanlevio.architenterprise.R;

public class AccountFragment_ViewBinding implements Unbinder {

    public AccountFragment_ViewBinding(AccountFragment accountFragment, View view) {

        // The quoted text names the target field and should be kept in step when a field is
        // renamed.
        accountFragment.txt_user_name = a_2.c(view, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);

        accountFragment.txt_mobile_number = a_2.c(view, R.id.txt_mobile_number, "field 'txt_mobile_number'", TextView.class);

        accountFragment.img_edit_profile = a_2.c(view, R.id.img_edit_profile, "field 'img_edit_profile'", ImageView.class);
        accountFragment.relative_my_order = a_2.c(view, R.id.relative_my_order, "field 'relative_my_order'", RelativeLayout.class);
        accountFragment.relative_fevouritelist = a_2.c(view, R.id.relative_fevouritelist, "field 'relative_fevouritelist'", RelativeLayout.class);
        accountFragment.relative_privacy_police = a_2.c(view, R.id.relative_privacy_police, "field 'relative_privacy_police'", RelativeLayout.class);
        accountFragment.relative_tearm_condiction = a_2.c(view, R.id.relative_tearm_condiction, "field 'relative_tearm_condiction'", RelativeLayout.class);
        accountFragment.relative_refund_cancellation = a_2.c(view, R.id.relative_refund_cancellation, "field 'relative_refund_cancellation'", RelativeLayout.class);
        accountFragment.relative_contact_us = a_2.c(view, R.id.relative_contact_us, "field 'relative_contact_us'", RelativeLayout.class);
        accountFragment.relative_logout = a_2.c(view, R.id.relative_logout, "field 'relative_logout'", RelativeLayout.class);
        accountFragment.relative_details = a_2.c(view, R.id.relative_details, "field 'relative_details'", RelativeLayout.class);
    }

}
