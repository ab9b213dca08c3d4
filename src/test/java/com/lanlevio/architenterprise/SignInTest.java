/*
 * Drives the login screen on the simulated device and checks each outcome in three places: on
 * screen, in the stored preferences and in the backend's own records. Each test launches
 * SplashActivity, waits for LoginActivity, fills fields and presses btn_login. A rejected form is
 * expected to leave LoginActivity on top with a snackbar. An accepted one should open the next
 * activity, which await polls for until it is on top, for at most 15 s. Backend records are read
 * with server.call, which asks the backend directly rather than through the app.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.SplashActivity;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Sign in, register, and browse as a guest until an action needs an account. */
public class SignInTest extends AppTest {

    @Test
    public void signInStoresTheProfileAndOpensMain() {
        MainActivity main = signIn();
        assertEquals("1", PreferenceHelper.getString(main, "USERID"));
        assertEquals("asha@example.com", PreferenceHelper.getString(main, "USEREMAIL"));
        assertTrue(PreferenceHelper.getBoolean(main, "ISLOGIN"));
        // USERNAME is polled with waitFor instead of being asserted at once, so the test also
        // passes if the name is stored a little after MainActivity opens.
        device.waitFor(() -> "Asha Patel".equals(PreferenceHelper.getString(main, "USERNAME")));
    }

    @Test
    public void signInChecksItsFieldsAndThePassword() {
        device.launch(SplashActivity.class);
        LoginActivity login = device.await(LoginActivity.class);
        // A five-digit number must fail the mobile check. The next step types ten digits with the
        // password still empty, so it gets past that check and stops at the password one.
        type(login, R.id.edt_mobile, "12345");
        login.findViewById(R.id.btn_login).performClick();
        assertSnackbar(login, login.getString(R.string.enter_mobile_number));

        type(login, R.id.edt_mobile, "9876543210");
        login.findViewById(R.id.btn_login).performClick();
        assertSnackbar(login, login.getString(R.string.enter_password));

        // A wrong password reaches the backend, whose login answers code 400 with exactly this
        // message. The app is expected to show that text unchanged and to stay on LoginActivity.
        type(login, R.id.edt_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        assertSnackbar(login, "Invalid mobile number or password");
        assertTrue(device.top() == login);

        // The keyboard's Go key sends no key event; it submits nothing.
        ((EditText) login.findViewById(R.id.edt_password)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(device.top() == login);
    }

    @Test
    public void registerWithACountryPickedFromTheSearchableList() {
        device.launch(SplashActivity.class);
        LoginActivity login = device.await(LoginActivity.class);
        // After the register title is tapped, the same btn_login submits a registration, and an
        // empty name is expected to be the first thing it rejects.
        login.findViewById(R.id.relative_register_title).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertSnackbar(login, login.getString(R.string.enter_name));
        type(login, R.id.edt_name, "Ravi Kumar");
        // An address with no dot after the @ is expected to fail the email check, even though
        // every other part is filled.
        type(login, R.id.edt_email, "ravi@example");
        login.findViewById(R.id.btn_login).performClick();
        assertSnackbar(login, "Not Valid Email");

        login.findViewById(R.id.txt_country).performClick();
        Dialog countries = ShadowDialog.getLatestDialog();
        ((EditText) countries.findViewById(R.id.edt_search)).setText("nep");
        RecyclerView list = countries.findViewById(R.id.recyclerview_country_list);
        assertEquals(1, count(list));
        tap(list, row(list, 0));
        assertEquals("+ 977", text(login.findViewById(android.R.id.content), R.id.txt_country));

        type(login, R.id.edt_email, "ravi@example.com");
        type(login, R.id.edt_mobile, "9123456780");
        type(login, R.id.edt_password, "pass99");
        login.findViewById(R.id.btn_login).performClick();
        device.await(MainActivity.class);
        // The backend's register stores the country field as sent, and its login returns the
        // stored user without the password. This therefore proves that the country picked in the
        // dialog went out in the request as "nepal".
        JsonObject answer = server.call("login", Map.of("username", "9123456780", "password", "pass99"));
        assertEquals("nepal", answer.getAsJsonObject("data").get("country").getAsString());
    }

    @Test
    public void guestIsSentToLoginForTheCartAndComesBackToIt() {
        device.launch(SplashActivity.class);
        LoginActivity login = device.await(LoginActivity.class);
        login.findViewById(R.id.txt_skip).performClick();
        MainActivity main = device.await(MainActivity.class);
        // cart_badge may not exist yet when MainActivity first shows, so it is waited for. The
        // click then goes to its parent view, not to the badge itself.
        device.waitFor(() -> main.findViewById(R.id.cart_badge) != null);
        ((View) main.findViewById(R.id.cart_badge).getParent()).performClick();

        // A guest who taps the cart is expected to be sent to sign in. After signing in, the app
        // should continue to CartListActivity, not fall back to MainActivity.
        LoginActivity again = device.await(LoginActivity.class);
        type(again, R.id.edt_mobile, "9876543210");
        type(again, R.id.edt_password, "secret1");
        again.findViewById(R.id.btn_login).performClick();
        device.await(CartListActivity.class);
    }

    /** A finger tap on a list row, for lists that listen to touches rather than clicks. */
    static void tap(RecyclerView list, View row) {
        // x and y are the row's centre in its parent's coordinates, since getX and getY are
        // relative to the parent. UP follows DOWN by 50 ms, so the touch reads as a short tap, not
        // a long press.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
