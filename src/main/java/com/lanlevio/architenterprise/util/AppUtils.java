/*
 * Static helpers: one upper-cases the first character of a string, the other checks connectivity
 * and alerts the user when offline.
 */
package com.lanlevio.architenterprise.util;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

public class AppUtils {

    public static String capitalize(String str)
    {
        // Only the first character is upper-cased, in the default locale, and the rest is kept:
        // "hello world" gives "Hello world". The string needs at least one character, as
        // substring(0,1) throws on an empty one.
        return str.substring(0,1).toUpperCase() + str.substring(1);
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
                // Showing the dialog needs the main thread and a context with a window, such as an
                // Activity; if show throws, the catch returns false without an alert.
                alertDialog.show();
                return false;
            }
        } catch (Exception i) {
            i.printStackTrace();
            return false;
        }
    }
}
