package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.OrderDetailsActivity;

import org.junit.Test;

/** Job 11: the orders tab, an order's details and its tracking. */
public class OrdersTest extends AppTest {

    @Test
    public void orderDetailsCopyTheDocketAndOpenTheTrackingLink() {
        MainActivity main = signIn();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        device.waitFor(() -> main.findViewById(R.id.recyclerview_order_list) != null);
        RecyclerView orders = main.findViewById(R.id.recyclerview_order_list);
        assertEquals("Dispatched Order", text(row(orders, 0), R.id.txt_order_status));
        assertEquals("Order Date :- 20-11-2026 10:30 AM ", text(row(orders, 0), R.id.txt_order_date));
        row(orders, 0).findViewById(R.id.card_main).performClick();

        OrderDetailsActivity details = device.await(OrderDetailsActivity.class);
        View page = details.findViewById(android.R.id.content);
        device.waitFor(() -> details.findViewById(R.id.card_track_details).getVisibility() == View.VISIBLE);
        assertEquals("₹ 432", text(page, R.id.txt_gst));
        assertEquals("Tracking Docket No. : DKT123456789", text(page, R.id.txt_tracking_no));
        assertEquals(2, count(details.findViewById(R.id.recyclerview_productlist)));

        details.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DKT123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        details.findViewById(R.id.txt_track_now).performClick();
        device.waitFor(() -> !device.external.isEmpty());
        assertEquals("https://track.courier.example/DKT123456789", device.external.get(0).getDataString());
    }
}
