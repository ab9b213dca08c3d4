/*
 * Checks each permission and, if any is missing, asks for the whole set and parks the callback
 * until the Activity forwards the result. Only one callback waits at a time, so a second request
 * made before the first is answered replaces it.
 */
package com.lanlevio.architenterprise.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user for runtime permissions on behalf of an Activity. The Activity hands its
 * onRequestPermissionsResult on to this helper, which then calls the waiting callback.
 */
public class PermissionHelper {

    /**
     * Results that carry any other request code are ignored, so the Activity may forward all of
     * its results here.
     */
    private static final int REQUEST_CODE = 4321;

    private final Activity activity;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls onGranted at once when every permission is already held, else asks for them.
     */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                this.callback = callback;
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        // Reached when nothing is missing, an empty array included, so onGranted runs
        // synchronously inside this call.
        callback.onGranted();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // The callback is cleared before it is called, so a repeated result is dropped and the
        // callback may start a new request.
        PermissionCallback waiting = callback;
        callback = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                waiting.onDenied();
                return;
            }
        }
        // An empty result, as when the request is interrupted, leaves the loop with no denial to
        // find, so it counts as denied; with {GRANTED, GRANTED}, onGranted runs.
        if (grantResults.length > 0) {
            waiting.onGranted();
        } else {
            waiting.onDenied();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
