/*
 * Base activity that the app's screens extend. onCreate builds a loading dialog and an API
 * service, and sets slide and scale transitions for opening and pausing. Each validator checks a
 * string, shows a long Snackbar on the content view when the check fails, and returns whether it
 * passed, so callers can chain them and stop at the first false.
 */
package com.lanlevio.architenterprise.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import com.google.android.material.snackbar.Snackbar;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.util.LoadingDialog;

import java.util.regex.Pattern;

public class BaseActivity extends AppCompatActivity {
    public LoadingDialog dialogHelper;
    CountryApi apiService;

    public boolean isValidEmail(String email) {
        final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
                Pattern.CASE_INSENSITIVE);

        boolean result = (EMAIL_ADDRESS_PATTERN.matcher(email).matches());
        if (!result) showSnackbar("Not Valid Email");
        return result;
    }

    public boolean isValidMobile(String phone) {
        boolean check = false;
        // A value made only of letters returns false with no message. Any other value passes only
        // when its length is exactly 10, because it must be below 11 and above 9.
        if (!Pattern.matches("[a-zA-Z]+", phone)) {
            if (phone.length() < 11 && phone.length() > 9) {
                check = true;
            } else {
                check = false;
                showSnackbar(getString(R.string.enter_mobile_number));
            }
        } else {
            check = false;
        }
        return check;
    }

    public boolean validateNotEmpty(String filed,String msg) {

        boolean check = true;
        if (filed.isEmpty()){
            check = false;
            showSnackbar(msg);
        }
        return check;
    }

    public void showMessage(String msg) {
        showSnackbar(msg);
    }

    public void showSnackbar(String msg) {
        // If the content view is not found, nothing is shown and the call returns quietly.
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            Snackbar.make(contentView, msg, Snackbar.LENGTH_LONG).show();
        }
    }

    public void showError(String msg) {
        showSnackbar(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHelper = LoadingDialog.create(this);
        apiService = RetrofitClient.getClient().create(CountryApi.class);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }


    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

}
