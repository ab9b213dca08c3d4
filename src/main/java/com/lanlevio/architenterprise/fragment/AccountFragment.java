/*
 * Shows the signed-in user's name and mobile number from stored preferences and routes taps on the
 * account screen's rows to other screens or web pages. onCreateView inflates the layout, binds the
 * views through ButterKnife and fills them in setupViews. onResume repeats the same fill, so
 * values written to preferences while another activity was in front appear on return. Login state
 * is read through the PreferenceHelper keys ISLOGIN, USERNAME, USERMOBILE and USERTYPE, and logout
 * clears that store. The favourites row either swaps in FevouriteFragment or starts a login for
 * result, and onActivityResult turns a successful login into the same swap.
 */
package com.lanlevio.architenterprise.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.EditProfileActivity;
import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.util.PreferenceHelper;

public class AccountFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.txt_user_name)
    TextView txt_user_name;

    @BindView(R.id.txt_mobile_number)
    TextView txt_mobile_number;

    @BindView(R.id.img_edit_profile)
    ImageView img_edit_profile;

    @BindView(R.id.relative_my_order)
    RelativeLayout relative_my_order;

    @BindView(R.id.relative_fevouritelist)
    RelativeLayout relative_fevouritelist;

    @BindView(R.id.relative_privacy_police)
    RelativeLayout relative_privacy_police;

    @BindView(R.id.relative_tearm_condiction)
    RelativeLayout relative_tearm_condiction;

    @BindView(R.id.relative_refund_cancellation)
    RelativeLayout relative_refund_cancellation;

    @BindView(R.id.relative_contact_us)
    RelativeLayout relative_contact_us;

    @BindView(R.id.relative_logout)
    RelativeLayout relative_logout;

    @BindView(R.id.relative_details)
    RelativeLayout relative_details;

    /**
     * Must run after ButterKnife.bind, because every field read here is assigned by that binding;
     * the view parameter itself is not used. When logged out, the details block and the logout row
     * are hidden; when logged in, the details block keeps the visibility the layout gives it.
     */
    private void setupViews(View view) {
        if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
            txt_user_name.setText(PreferenceHelper.getString(getContext(), "USERNAME"));
            txt_mobile_number.setText(PreferenceHelper.getString(getContext(), "USERMOBILE"));
            // USERTYPE "1" marks a reseller, so a stored name "user" is shown as "user
            // (Reseller)"; any other value leaves the name as stored.
            if(PreferenceHelper.getString(getContext(), "USERTYPE").equalsIgnoreCase("1")){
                txt_user_name.setText(txt_user_name.getText().toString() + " (Reseller)");
            }
            relative_logout.setVisibility(View.VISIBLE);
        } else {
            relative_details.setVisibility(View.GONE);
            relative_logout.setVisibility(View.GONE);
        }

        relative_my_order.setOnClickListener(this);
        // The order and favourites rows are hidden whatever the login state, even though both
        // still get this fragment as their listener.
        relative_my_order.setVisibility(View.GONE);
        relative_fevouritelist.setVisibility(View.GONE);
        relative_fevouritelist.setOnClickListener(this);
        relative_privacy_police.setOnClickListener(this);
        relative_tearm_condiction.setOnClickListener(this);
        relative_refund_cancellation.setOnClickListener(this);
        relative_contact_us.setOnClickListener(this);
        relative_logout.setOnClickListener(this);
        img_edit_profile.setOnClickListener(this);


    }

    // 123 is the login request started from the favourite list
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Any other request code, or a login that ends with RESULT_CANCELED, leaves the account
        // screen unchanged.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            replaceFragment(new FevouriteFragment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        setupViews(view);
        return view;
    }

    /**
     * Swaps the content of fragment_container with a fade and does not add the swap to the back
     * stack, so Back does not undo it. commitAllowingStateLoss lets the swap run even after state
     * was saved, for example when it is called from onActivityResult, but such a transaction can
     * be lost if the state is restored.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * One listener serves every clickable row; the branches tell them apart by comparing the view
     * reference with the bound fields.
     */
    @Override
    public void onClick(View view) {
        // Stays null for the order and favourites branches, which handle the tap themselves; the
        // null check below then skips startActivity.
        Intent intent = null;
        if (view == relative_my_order) {
            // no action for the order list
        } else if (view == relative_fevouritelist) {
            if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
                replaceFragment(new FevouriteFragment());
            } else {
                // This request code must stay equal to the 123 checked in onActivityResult, or a successful login
                // will not open the favourites.
                startActivityForResult(new Intent(getContext(), LoginActivity.class), 123);
            }

        } else if (view == relative_privacy_police) {
            // Each policy row opens its page with an ACTION_VIEW intent, so the system chooses the
            // app that shows it.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://shop.example/privacy"));
        } else if (view == relative_tearm_condiction) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://shop.example/terms-condition"));
        } else if (view == relative_refund_cancellation) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://shop.example/shipping"));
        } else if (view == relative_contact_us) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://shop.example/contact"));
        } else if (view == relative_logout) {
            PreferenceHelper.clear(getContext());
            // Preferences are cleared first, so ISLOGIN reads false afterwards. NEW_TASK together
            // with CLEAR_TASK finishes the task's existing activities, which leaves the login
            // screen as the only one.
            intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (view == img_edit_profile) {
            intent = new Intent(getContext(), EditProfileActivity.class);
        }

        if (intent == null) {
            return;
        }

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bound fields are valid here because onCreateView always runs before onResume in the
        // fragment lifecycle.
        if (PreferenceHelper.getBoolean(getContext(), "ISLOGIN")) {
            txt_user_name.setText(PreferenceHelper.getString(getContext(), "USERNAME"));
            txt_mobile_number.setText(PreferenceHelper.getString(getContext(), "USERMOBILE"));
            if(PreferenceHelper.getString(getContext(), "USERTYPE").equalsIgnoreCase("1")){
                txt_user_name.setText(txt_user_name.getText().toString() + " (Reseller)");
            }
            relative_logout.setVisibility(View.VISIBLE);
        } else {
            relative_details.setVisibility(View.GONE);
            relative_logout.setVisibility(View.GONE);
        }
    }
}
