/*
 * Tests the wishlist screen opened from the toolbar's fevourite item against the backend's
 * in-memory wishlists. Items are added through server.call before signIn, so the first page the
 * app loads already holds them. After the app's taps, backend state is read back to see what they
 * changed.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.architenterprise.activity.MainActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Map;

/** The wishlist from the toolbar. */
public class WishlistTest extends AppTest {

    @Test
    public void listsTheWishlistAddsToCartAndRemoves() {
        // The backend keeps each wishlist in insertion order, so 101 ("Oak chair") becomes row 0
        // and 104 becomes row 1.
        server.call("add_to_wishlist", Map.of("user_id", "1", "product_id", "101"));
        server.call("add_to_wishlist", Map.of("user_id", "1", "product_id", "104"));
        MainActivity main = signIn();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.fevourite));
        device.waitFor(() -> main.findViewById(R.id.recyclerview_fevourite_list) != null);
        RecyclerView list = main.findViewById(R.id.recyclerview_fevourite_list);
        assertEquals("Oak chair", text(row(list, 0), R.id.txt_product_name));
        assertEquals(2, count(list));

        // The backend appends new cart rows in order, and this user's cart starts empty here, so
        // 104 must be its first row.
        row(list, 1).findViewById(R.id.txt_add_to_cart).performClick();
        device.waitFor(() -> "Product added to your cart".equals(toast()));
        assertEquals("104", server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("product_id").getAsString());

        // Removing 101 from row 0 moves 104, "Coffee table", up to row 0 and leaves one entry in
        // the backend's wishlist.
        row(list, 0).findViewById(R.id.img_favourite).performClick();
        device.waitFor(() -> count(list) == 1);
        assertEquals("Coffee table", text(row(list, 0), R.id.txt_product_name));
        assertEquals(1, server.call("favourites", Map.of("user_id", "1")).getAsJsonArray("data").size());
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        for (String product : new String[]{"101", "102", "104"}) {
            server.call("add_to_wishlist", Map.of("user_id", "1", "product_id", product));
        }
        // With a page size of 2, the three items make total_page = (3 + 2 - 1) / 2 = 2. failPage
        // makes only the first request for page 2 answer 500, so a repeated request gets item 104.
        server.setPageSize(2);
        server.failPage("favourites", 2, 500);
        MainActivity main = signIn();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.fevourite));
        device.waitFor(() -> main.findViewById(R.id.recyclerview_fevourite_list) != null);
        RecyclerView list = main.findViewById(R.id.recyclerview_fevourite_list);
        device.waitFor(() -> count(list) == 2);
        // Row 2, item 104, can only come from page 2. Its presence therefore shows that the app
        // asked for that page again after the 500.
        scrollPastAFailedPage(list, 3);
        assertEquals("Coffee table", text(row(list, 2), R.id.txt_product_name));
    }

    @Test
    public void emptyWishlistShowsTheEmptyAnimation() {
        MainActivity main = signIn();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.fevourite));
        // With no wishlist, the backend's favourites answers code 400 "Your wishlist is empty"
        // instead of a page. The app is expected to show av_from_code in that case.
        device.waitFor(() -> main.findViewById(R.id.av_from_code) != null
                && main.findViewById(R.id.av_from_code).getVisibility() == android.view.View.VISIBLE);
    }
}
