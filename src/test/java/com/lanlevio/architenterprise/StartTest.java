/*
 * Checks where SplashActivity sends the user at start: to login, straight to main, to an update
 * dialog, or nowhere when the backend is down. Each test sets preferences or backend state before
 * the launch, so the splash meets them on its first run.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.SplashActivity;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start, from the launcher through the update and version checks. */
public class StartTest extends AppTest {

    @Test
    public void newUserIsSentToLogin() {
        SplashActivity splash = device.launch(SplashActivity.class);
        assertNotNull(splash.findViewById(R.id.image));
        device.await(LoginActivity.class);
    }

    @Test
    public void signedInOrSkippedUserGoesStraightToMain() {
        // SKIPLOGIN set before the launch stands for a user who chose to skip sign-in on an
        // earlier run.
        PreferenceHelper.putBoolean(RuntimeEnvironment.getApplication(), "SKIPLOGIN", true);
        device.launch(SplashActivity.class);
        device.await(MainActivity.class);
    }

    @Test
    public void oldVersionShowsTheUpdateDialogAndLogoutClearsTheSession() {
        PreferenceHelper.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
        // The version answer will report 2, which the app should treat as newer than itself. The
        // logout flag in that same answer should make the app clear ISLOGIN.
        server.setVersion(2);
        server.setLogout(true);
        SplashActivity splash = device.launch(SplashActivity.class);
        device.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Update your application from play store", shadowOf(dialog).getMessage().toString());
        // The session is already gone while the dialog is up, before any button is pressed.
        assertFalse(PreferenceHelper.getBoolean(splash, "ISLOGIN"));
        assertTrue(splash == device.top());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button should send a view intent for the store page. Device only records
        // intents for other apps in external, so the test waits for one to appear there.
        device.waitFor(() -> !device.external.isEmpty());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlevio.architenterprise",
                device.external.get(0).getDataString());
    }

    @Test
    public void serverDownLeavesTheSplashWithTheErrorMessage() {
        // With the backend stopped, the version request cannot connect. The splash is expected to
        // show the generic error toast and not move on to another screen.
        server.stop();
        SplashActivity splash = device.launch(SplashActivity.class);
        device.waitFor(() -> toast() != null);
        assertEquals(splash.getString(R.string.error), toast());
        assertTrue(splash == device.top());
    }
}
