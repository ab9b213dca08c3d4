/*
 * UI helpers: hiding the soft keyboard for a view, and a connectivity check that alerts the user
 * when offline, matching the one in AppUtils.
 */
package com.lanlevio.architenterprise.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

public class UiUtils {

    /**
     * Does nothing unless the activity has a focused view; then it clears the focus of viewToHide
     * and asks the input method manager to hide the keyboard through that view's window token.
     */
    public static void hideKeyboard(View viewToHide, Activity activity) {


        if (activity.getCurrentFocus() != null) {

            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            viewToHide.clearFocus();
            // Flag 0 sets no HIDE_IMPLICIT_ONLY limit, so a keyboard the user opened explicitly is
            // hidden too.
            imm.hideSoftInputFromWindow(viewToHide.getApplicationWindowToken(), 0);
            imm.hideSoftInputFromInputMethod(viewToHide.getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    // Shows an alert and returns false when there is no usable connection.
    public static boolean isNetworkAvailable(Context context) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
                return true;
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Oops...");
                alertDialog.setMessage("No Internet Connection!");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog can only appear from the main thread with a window-bearing context
                // such as an Activity; if show throws, the catch prints it and returns false with
                // no alert.
                alertDialog.show();
                return false;
            }
        } catch (Exception i) {
            i.printStackTrace();
            return false;
        }
    }
}
