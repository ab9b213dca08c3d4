/*
 * Tells whether the app's own package is out of the foreground; the push service uses it to pick
 * the screen a notification opens. From Lollipop on it scans the running processes, and before
 * that it checks the top activity of the most recent task.
 */
package com.lanlevio.architenterprise.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class AppBackgroundChecker {

    // The app counts as foreground when a foreground process or the top task belongs to its package.
    public static boolean isInBackground(Context c) {
        final ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        // Starts true, so the answer is background unless a match is found.
        boolean isInBackground = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (RunningAppProcessInfo processInfo : runningProcesses) {
                // Only IMPORTANCE_FOREGROUND counts; a process of this package that is merely
                // visible or running a service still gives background.
                if (processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(c.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }

            }
        } else {
            // Requests at most one task, the most recent, and reads its top activity.
            List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(c.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }
}
