/*
 * Drives the cart screen against the live test server. Carts are seeded with server.call before
 * signing in, and then changed with the row buttons. Each result is checked on screen and by
 * reading the server's cart. Totals are always awaited, because every change goes to the server
 * and comes back before the screen updates.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.activity.CreateOrderActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.adapter.CartListAdapter;
import com.lanlevio.architenterprise.model.cart.CartModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** The cart, opened from the toolbar's cart icon. */
public class CartTest extends AppTest {

    private CartListActivity openCart() {
        MainActivity main = signIn();
        // The badge is awaited because the click goes to its parent, the cart icon layout, which
        // the test reaches only through the badge's id.
        device.waitFor(() -> main.findViewById(R.id.cart_badge) != null);
        ((View) main.findViewById(R.id.cart_badge).getParent()).performClick();
        return device.await(CartListActivity.class);
    }

    @Test
    public void quantitiesChangeOnTheServerAndTheTotalsFollow() {
        server.call("add_to_cart", Map.of("user_id", "1", "product_id", "101", "quantity", "1"));
        server.call("add_to_cart", Map.of("user_id", "1", "product_id", "102", "quantity", "1"));
        CartListActivity cart = openCart();
        View page = cart.findViewById(android.R.id.content);
        RecyclerView list = cart.findViewById(R.id.recyclerview_cart);
        // Product 101 costs 1499 and product 102 costs 899, so the seeded cart totals 1499 + 899 =
        // 2398.
        device.waitFor(() -> "₹ 2398".equals(text(page, R.id.txt_cart_total_rs)));
        assertEquals("2 items", text(page, R.id.txt_cart_iteam));

        row(list, 0).findViewById(R.id.txt_incress).performClick();
        // One more of the 1499 item gives 2398 + 1499 = 3897, and the minus button below brings
        // the total back to 2398.
        device.waitFor(() -> "₹ 3897".equals(text(page, R.id.txt_cart_total_rs)));
        assertEquals("2", text(row(list, 0), R.id.txt_count));
        row(list, 0).findViewById(R.id.txt_min).performClick();
        device.waitFor(() -> "₹ 2398".equals(text(page, R.id.txt_cart_total_rs)));

        // Minus on a row whose quantity is 1 removes the item, so the count drops to one item.
        row(list, 1).findViewById(R.id.txt_min).performClick();
        device.waitFor(() -> "1 items".equals(text(page, R.id.txt_cart_iteam)));
        row(list, 0).findViewById(R.id.img_delete).performClick();
        // Deleting the last item empties the cart, so the empty-state view shows and the server's
        // cart has no rows.
        device.waitFor(() -> cart.findViewById(R.id.av_from_code).getVisibility() == View.VISIBLE);
        assertEquals(0, server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").size());
    }

    @Test
    public void serverErrorsAreShownAndCheckoutWaitsForALoadedCart() {
        server.call("add_to_cart", Map.of("user_id", "1", "product_id", "101", "quantity", "1"));
        CartListActivity cart = openCart();
        View page = cart.findViewById(android.R.id.content);
        RecyclerView list = cart.findViewById(R.id.recyclerview_cart);
        device.waitFor(() -> "₹ 1499".equals(text(page, R.id.txt_cart_total_rs)));

        server.failNext("update_cart", 500);
        row(list, 0).findViewById(R.id.txt_incress).performClick();
        assertSnackbar(cart, TECHNICAL_ERROR);
        server.failNext("delete_cart", 500);
        row(list, 0).findViewById(R.id.img_delete).performClick();
        settle();
        // The increase itself goes through, but the cart reload after it fails. The checkout tap
        // then leaves the cart screen on top, and the server ends with quantity 2.
        server.failNext("cart", 500);
        row(list, 0).findViewById(R.id.txt_incress).performClick();
        settle();
        cart.findViewById(R.id.relative_process_check).performClick();
        settle();
        assertEquals(cart, device.top());

        // A recycled row shows the discount of its new item, after one that had none.
        CartListAdapter adapter = new CartListAdapter(cart, new Gson().fromJson(
                "[{\"sellprice\":\"100\",\"mrpprice\":\"100\"},{\"sellprice\":\"75\",\"mrpprice\":\"100\"}]",
                new TypeToken<ArrayList<CartModel>>() { }.getType()));
        CartListAdapter.BindViewHolder holder = adapter.createViewHolder(new FrameLayout(cart), 0);
        // Binding item 0, which has no discount, and then item 1 into the same holder checks that
        // the off label is set again rather than left over from the first bind.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txt_off).getVisibility());
        // For item 1, (100 − 75) / 100 gives 25 %.
        assertEquals("25 % Off", text(holder.itemView, R.id.txt_off));
        assertEquals("2", server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("quantity").getAsString());
    }

    @Test
    public void checkoutReceivesTheTotalsAndSettings() {
        server.call("add_to_cart", Map.of("user_id", "1", "product_id", "101", "quantity", "3"));
        CartListActivity cart = openCart();
        device.waitFor(() -> "₹ 4497".equals(text(cart.findViewById(android.R.id.content), R.id.txt_cart_total_rs)));
        cart.findViewById(R.id.relative_process_check).performClick();
        CreateOrderActivity checkout = device.await(CreateOrderActivity.class);
        // Three units at 1499 give a subTotal of 3 × 1499 = 4497. The remaining extras come from
        // the server's seed data.
        assertEquals(4497, checkout.getIntent().getIntExtra("subTotal", 0));
        assertEquals(60, checkout.getIntent().getIntExtra("cod_fix_rate", 0));
        assertEquals(18, checkout.getIntent().getIntExtra("gst", 0));
        assertEquals(150, checkout.getIntent().getIntExtra("onlinePaymentDiscount", 0));
        assertEquals("State Bank", checkout.getIntent().getStringExtra("bank"));
    }
}
