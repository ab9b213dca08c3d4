/*
 * Receives Firebase push messages and turns each into a system notification whose tap opens a
 * screen chosen by whether the app is in front. onMessageReceived builds targetIntent from the
 * payload, then passes it to showNotification, which posts the notification under notificationId.
 * The manager, channel and pending intent are kept in fields of the service instance between
 * messages. A refreshed token is stored in preferences and broadcast inside the app.
 */
package com.lanlevio.architenterprise.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.ProductDetailsActivity;
import com.lanlevio.architenterprise.activity.SplashActivity;
import com.lanlevio.architenterprise.util.DebugLog;
import com.lanlevio.architenterprise.util.AppBackgroundChecker;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Drawn once per service instance, from 0 to 59999. It serves as the notification id and the
     * pending intent's request code, so each notify from the same instance replaces that
     * instance's previous notification, and notifications of other instances keep their own
     * extras.
     */
    int notificationId = new Random().nextInt(60000);
    /** One channel for every push, so the user's settings for it last. */
    private static final String CHANNEL_ID = "shop_notifications";
    /**
     * Replaced on each message before showNotification reads it, so it only ever holds the latest
     * message's destination.
     */
    Intent targetIntent;
    /**
     * Looked up on first use in showNotification and kept for the instance; the branch for
     * versions before O uses a local lookup and never sets it.
     */
    NotificationManager notificationManager;
    PendingIntent pendingIntent = null;
    /**
     * Created and registered once per instance on API 26 and up; later messages reuse it, so its
     * description stays the body of the first message.
     */
    private NotificationChannel notificationChannel;

    /**
     * Branches on API level: from O (26) on, the builder is tied to the channel; below O the
     * builder has no channel and also sets the launcher icon as the large icon. Each call
     * overwrites the pendingIntent field.
     */
    private void showNotification(final String messageBody, Intent intent) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // On API 26 and up a notification is only shown when posted to an existing channel, so the
        // channel is registered before the first notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(messageBody);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }


            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            // The request code is this notification's id, so FLAG_UPDATE_CURRENT only updates
            // this notification's own extras. On this branch a null intent becomes an empty one.
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent == null ? new Intent() : intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentTitle(getString(R.string.app_name));
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContentText(messageBody);
            builder.setDefaults(Notification.DEFAULT_ALL);
            // The notification is removed from the shade when the user taps it.
            builder.setAutoCancel(true);
            builder.setColor(ContextCompat.getColor(getBaseContext(), R.color.prompt_bg));
            builder.setContentIntent(pendingIntent);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setSound(soundUri);
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
        } else {

            pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Builder without a channel id, for versions that have no channels.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText(messageBody);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setColor(ContextCompat.getColor(getBaseContext(), R.color.prompt_bg));
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

            notificationBuilder.setContentIntent(pendingIntent);

            // This local variable shadows the field, so this branch leaves notificationManager
            // unset.
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);


        }


    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The payload is printed through Log and System.out; the DebugLog calls here do nothing.
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        System.out.println("Messsage==============>" + remoteMessage.getData().toString());
        System.out.println("Remote Messsage==============>" + remoteMessage.toString());

        Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
        DebugLog.logInfo("MessageMessage data payload data : " + remoteMessage.getData());
        // A key missing from the payload gives null, and the "" + concatenation below turns it
        // into the text "null": a payload of only name=Chair yields a product_id extra of "null".
        Map<String, String> data = remoteMessage.getData();

        for (String key : data.keySet()) {
            DebugLog.logInfo("value of data :" + key + " = " + data.get(key));
        }

        // app is in the foreground: open the product directly
        if (!AppBackgroundChecker.isInBackground(getApplicationContext())) {

            DebugLog.logInfo("App STEP -1");
            try {
                // If building this intent throws, the tap opens SplashActivity instead, without
                // extras.
                targetIntent = new Intent(getApplicationContext(), ProductDetailsActivity.class);
                targetIntent.putExtra("product_name", "" + data.get("name"));
                targetIntent.putExtra("product_id", "" + data.get("product_id"));

            } catch (Exception e) {
                targetIntent = new Intent(getApplicationContext(), SplashActivity.class);
            }

        } else {
            // app is in the background: go through the main screen
            Log.d("Step 2", "22222");
            DebugLog.logInfo("App STEP -2");
            // The step name is saved to preferences before the intent is built.
            PreferenceHelper.saveStep(getApplicationContext(), "STEP-2");
            targetIntent = new Intent(getApplicationContext(), MainActivity.class);

            try {
                // The loop below copies every payload entry under its own key after these puts, so
                // a payload key named product_name or pushnotification replaces the value set
                // here.
                targetIntent.putExtra("pushnotification", true);
                targetIntent.putExtra("product_name", "" + data.get("name"));
                targetIntent.putExtra("product_id", "" + data.get("product_id"));
                // The payload itself goes along too: MainActivity reads its "flag" and "name".
                for (String key : data.keySet()) {
                    targetIntent.putExtra(key, data.get(key));
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        }


        // The notification text is the payload's name value, null when the key is absent.
        showNotification(data.get("name"), targetIntent);
    }

    private void sendTokenToServer(String token) {

    }

    @Override
    public void onNewToken(String token) {

        DebugLog.logInfo("Refreshed token: " + token);
        PreferenceHelper.putString(getApplicationContext(), "TOKEN", token);
        sendTokenToServer(token);
        Intent intent = new Intent("tokenReceiver");
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        intent.putExtra("token", token);
        bManager.sendBroadcast(intent);


    }
}
