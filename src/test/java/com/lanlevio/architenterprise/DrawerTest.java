/*
 * Exercises the drawer, an ExpandableListView whose adapter appears once the categories load.
 * openDrawer signs in, optionally as another user, and waits for that adapter. tapEntry then
 * clicks a group by its flat position. Group indexes are fixed: Home, the three categories, then
 * the fixed entries, and a reseller gets one extra entry before Logout.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.model.MenuModel;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's entries, the bank details among them, and back on the home screen. */
public class DrawerTest extends AppTest {

    private MainActivity main;
    private ExpandableListView drawer;

    /** Taps a drawer entry: 0 is Home, then the three categories, then the fixed entries. */
    private void tapEntry(int group) {
        // Header views come first among the flat positions, so their count is added to the group
        // index. This holds while no group above is expanded.
        int flat = drawer.getHeaderViewsCount() + group;
        drawer.performItemClick(drawer.getAdapter().getView(flat, null, drawer), flat, flat);
    }

    private void openDrawer() {
        openDrawer("9876543210", "secret1");
    }

    private void openDrawer(String mobile, String password) {
        main = signIn(mobile, password);
        drawer = main.findViewById(R.id.expandableListView);
        device.waitFor(() -> drawer.getExpandableListAdapter() != null);
    }

    @Test
    public void bankDetailsEntryShowsTheCompanyAccount() {
        openDrawer();
        // Group 6 is Bank Details.
        tapEntry(6);
        device.waitFor(() -> main.findViewById(R.id.linear_bank_details) != null
                && main.findViewById(R.id.linear_bank_details).getVisibility() == View.VISIBLE);
        View page = main.findViewById(android.R.id.content);
        assertEquals("Bank :-State Bank", text(page, R.id.txt_bank));
        assertEquals("A/c No :-000123456789", text(page, R.id.txt_account_number));
        assertEquals("Bank Details", main.findViewById(R.id.toolbar) == null ? null
                : ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void shareDialAndWebEntriesLeaveTheAppAndLogoutEndsTheSession() {
        openDrawer();
        // Groups 11, 13 and 8 are share, dial and the privacy page. Each one leaves the app, and
        // device.external records the intents in tap order.
        tapEntry(11);
        tapEntry(13);
        tapEntry(8);
        device.waitFor(() -> device.external.size() == 3);
        Intent share = device.external.get(0);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.lanlevio.architenterprise"));
        assertEquals("tel:+91 5550100123", device.external.get(1).getDataString());
        assertEquals("http://store.example/privacy", device.external.get(2).getDataString());

        // For this user, group 14 is Logout. It clears the ISLOGIN flag and returns to the login
        // screen.
        tapEntry(14);
        assertFalse(PreferenceHelper.getBoolean(device.await(LoginActivity.class), "ISLOGIN"));
    }

    @Test
    public void aResellersDrawerListsTheirEntryBeforeLogout() {
        openDrawer("9000000002", "seller2");
        // For this reseller, the extra entry pushes Logout to group 15.
        assertEquals("Add/Edit Reseller", ((MenuModel) drawer.getExpandableListAdapter().getGroup(14)).menuName);
        assertEquals("Logout", ((MenuModel) drawer.getExpandableListAdapter().getGroup(15)).menuName);
        tapEntry(15);
        assertFalse(PreferenceHelper.getBoolean(device.await(LoginActivity.class), "ISLOGIN"));
    }

    @Test
    public void aServerErrorForTheCategoriesIsShownAndLeavesTheDrawerEmpty() {
        // The drawer's groups come from the categories call, so failing that call shows the error
        // snackbar and leaves the adapter unset.
        server.failNext("categories", 500);
        main = signIn();
        assertSnackbar(main, TECHNICAL_ERROR);
        settle();
        assertNull(((ExpandableListView) main.findViewById(R.id.expandableListView)).getExpandableListAdapter());
    }

    @Test
    public void backOnTheHomeScreenAsksBeforeLeaving() {
        openDrawer();
        // Back on the home screen opens a confirm dialog instead of leaving, and tvDone confirms
        // and finishes the activity.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.message_exit_app), text(exit.findViewById(R.id.tvOne).getRootView(), R.id.tvOne));
        exit.findViewById(R.id.tvDone).performClick();
        assertTrue(main.isFinishing());
    }
}
