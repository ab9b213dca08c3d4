/*
 * Drives the home grid, which loads products a page at a time after sign in. Each card's cart,
 * buy-now and wishlist buttons call the server, and the tests read the resulting state back with
 * server.call. Failures and delays are set on the server before the tap that triggers them. The
 * outcomes are checked through snackbars, the cart badge and the server's data.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.ProductDetailsActivity;

import org.junit.Test;

import java.util.Map;

/** The home grid. */
public class HomeTest extends AppTest {

    @Test
    public void gridPagesToTheEndAndOpensDetails() {
        MainActivity main = signIn();
        RecyclerView grid = main.findViewById(R.id.relative_product_list);
        assertEquals("Oak chair", text(row(grid, 0), R.id.txt_product_name));
        assertEquals("₹ 1499", text(row(grid, 0), R.id.txt_offer_prices));
        assertEquals("Discount 26 % Off", text(row(grid, 0), R.id.txt_discount));
        // The first page holds 6 items, and scrolling to the end loads the rest for 10 in all.
        assertEquals(6, count(grid));
        grid.scrollBy(0, 10000);
        device.waitFor(() -> count(grid) == 10);
        assertEquals("Clay vase", text(row(grid, 9), R.id.txt_product_name));
        assertEquals(10, count(grid));

        row(grid, 1).findViewById(R.id.card_main).performClick();
        ProductDetailsActivity details = device.await(ProductDetailsActivity.class);
        // Row 1 is product 102, which reaches the details screen as a string extra.
        assertEquals("102", details.getIntent().getStringExtra("product_id"));
    }

    @Test
    public void addToCartAndBuyNowReachTheServersCart() {
        MainActivity main = signIn();
        RecyclerView grid = main.findViewById(R.id.relative_product_list);
        row(grid, 0).findViewById(R.id.txt_add_to_cart).performClick();
        assertSnackbar(main, "Product added to your cart");
        // The badge shows the server's cart count after the add, so it is awaited.
        device.waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.cart_badge)).getText().toString()));

        // Buy now adds the item and opens the cart. The server then holds both items, and
        // sub_total is the sum of their two prices.
        row(grid, 1).findViewById(R.id.txt_buy_now).performClick();
        device.await(CartListActivity.class);
        JsonObject cart = server.call("cart", Map.of("user_id", "1"));
        assertEquals(2, cart.getAsJsonArray("data").size());
        assertEquals(1499 + 899, cart.getAsJsonObject("master").get("sub_total").getAsInt());
    }

    @Test
    public void heartAddsToAndRemovesFromTheWishlist() {
        // Product 102 is seeded in the wishlist, so the heart on row 0 (101) adds and the heart on
        // row 1 (102) removes, leaving only 101.
        server.call("add_to_wishlist", Map.of("user_id", "1", "product_id", "102"));
        MainActivity main = signIn();
        RecyclerView grid = main.findViewById(R.id.relative_product_list);
        row(grid, 0).findViewById(R.id.img_favourite).performClick();
        assertSnackbar(main, "Added to your wishlist");
        row(grid, 1).findViewById(R.id.img_favourite).performClick();
        assertSnackbar(main, "Removed from your wishlist");
        JsonObject wishlist = server.call("favourites", Map.of("user_id", "1"));
        assertEquals(1, wishlist.getAsJsonArray("data").size());
        assertEquals("101", wishlist.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndServerErrorsAreShown() {
        server.call("add_to_wishlist", Map.of("user_id", "1", "product_id", "102"));
        // Page 2 of the home products fails at first, so the grid stops at 6 until the retry
        // brings it to 10.
        server.failPage("products", 2, 500);
        MainActivity main = signIn();
        RecyclerView grid = main.findViewById(R.id.relative_product_list);
        device.waitFor(() -> count(grid) == 6);
        scrollPastAFailedPage(grid, 10);

        server.failNext("add_to_cart", 500);
        row(grid, 0).findViewById(R.id.txt_add_to_cart).performClick();
        assertSnackbar(main, TECHNICAL_ERROR);
        server.failNext("add_to_wishlist", 500);
        row(grid, 0).findViewById(R.id.img_favourite).performClick();
        settle();
        server.failNext("remove_from_wishlist", 500);
        row(grid, 1).findViewById(R.id.img_favourite).performClick();
        settle();
        // All three calls failed, so the last snackbar is the error and the wishlist still holds
        // only the seeded 102.
        assertEquals(TECHNICAL_ERROR, snackbar(main));
        assertEquals(1, server.call("favourites", Map.of("user_id", "1")).getAsJsonArray("data").size());
    }

    @Test
    public void anAnswerThatComesAfterLeavingHomeIsLeftAlone() {
        MainActivity main = signIn();
        RecyclerView grid = main.findViewById(R.id.relative_product_list);
        // The add answer is delayed past the switch to child 3 of the bottom navigation, the
        // screen that shows txt_user_name. settle lets the answer arrive there, and the server
        // still records the item.
        server.delayNext("add_to_cart", 500);
        row(grid, 0).findViewById(R.id.txt_add_to_cart).performClick();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        device.waitFor(() -> main.findViewById(R.id.txt_user_name) != null);
        settle();
        assertEquals(1, server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").size());
    }

    @Test
    public void whatsappButtonOpensAChatWithTheShop() {
        MainActivity main = signIn();
        main.findViewById(R.id.fab_whatsapp).performClick();
        device.waitFor(() -> !device.external.isEmpty());
        Intent chat = device.external.get(0);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat opens as a VIEW intent that device.external records instead of leaving the
        // test.
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=tel:+ 91 5550100123"));
    }
}
