/*
 * Launch screen that decides where the app goes next. On API 21 and up it first asks Play in-app
 * updates whether a flexible update is available. When that flow starts, is refused, fails or is
 * not offered, control ends in checkAppVersion, which asks the server for the required version. If
 * the installed version code is new enough, the user goes to login or to the main screen, chosen
 * by stored flags; otherwise an update dialog is shown. It also stores a Firebase instance ID
 * token in preferences and keeps the window full screen.
 */
package com.lanlevio.architenterprise.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.data.remote.api.CountryApi;
import app.data.remote.api.RetrofitClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.model.version.VersionResponceModel;
import com.lanlevio.architenterprise.util.AppUtils;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    /**
     * Request code for the in-app update flow, matched in onActivityResult.
     */
    private static final int IN_APP_UPDATE = 888;

    AppUpdateManager updateManager;
    /**
     * Makes the install-state listener start the server check at most once; no other caller reads
     * it.
     */
    private boolean versionCheckStarted;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed update flow falls back to the server check, so the user can still
        // leave the splash. RESULT_OK needs nothing here, because later states reach
        // installStateListener.
        if (requestCode == IN_APP_UPDATE && resultCode != Activity.RESULT_OK) {
            if (AppUtils.isNetworkAvailable(this)) {
                checkAppVersion();
            }
        }
    }

    /**
     * Registered in onCreate on API 21 and up. It removes itself once the update is installed.
     * The first other state besides DOWNLOADED starts the server version check; later ones, such
     * as download progress, start none.
     */
    InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar();
            } else {
                if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (updateManager != null) {
                        updateManager.unregisterListener(installStateListener);
                    }
                } else {
                    Log.i("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
                    if (!versionCheckStarted && AppUtils.isNetworkAvailable(SplashActivity.this)) {
                        // Set before the call, so a later state update cannot start a second
                        // check.
                        versionCheckStarted = true;
                        checkAppVersion();
                    }
                }
            }
        }
    };


    private void checkAppVersion() {
        CountryApi apiService = RetrofitClient.getClient().create(CountryApi.class);
        Call<VersionResponceModel> call = apiService.checkVersion();
        call.enqueue(new Callback<VersionResponceModel>() {
            @Override
            public void onFailure(Call<VersionResponceModel> call, Throwable throwable) {
                try {

                    PreferenceHelper.showMessage(getApplicationContext(), getString(R.string.error));
                    System.out.print("Error" + throwable.getMessage());

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onResponse(Call<VersionResponceModel> call, Response<VersionResponceModel> response) {
                try {
                    VersionResponceModel model = response.body();
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 200) {
                            // Continues when the installed code is at least the server version.
                            // With installed 12, server 12 gives 12 > 11 and continues; server 13
                            // gives 12 > 12, which is false, so the update dialog shows.
                            if (getVersionCode(SplashActivity.this) > model.getVersion() - 1) {

                                // Login opens only when neither ISLOGIN nor SKIPLOGIN is stored as
                                // true. finish removes the splash so Back does not return to it.
                                if (!PreferenceHelper.getBoolean(getApplicationContext(), "ISLOGIN") && !PreferenceHelper.getBoolean(getApplicationContext(), "SKIPLOGIN")) {
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();
                                }
                            } else {

                                showUpdateDialog();
                                // The logout flag only decides whether stored preferences are
                                // cleared; the dialog is shown either way.
                                if (model.getLogout()) {
                                    PreferenceHelper.clear(getApplicationContext());
                                    showUpdateDialog();
                                } else {
                                    showUpdateDialog();
                                }

                            }
                        } else {
                            // A successful HTTP reply whose code is not 200 shows the server's own
                            // message and leaves the user on the splash.
                            PreferenceHelper.showMessage(getApplicationContext(), response.body().getMessage());
                        }

                    } else {
                        PreferenceHelper.showMessage(getApplicationContext(), getString(R.string.technical_error));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reads versionCode of the running package. Looking up its own package name is not expected to
     * fail, so the checked exception is rethrown unchecked.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @Override
    @SuppressLint("WrongThread")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        setContentView(R.layout.activity_splash);

        hideSystemUi();

        DebugLog.logInfo("version_code" + String.valueOf(getVersionCode(getApplicationContext())));
        // Stores a fixed WHATSAPPNUMBER value on every launch.
        PreferenceHelper.putString(getApplicationContext(),"WHATSAPPNUMBER","5550100123");

        DebugLog.logInfo("Instance ID" + FirebaseInstanceId.getInstance().getId());
        // Listens for the local broadcast action "tokenReceiver"; tokenReceiver only logs the
        // token extra it carries.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure the token is not stored, and nothing here tries again.
                        if (!task.isSuccessful()) {
                            Log.w("Faild", "getInstanceId failed", task.getException());
                            return;
                        }

                        String token = task.getResult().getToken();
                        PreferenceHelper.putString(getApplicationContext(), "TOKEN", token);
                        DebugLog.logInfo("Token--1" + token);
                    }
                });


        // Play in-app updates are used only from Lollipop on; older devices go straight to the
        // server version check when online.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateManager = AppUpdateManagerFactory.create(this);

            // The listener is registered before update info is requested, so no install state from
            // a flow started by handleUpdateInfo is missed.
            updateManager.registerListener(installStateListener);

            // Success goes to handleUpdateInfo; a failed lookup goes to onUpdateFailed and from
            // there to the server check.
            updateManager.getAppUpdateInfo().addOnSuccessListener(info -> handleUpdateInfo(info));
            updateManager.getAppUpdateInfo().addOnFailureListener(error -> onUpdateFailed(error));
        } else {
            if (AppUtils.isNetworkAvailable(this)) {
                checkAppVersion();
            }
        }


    }

    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a token extra is ignored.
            String tokens = intent.getStringExtra("token");

            if (tokens != null) {
                DebugLog.logInfo("TokenIS" + tokens);
            }
        }
    };

    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // The immersive flags hide the status and navigation bars, and the layout flags let
        // content draw where the bars were.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE             // immersive
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE                  // layout stable
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION         // layout hide navigation
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN               // layout fullscreen
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION                 // hide navigation
                | View.SYSTEM_UI_FLAG_FULLSCREEN);                    // hide status bar
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again when focus returns, because leaving and returning, or a
        // dialog, can bring the system bars back.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    private void handleUpdateInfo(AppUpdateInfo info) {

        // Only a flexible update is started, so the app stays usable while it downloads. An
        // available update that does not allow the flexible type falls through to the later
        // branches.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The result comes back in onActivityResult under IN_APP_UPDATE.
                updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, IN_APP_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                PreferenceHelper.showMessage(getApplicationContext(), "Failed");
            }

        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            // update has been downloaded already but not installed
            showUpdateSnackbar();
        } else {
            Log.e("TAG", "checkForAppUpdateAvailability: something else");
            // continue with the normal version check
            if (AppUtils.isNetworkAvailable(this)) {
                checkAppVersion();
            }
        }
    }


    /**
     * A failure to fetch update info is treated like no update: the server check runs if the
     * network is up, and otherwise the splash stays.
     */
    private void onUpdateFailed(Exception exception) {

        if (AppUtils.isNetworkAvailable(this)) {
            checkAppVersion();
        }

    }


    /**
     * LENGTH_INDEFINITE keeps the bar until RESTART is tapped. The server check runs after
     * updateManager.completeUpdate().
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", v -> {

            updateManager.completeUpdate();
            if (AppUtils.isNetworkAvailable(SplashActivity.this)) {
                checkAppVersion();
            }
        });
        snackbar.show();
    }


    /**
     * Static, so it follows whichever SplashActivity instance last ran onStart or onStop; it is
     * true only between those calls.
     */
    static boolean isForeground = false;

    @Override
    public void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isForeground = false;
    }

    private void showUpdateDialog() {
        // The dialog is built only while the activity is started, so a reply that arrives after
        // onStop shows nothing and the splash stays.
        if (isForeground) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setMessage("Please Update your application from play store");
            builder.setTitle("App Update Alert");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the app's store page by package name.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
            });
            builder.show();
        }

    }
}
