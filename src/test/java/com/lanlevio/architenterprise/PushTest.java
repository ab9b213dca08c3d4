/*
 * Feeds push messages to the messaging service and follows the notifications it posts. receive
 * builds and creates a service, hands it one message and returns the notification at the head of
 * the manager's list. The tests then fire its content intent and check which screen opens and with
 * what extras. leaveTheApp rewrites the process list so the app looks cached, not foreground, and
 * that changes the route a message takes: product messages then pass through main, and offer
 * messages open the offer list. The offer list is also paged past a failed page with its cart and
 * wishlist errors checked, and a new token is followed into preferences and a local broadcast.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.OfferActivity;
import com.lanlevio.architenterprise.activity.ProductDetailsActivity;
import com.lanlevio.architenterprise.notification.MyFirebaseMessagingService;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.Map;

/** Push messages, the offer screen they open, and a new token. */
public class PushTest extends AppTest {

    private Notification receive(RemoteMessage message) throws Exception {
        // The service goes through create before use, as the system would run it.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message);
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the earliest notification the manager holds, which is this message's own only
        // when none was showing before.
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    @Test
    public void messageInTheForegroundOpensTheProduct() throws Exception {
        signIn();
        // A message without a flag, received with the app in the foreground, carries the product's
        // name and id.
        Notification notification = receive(new RemoteMessage.Builder("shop@gcm.googleapis.com")
                .addData("name", "Bar stool").addData("product_id", "102").build());
        // The notification text is the message's name field.
        assertEquals("Bar stool", shadowOf(notification).getContentText().toString());
        notification.contentIntent.send();
        ProductDetailsActivity details = device.await(ProductDetailsActivity.class);
        // The loaded name is lower case, unlike the push, so the wait is for the server's data and
        // not the message's.
        device.waitFor(() -> "bar stool".equals(text(details.findViewById(android.R.id.content), R.id.txt_product_name)));
    }

    /** Makes the app count as in the background, as the service sees it. */
    private void leaveTheApp(MainActivity main) {
        ActivityManager manager = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
        // Wraps the app's own pid and package in one process entry.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                main.getPackageName(), android.os.Process.myPid(), new String[]{main.getPackageName()});
        // A cached importance means the process does not count as foreground to the service.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // This single entry replaces the process list that the activity manager reports.
        shadowOf(manager).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void productMessageInTheBackgroundOpensTheProductThroughMain() throws Exception {
        MainActivity main = signIn();
        leaveTheApp(main);
        Notification notification = receive(new RemoteMessage.Builder("shop@gcm.googleapis.com")
                .addData("flag", "system_notification").addData("name", "Bar stool").addData("product_id", "102").build());
        notification.contentIntent.send();
        ProductDetailsActivity details = device.await(ProductDetailsActivity.class);
        // The product id from the message reaches the details screen's intent unchanged.
        assertEquals("102", details.getIntent().getStringExtra("product_id"));
    }

    @Test
    public void offerMessageInTheBackgroundOpensTheOfferList() throws Exception {
        MainActivity main = signIn();
        leaveTheApp(main);
        Notification notification = receive(new RemoteMessage.Builder("shop@gcm.googleapis.com")
                .addData("flag", "offer").addData("name", "Furniture at 20% off").addData("category_id", "1")
                .addData("offer_value", "20").addData("category_name", "Furniture").build());
        notification.contentIntent.send();

        OfferActivity offers = device.await(OfferActivity.class);
        RecyclerView list = offers.findViewById(R.id.recyclerview_productlist);
        // For category 1 at an offer value of 20 the server returns three products.
        device.waitFor(() -> count(list) == 3);
        assertEquals("Oak chair", text(row(list, 0), R.id.txt_product_name));
        row(list, 2).findViewById(R.id.txt_add_to_cart).performClick();
        assertSnackbar(offers, "Product added to your cart");
        row(list, 1).findViewById(R.id.img_favourite).performClick();
        assertSnackbar(offers, "Added to your wishlist");
        // Row 2 is product 106 and row 1 is product 102, so the server's cart and wishlist show
        // which rows were tapped.
        assertEquals("106", server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("product_id").getAsString());
        assertEquals("102", server.call("favourites", Map.of("user_id", "1")).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void offerListPagesOnAfterAFailedPageAndShowsServerErrors() {
        // Product 102 goes on the wishlist before sign-in, so the list starts with one favourite.
        server.call("add_to_wishlist", Map.of("user_id", "1", "product_id", "102"));
        MainActivity main = signIn();
        // The first opening's product request fails and the offer screen shows the technical-error
        // snackbar; it is closed and main awaited before the list is opened again.
        server.failNext("product_list", 500);
        main.startActivity(new Intent(main, OfferActivity.class).putExtra("category_id", "1")
                .putExtra("offer_value", "0").putExtra("category_name", "Furniture"));
        OfferActivity failed = device.await(OfferActivity.class);
        assertSnackbar(failed, TECHNICAL_ERROR);
        failed.finish();
        device.await(MainActivity.class);

        // Four rows to a page make the second page the failing one, reached only by scrolling.
        server.setPageSize(4);
        server.failPage("product_list", 2, 500);
        main.startActivity(new Intent(main, OfferActivity.class).putExtra("category_id", "1")
                .putExtra("offer_value", "0").putExtra("category_name", "Furniture"));
        OfferActivity offers = device.await(OfferActivity.class);
        RecyclerView list = offers.findViewById(R.id.recyclerview_productlist);
        device.waitFor(() -> count(list) == 4);
        scrollPastAFailedPage(list, 6);

        // Each failNext is armed just before the tap whose request it targets.
        server.failNext("add_to_cart", 500);
        row(list, 0).findViewById(R.id.txt_add_to_cart).performClick();
        assertSnackbar(offers, TECHNICAL_ERROR);
        server.failNext("add_to_wishlist", 500);
        row(list, 0).findViewById(R.id.img_favourite).performClick();
        // The failed wishlist calls are not awaited through a snackbar here, so settle lets them
        // finish before the server is read.
        settle();
        server.failNext("remove_from_wishlist", 500);
        row(list, 1).findViewById(R.id.img_favourite).performClick();
        settle();
        // None of the three failed calls changed the server: the cart stays empty and the wishlist
        // keeps only the product added before sign-in.
        assertEquals(0, server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").size());
        assertEquals(1, server.call("favourites", Map.of("user_id", "1")).getAsJsonArray("data").size());
    }

    @Test
    public void twoMessagesShareOneChannelAndEachOpensItsOwnProduct() throws Exception {
        signIn();
        Notification first = receive(new RemoteMessage.Builder("shop@gcm.googleapis.com")
                .addData("name", "Oak chair").addData("product_id", "101").build());
        // The second notification itself is not kept; only its effect on the channels is checked.
        receive(new RemoteMessage.Builder("shop@gcm.googleapis.com")
                .addData("name", "Bar stool").addData("product_id", "102").build());
        NotificationManager notifications = (NotificationManager) device.top().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both messages post through one channel, not one channel each.
        assertEquals(1, notifications.getNotificationChannels().size());
        // The first notification still opens its own product, so the second message did not
        // overwrite its intent.
        first.contentIntent.send();
        ProductDetailsActivity details = device.await(ProductDetailsActivity.class);
        assertEquals("101", details.getIntent().getStringExtra("product_id"));
    }

    @Test
    public void newTokenIsStoredAndBroadcast() {
        // A one-element array holds what the receiver heard, since the anonymous class cannot
        // assign a local variable.
        String[] heard = new String[1];
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = intent.getStringExtra("token");
            }
        }, new IntentFilter("tokenReceiver"));
        // The token is handed straight to a freshly created service.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-42");
        assertEquals("token-42", PreferenceHelper.getString(app, "TOKEN"));
        // The local broadcast may arrive after the call returns, so the check waits for it.
        device.waitFor(() -> "token-42".equals(heard[0]));
    }
}
