/*
 * Drives the orders tab of the signed-in main screen against the test server that AppTest
 * provides. One test follows an order into its details, copies its docket and opens its tracking
 * link. Another pages the order list past a page the server fails and leaves the tab while an
 * answer is still pending. A third shows a failed details request and an order whose tracking
 * opens nothing. openOrders is the common way in, and each test arms a server failure just before
 * the tap that sends the request it targets.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.OrderDetailsActivity;

import org.junit.Test;

import java.util.Map;

/** The orders tab, an order's details and its tracking. */
public class OrdersTest extends AppTest {

    @Test
    public void orderDetailsCopyTheDocketAndOpenTheTrackingLink() {
        MainActivity main = signIn();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        // The list is inflated only after the tab switch, so its lookup waits instead of reading
        // it at once.
        device.waitFor(() -> main.findViewById(R.id.recyclerview_order_list) != null);
        RecyclerView orders = main.findViewById(R.id.recyclerview_order_list);
        assertEquals("Dispatched Order", text(row(orders, 0), R.id.txt_order_status));
        assertEquals("Order Date :- 20-11-2026 10:30 AM ", text(row(orders, 0), R.id.txt_order_date));
        row(orders, 0).findViewById(R.id.card_main).performClick();

        OrderDetailsActivity details = device.await(OrderDetailsActivity.class);
        View page = details.findViewById(android.R.id.content);
        // The tracking card turns visible once the order details have loaded, so no field is read
        // before then.
        device.waitFor(() -> details.findViewById(R.id.card_track_details).getVisibility() == View.VISIBLE);
        assertEquals("₹ 432", text(page, R.id.txt_gst));
        assertEquals("Tracking Docket No. : DKT123456789", text(page, R.id.txt_tracking_no));
        assertEquals(2, count(details.findViewById(R.id.recyclerview_productlist)));

        // Copy puts only the docket number on the clipboard, without the label shown on screen.
        details.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DKT123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        details.findViewById(R.id.txt_track_now).performClick();
        // Track now starts an outside intent, which the device records in external instead of
        // opening it; the intent's data is the tracking address with the docket at its end.
        device.waitFor(() -> !device.external.isEmpty());
        assertEquals("https://track.courier.example/DKT123456789", device.external.get(0).getDataString());
    }

    /**
     * Selects the first tab before the orders tab, so every call is a real change of tab even when
     * orders was already showing, then returns the list once it exists.
     */
    private RecyclerView openOrders(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0).performClick();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        device.waitFor(() -> main.findViewById(R.id.recyclerview_order_list) != null);
        return main.findViewById(R.id.recyclerview_order_list);
    }

    @Test
    public void aFailedPageIsAskedForAgainAndServerErrorsAreShown() {
        // Each round carts product 108 and orders it, adding four orders for user 1 to those
        // already on the server.
        for (int i = 0; i < 4; i++) {
            server.call("add_to_cart", Map.of("user_id", "1", "product_id", "108", "quantity", "1"));
            server.call("create_order", Map.of("user_id", "1", "state_id", "1", "payment_method", "1"));
        }
        // With four orders to a page, the first page fills exactly four rows, so the failing
        // second page is reached only by scrolling.
        server.setPageSize(4);
        MainActivity main = signIn();
        // The first opening's request fails, which must surface as the technical-error toast.
        server.failNext("orders", 500);
        openOrders(main);
        device.waitFor(() -> TECHNICAL_ERROR.equals(toast()));

        server.failPage("orders", 2, 500);
        RecyclerView orders = openOrders(main);
        device.waitFor(() -> count(orders) == 4);
        scrollPastAFailedPage(orders, 5);

        // Leaving the tab before the orders' answer, an error, arrives.
        server.delayNext("orders", 500);
        server.failNext("orders", 500);
        openOrders(main);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0).performClick();
        // The delayed error then arrives with the orders screen gone; there is no assertion, so
        // the check is that this raises nothing.
        settle();
    }

    @Test
    public void anOrderWithoutTrackingLinkOpensNothingAndAServerErrorIsShown() {
        // Signs in as the second test user, whose first order has a docket but no tracking link.
        MainActivity main = signIn("9000000002", "seller2");
        RecyclerView orders = openOrders(main);
        // The failed details request makes the details screen show the technical-error snackbar;
        // that screen is closed and main awaited before the row is tapped again.
        server.failNext("order_list", 500);
        row(orders, 0).findViewById(R.id.card_main).performClick();
        OrderDetailsActivity failed = device.await(OrderDetailsActivity.class);
        assertSnackbar(failed, TECHNICAL_ERROR);
        failed.finish();
        device.await(MainActivity.class);

        row(orders, 0).findViewById(R.id.card_main).performClick();
        OrderDetailsActivity details = device.await(OrderDetailsActivity.class);
        device.waitFor(() -> details.findViewById(R.id.card_track_details).getVisibility() == View.VISIBLE);
        assertEquals("Tracking Docket No. : HND-4417", text(details.findViewById(android.R.id.content), R.id.txt_tracking_no));
        // With no link, track now starts no outside intent, so external is still empty after
        // settling.
        details.findViewById(R.id.txt_track_now).performClick();
        settle();
        assertTrue(device.external.isEmpty());
    }
}
