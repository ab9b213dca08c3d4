/*
 * Drives the account tab against the test server: it opens the tab after signing in, edits the
 * profile, and reads user 1's profile back from the server to check what was saved. Failures are
 * injected once with failNext to check the error messages and retries, and each step waits on a
 * condition through device.waitFor.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lanlevio.architenterprise.activity.EditProfileActivity;
import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import org.junit.Test;

import java.util.Map;

/** The account tab, editing the profile, the info pages and logging out. */
public class AccountTest extends AppTest {

    private MainActivity openAccount() {
        MainActivity main = signIn();
        // Waits until the signed-in name has been stored, then clicks the fourth child (index 3)
        // of the bottom navigation to open the account tab.
        device.waitFor(() -> "Asha Patel".equals(PreferenceHelper.getString(main, "USERNAME")));
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        device.waitFor(() -> main.findViewById(R.id.txt_user_name) != null);
        return main;
    }

    @Test
    public void editedProfileIsSavedOnTheServer() {
        MainActivity main = openAccount();
        assertEquals("Asha Patel", text(main.findViewById(android.R.id.content), R.id.txt_user_name));
        assertEquals("9876543210", text(main.findViewById(android.R.id.content), R.id.txt_mobile_number));
        main.findViewById(R.id.img_edit_profile).performClick();

        EditProfileActivity edit = device.await(EditProfileActivity.class);
        View form = edit.findViewById(android.R.id.content);
        // The form fills in asynchronously, so the city field serves as the signal that the
        // profile has arrived; the mobile field is expected to stay disabled.
        device.waitFor(() -> "Pune".equals(text(form, R.id.edt_city)));
        assertEquals("9876543210", text(form, R.id.edt_mobile));
        assertFalse(edit.findViewById(R.id.edt_mobile).isEnabled());
        Spinner states = edit.findViewById(R.id.spinner);
        device.waitFor(() -> states.getAdapter() != null);
        // Picks spinner position 3, which the server check below expects to be Karnataka in the
        // state list the server returned; setSelection is called only after the adapter exists.
        states.setSelection(3);
        type(edit, R.id.edt_city, "Bengaluru");
        edit.findViewById(R.id.btn_save_profile).performClick();
        // A finishing editor followed by a resumed MainActivity marks the end of the save, and the
        // server query then shows what was stored.
        device.waitFor(edit::isFinishing);
        device.await(MainActivity.class);

        JsonObject user = server.call("profile", Map.of("user_id", "1")).getAsJsonObject("data");
        assertEquals("Bengaluru", user.get("city").getAsString());
        assertEquals("Karnataka", user.get("state").getAsString());
    }

    @Test
    public void savingWithoutPickingAStateKeepsTheStoredOneAndServerErrorsAreShown() {
        MainActivity main = openAccount();
        // failNext makes only the next states call answer 500, so the first editor shows the
        // technical error and the reopened one loads normally.
        server.failNext("states", 500);
        main.findViewById(R.id.img_edit_profile).performClick();
        EditProfileActivity failed = device.await(EditProfileActivity.class);
        assertSnackbar(failed, TECHNICAL_ERROR);
        failed.finish();
        device.await(MainActivity.class);

        main.findViewById(R.id.img_edit_profile).performClick();
        EditProfileActivity edit = device.await(EditProfileActivity.class);
        device.waitFor(() -> "Pune".equals(text(edit.findViewById(android.R.id.content), R.id.edt_city)));
        device.waitFor(() -> ((Spinner) edit.findViewById(R.id.spinner)).getAdapter() != null);
        type(edit, R.id.edt_city, "Nashik");
        // The first save fails with 500 and shows the error; the second, with no failure queued,
        // succeeds and closes the editor.
        server.failNext("update_profile", 500);
        edit.findViewById(R.id.btn_save_profile).performClick();
        assertSnackbar(edit, TECHNICAL_ERROR);
        edit.findViewById(R.id.btn_save_profile).performClick();
        device.waitFor(edit::isFinishing);

        JsonObject user = server.call("profile", Map.of("user_id", "1")).getAsJsonObject("data");
        assertEquals("Nashik", user.get("city").getAsString());
        // No state was picked in this editor, so the stored one is expected to stay.
        assertEquals("Maharashtra", user.get("state").getAsString());
    }

    @Test
    public void infoPagesOpenInTheBrowserAndLogoutEndsTheSession() {
        MainActivity main = openAccount();
        main.findViewById(R.id.relative_privacy_police).performClick();
        // device.external collects the intents sent outside the app, and the first of them is the
        // browser request for the privacy page.
        device.waitFor(() -> !device.external.isEmpty());
        Intent page = device.external.get(0);
        assertEquals("http://shop.example/privacy", page.getDataString());

        main.findViewById(R.id.relative_logout).performClick();
        LoginActivity login = device.await(LoginActivity.class);
        // Absent keys read as false and "", so these checks pass whether logout removed the keys
        // or reset them.
        assertFalse(PreferenceHelper.getBoolean(login, "ISLOGIN"));
        assertEquals("", PreferenceHelper.getString(login, "USERID"));
    }
}
