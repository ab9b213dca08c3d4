/*
 * Checks the order form reached from a two-item cart. openCheckout seeds the server's cart, signs
 * in, opens the cart and waits for it to load before tapping checkout. It keeps the checkout
 * activity and its content view in fields that the tests read. Totals are read from the screen
 * after each choice of state and payment method. A placed order is then followed to the server's
 * cart and orders, the orders tab and the order details.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.activity.CreateOrderActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.OrderDetailsActivity;

import org.junit.Test;

import java.util.Map;

/** Checkout from the cart, up to the order in the orders list. */
public class CheckoutTest extends AppTest {

    /**
     * These fields are set only by openCheckout, so each test must call it first.
     */
    private CreateOrderActivity checkout;
    private View page;

    private void openCheckout() {
        server.call("add_to_cart", Map.of("user_id", "1", "product_id", "101", "quantity", "1"));
        server.call("add_to_cart", Map.of("user_id", "1", "product_id", "102", "quantity", "1"));
        MainActivity main = signIn();
        main.startActivity(new android.content.Intent(main, CartListActivity.class));
        CartListActivity cart = device.await(CartListActivity.class);
        // Checkout is tapped only once the cart shows its items, because a cart that has not
        // loaded does not open checkout.
        device.waitFor(() -> "2 items".equals(text(cart.findViewById(android.R.id.content), R.id.txt_cart_iteam)));
        cart.findViewById(R.id.relative_process_check).performClick();
        checkout = device.await(CreateOrderActivity.class);
        page = checkout.findViewById(android.R.id.content);
    }

    @Test
    public void totalsFollowTheStateAndThePaymentMethod() {
        openCheckout();
        assertEquals("Asha Patel", text(page, R.id.edt_full_name));
        // The subtotal is 1499 + 899 = 2398, and 18 % of 2398 is 431.64, shown as 432.
        assertEquals("₹ 2398", text(page, R.id.txt_total_prices));
        assertEquals("₹ 432", text(page, R.id.txt_gst));
        assertEquals("₹ 40", text(page, R.id.txt_cod));

        Spinner states = checkout.findViewById(R.id.spinner);
        device.waitFor(() -> states.getAdapter() != null);
        states.setSelection(1);
        // Shipping is known only once a state is chosen, and index 1 is Maharashtra.
        device.waitFor(() -> "₹ 190".equals(text(page, R.id.txt_shipping_charge)));
        assertEquals("Maharashtra", text(page, R.id.edt_state));
        // The net total is 2398 + 432 GST + 190 shipping + 40 COD = 3060.
        assertEquals("₹ 3060", text(page, R.id.txt_net_total));
        // 306 is 10 % of 3060, and the remaining 3060 − 306 = 2754 is left to pay on delivery.
        assertEquals("₹ 306", text(page, R.id.txt_total_payment));
        assertEquals("Pay on delivery ₹ 2754", text(page, R.id.txt_parsayal_payment_pending));

        // Online payment hides the COD charge, shows a discount of 80 and changes shipping to 160.
        checkout.findViewById(R.id.radio_online).performClick();
        assertEquals("₹ 80", text(page, R.id.txt_discount));
        assertEquals("₹ 160", text(page, R.id.txt_shipping_charge));
        assertEquals("₹ 2895", text(page, R.id.txt_net_total));
        assertEquals(View.GONE, checkout.findViewById(R.id.txt_cod).getVisibility());

        checkout.findViewById(R.id.radio_bank_transfer).performClick();
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.linear_bank_details).getVisibility());
        assertEquals("Bank :-State Bank", text(page, R.id.txt_bank));
    }

    @Test
    public void placedOrderEmptiesTheCartAndShowsInTheOrders() {
        openCheckout();
        // With the name emptied, the name check fires first. The state check comes next, once the
        // name is filled.
        type(checkout, R.id.edt_full_name, "");
        checkout.findViewById(R.id.relative_process_check).performClick();
        assertSnackbar(checkout, "Enter full name");

        type(checkout, R.id.edt_full_name, "Asha Patel");
        type(checkout, R.id.edt_city, "Pune");
        checkout.findViewById(R.id.relative_process_check).performClick();
        assertSnackbar(checkout, "Select State");
        Spinner states = checkout.findViewById(R.id.spinner);
        device.waitFor(() -> states.getAdapter() != null);
        states.setSelection(1);
        // Waiting for the 3060 total makes sure the chosen state has been applied before the order
        // is placed.
        device.waitFor(() -> "₹ 3060".equals(text(page, R.id.txt_net_total)));
        checkout.findViewById(R.id.relative_process_check).performClick();

        MainActivity main = device.await(MainActivity.class);
        // Placing the order returns to the home screen, with the server's order number shown in a
        // toast.
        assertEquals("Order placed: #2001", toast());
        assertEquals(0, server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").size());
        JsonObject order = server.call("orders", Map.of("user_id", "1")).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("3060", order.get("grandtotal").getAsString());

        ((android.view.ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        // The orders list exists only once child 2 of the bottom navigation, the orders tab, is
        // shown.
        device.waitFor(() -> main.findViewById(R.id.recyclerview_order_list) != null);
        RecyclerView orders = main.findViewById(R.id.recyclerview_order_list);
        assertEquals("Order Id # 2001", text(row(orders, 0), R.id.txt_order_id));
        assertEquals("Pending Order", text(row(orders, 0), R.id.txt_order_status));
        row(orders, 0).findViewById(R.id.card_main).performClick();
        OrderDetailsActivity details = device.await(OrderDetailsActivity.class);
        // The details content stays hidden until the order has loaded.
        device.waitFor(() -> details.findViewById(R.id.linear_main).getVisibility() == View.VISIBLE);
        assertEquals("₹ 3060", text(details.findViewById(android.R.id.content), R.id.txt_total));
        assertEquals("Payment Method Cash On Delivery", text(details.findViewById(android.R.id.content), R.id.txt_payment_method));
    }
}
