/*
 * Runs the app against a real shop server for the screen tests. Before each test it starts a
 * ShopServer from the seed file on a port the system picks, points the app at it through the
 * api.base.url system property and builds a fresh Device. After each test it settles, closes the
 * device and stops the server, in that order. Subclasses act only by tapping and typing, then use
 * the helpers here, which poll conditions through device.waitFor instead of sleeping. They check
 * results both on screen and by calling the server directly.
 */
package com.lanlevio.architenterprise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.RetrofitClient;

import backend.ShopServer;

import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.SplashActivity;

import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Each test gets a fresh shop server on a free port and a device that opens the app from its
 * launcher, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** What a screen shows when the server answers with an error status. */
    protected static final String TECHNICAL_ERROR = "Technical error. Please try again later.";

    protected ShopServer server;
    protected Device device;

    @Before
    public void startServerAndDevice() throws Exception {
        server = new ShopServer(Paths.get("stubs/data/shop.json"));
        server.start(0);
        // This is set before the device is built and before any screen launches, so this test's
        // calls go to this test's server.
        System.setProperty("api.base.url", server.baseUrl());
        device = new Device();
    }

    /**
     * Lets the calls this test's screens made come back and run, then closes the screens, so that
     * nothing of this test (a late answer, a snackbar in the app-wide queue) reaches the next one.
     */
    @After
    public void stopServer() {
        settle();
        device.close();
        server.stop();
    }

    /** Waits until every call the screens made has come back and its answer has run. */
    protected void settle() {
        Dispatcher calls = ((OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher();
        // Both conditions must hold together. A call leaves the dispatcher's counts before its
        // answer, which is posted to the main looper, has run, so an empty dispatcher alone could
        // end the wait too early.
        device.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Starts at the splash screen and signs in with the seed user: lands on the home screen. */
    protected MainActivity signIn() {
        return signIn("9876543210", "secret1");
    }

    protected MainActivity signIn(String mobile, String password) {
        device.launch(SplashActivity.class);
        LoginActivity login = device.await(LoginActivity.class);
        type(login, R.id.edt_mobile, mobile);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return device.await(MainActivity.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity's snackbar shows that message. */
    protected void assertSnackbar(Activity activity, String message) {
        device.waitFor(() -> message.equals(snackbar(activity)));
    }

    protected static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // This returns null while no snackbar is showing, so a wait for a message keeps polling
        // instead of throwing.
        return text == null ? null : text.getText().toString();
    }

    /** Waits until the list has that row, scrolls to it and returns it. */
    protected View row(RecyclerView list, int position) {
        // The count is awaited first because the row may only arrive with a later page. After the
        // scroll it waits again, because the view holder exists only once the list has laid out
        // that position.
        device.waitFor(() -> count(list) > position);
        list.scrollToPosition(position);
        device.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scrolls to the end of the list, where the next page is asked for and fails, then scrolls
     * back to the end until the list holds all its items.
     */
    protected void scrollPastAFailedPage(RecyclerView list, int all) {
        // For example, HomeTest has 6 of 10 items with page 2 failing. This scroll hits the end
        // and that request fails, and settle lets the failure run. The small scroll up and back
        // down then reaches the end again, so the page is asked for once more and the count
        // reaches 10.
        list.scrollBy(0, 10000);
        settle();
        list.scrollBy(0, -50);
        list.scrollBy(0, 10000);
        device.waitFor(() -> count(list) == all);
    }

    protected int count(RecyclerView list) {
        // There is no adapter until the first answer arrives, so the count is 0 and waits on it
        // stay false rather than throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
