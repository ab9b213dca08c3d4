/*
 * Opens product details for chosen products and checks what the screen shows and what it sends:
 * prices, stock and images, switching to a related product in place, the stock rule on add to
 * cart, wishlist toggling, cart and buy now, copying the description and sharing downloaded
 * images. open signs in, starts the screen with a product id and a placeholder name, and returns
 * only after the sticky bar is visible, which the tests treat as the loaded state. Server state is
 * then read back with server.call to confirm what each tap changed.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.activity.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

/** Product details, its cart and wishlist actions, copying and sharing. */
public class ProductDetailsTest extends AppTest {

    private ProductDetailsActivity open(String productId) {
        signIn();
        // The name extra is a placeholder; the name shown comes from the loaded details, as the
        // later name checks show.
        device.top().startActivity(new Intent(device.top(), ProductDetailsActivity.class)
                .putExtra("product_id", productId).putExtra("product_name", "x"));
        ProductDetailsActivity details = device.await(ProductDetailsActivity.class);
        // The sticky bar holding the cart buttons turns visible when loading ends; fields read
        // before then would still be empty.
        device.waitFor(() -> details.findViewById(R.id.stickey_view).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void showsTheProductItsImagesAndRelatedProducts() {
        ProductDetailsActivity details = open("101");
        View page = details.findViewById(android.R.id.content);
        assertEquals("oak chair", text(page, R.id.txt_product_name));
        assertEquals("OFFER PRICE : ₹ 1499", text(page, R.id.txt_sell_prices));
        assertEquals("26%Off", text(page, R.id.txt_off));
        assertEquals("IN STOCK", text(page, R.id.txt_stock));
        // Product 101 has two photos in its pager.
        assertEquals(2, ((ViewPager) details.findViewById(R.id.photos_viewpager)).getAdapter().getCount());
        RecyclerView related = details.findViewById(R.id.recyclerview_related_product);
        assertEquals("Bar stool", text(row(related, 0), R.id.txt_product_name));

        // A related product's card reloads the same details screen instead of opening a new one,
        // so the same page view is polled until the name changes.
        row(related, 1).findViewById(R.id.card_main).performClick();
        device.waitFor(() -> "rocking chair".equals(text(page, R.id.txt_product_name)));
        assertEquals("Out Stock", text(page, R.id.txt_stock));
        assertEquals(1, ((ViewPager) details.findViewById(R.id.photos_viewpager)).getAdapter().getCount());
        details.findViewById(R.id.btn_add_to_cart).performClick();
        // The second related product is out of stock, so add to cart is refused with a snackbar
        // and the server cart stays empty.
        assertSnackbar(details, "Out of Stock");
        assertEquals(0, server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").size());
    }

    @Test
    public void heartCartAndBuyNowReachTheServer() {
        ProductDetailsActivity details = open("102");
        // The wishlist menu item is passed straight to onOptionsItemSelected as a RoboMenuItem
        // carrying its id; the first call adds the product, the second removes it.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.fevourite));
        assertSnackbar(details, "Added to your wishlist");
        details.onOptionsItemSelected(new RoboMenuItem(R.id.fevourite));
        assertSnackbar(details, "Removed from your wishlist");
        // The server answers an empty wishlist with code 400, which confirms that the removal
        // reached it.
        assertEquals(400, server.call("favourites", Map.of("user_id", "1")).get("code").getAsInt());

        details.findViewById(R.id.btn_add_to_cart).performClick();
        assertSnackbar(details, "Product added to your cart");
        // Buy now adds one more unit of the same product and opens the cart, so the single cart
        // line ends at quantity 2.
        details.findViewById(R.id.btn_buy_now).performClick();
        device.await(CartListActivity.class);
        assertEquals("2", server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("quantity").getAsString());
    }

    @Test
    public void copiesTheDescriptionAndSharesTheDownloadedImagesToFacebook() {
        ProductDetailsActivity details = open("101");
        details.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is trimmed before comparing, so whitespace around the description does
        // not matter.
        assertEquals("A solid oak dining chair.", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());

        details.findViewById(R.id.linear_facebook).performClick();
        // The facebook button first shows a price dialog, whose share button asks for storage
        // permission before any download.
        Dialog priceDialog = ShadowDialog.getLatestDialog();
        priceDialog.findViewById(R.id.btn_share_now).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(details).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        // Robolectric does not answer the request itself, so the permission is granted on the
        // application shadow and the result is delivered by hand with the request's own code.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // A second dialog with an OK button appears once the images are saved; it must differ from
        // the price dialog, which stays the latest dialog until then.
        device.waitFor(() -> ShadowDialog.getLatestDialog() != priceDialog && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ohk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ohk).performClick();
        // The share intent is addressed to the facebook package and recorded in external, as the
        // last entry there.
        device.waitFor(() -> device.external.stream().anyMatch(i -> "com.facebook.katana".equals(i.getPackage())));
        Intent share = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> images = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, images.size());
        // The first shared file exists and has content, so the image was really downloaded.
        assertTrue(new java.io.File(images.get(0).getPath()).length() > 0);
        assertNotNull(clipboard.getPrimaryClip());

        // Shared again, for a related product, through the chooser: only that product's image.
        RecyclerView related = details.findViewById(R.id.recyclerview_related_product);
        row(related, 0).findViewById(R.id.card_main).performClick();
        device.waitFor(() -> "bar stool".equals(text(details.findViewById(android.R.id.content), R.id.txt_product_name)));
        // The count before sharing marks the index in external where the new intent will land.
        int shared = device.external.size();
        details.findViewById(R.id.linear_other).performClick();
        device.waitFor(() -> device.external.size() > shared);
        // The other button wraps the send in a chooser, so the real send intent is the chooser's
        // EXTRA_INTENT.
        Intent send = device.external.get(shared).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> barStool = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, barStool.size());
        // Only the bar stool's image is sent, so images saved for the earlier product are not
        // reused.
        assertTrue(barStool.get(0).getPath(), barStool.get(0).getPath().contains("bar-stool"));
    }
}
