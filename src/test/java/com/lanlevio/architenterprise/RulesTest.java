/*
 * Checks rules that several screens rest on, partly through the running app and partly by building
 * adapters and helpers straight from JSON. The reseller test signs in a reseller, relaunches the
 * app, and follows seller prices and the discount into checkout. adapterWithStockRule and tapBoth
 * give the product list one in-stock and one out-of-stock product under a chosen stock rule and
 * record which taps get through. Other tests rebind one row holder to different products to catch
 * leftover values, drive the endless scroll listener by hand, and call the sign-in validators
 * directly.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlevio.architenterprise.activity.CartListActivity;
import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.SplashActivity;
import com.lanlevio.architenterprise.adapter.FevouriteProductListAdapter;
import com.lanlevio.architenterprise.adapter.FilterAdapter;
import com.lanlevio.architenterprise.adapter.ProductListAdapter;
import com.lanlevio.architenterprise.adapter.RelatedProductAdapter;
import com.lanlevio.architenterprise.model.fevourite.FevouriteModel;
import com.lanlevio.architenterprise.model.fevourite.FevouriteResponceModel;
import com.lanlevio.architenterprise.model.productdetails.FilterModel;
import com.lanlevio.architenterprise.model.productdetails.ProductDetailsResponceModel;
import com.lanlevio.architenterprise.model.productdetails.RelatedProductModel;
import com.lanlevio.architenterprise.model.productlist.ProductListModel;
import com.lanlevio.architenterprise.model.productlist.ProductListResponceModel;
import com.lanlevio.architenterprise.util.EndlessScrollListener;
import com.lanlevio.architenterprise.util.PreferenceHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The rules the screens rest on: reseller prices, the stock rule, paging and the sign-in checks. */
public class RulesTest extends AppTest {

    @Test
    public void resellerSeesSellerPricesAndTheCartTakesTheDiscount() {
        // Sign-in stores the user type, and "1" marks a reseller; it is awaited before relaunching
        // so the new start can read it.
        MainActivity first = signIn("9000000002", "seller2");
        device.waitFor(() -> "1".equals(com.lanlevio.architenterprise.util.PreferenceHelper.getString(first, "USERTYPE")));
        // Opened again, the app knows the user is a reseller from the start.
        device.launch(SplashActivity.class);
        MainActivity again = device.await(MainActivity.class);
        RecyclerView resellerGrid = again.findViewById(R.id.relative_product_list);
        // Product 101's reseller price is 1349 against its 1499 offer price, and the MRP title is
        // hidden for resellers.
        assertEquals("₹ 1349", text(row(resellerGrid, 0), R.id.txt_reseller_prices));
        assertEquals(View.GONE, row(resellerGrid, 0).findViewById(R.id.txt_mrp_title).getVisibility());
        ExpandableListView drawer = again.findViewById(R.id.expandableListView);
        // The drawer's adapter is set only once its menu is built, so the group is read after
        // that.
        device.waitFor(() -> drawer.getExpandableListAdapter() != null);
        // Group index 14, the fifteenth entry, is the reseller menu item.
        assertEquals("Add/Edit Reseller", ((com.lanlevio.architenterprise.model.MenuModel) drawer.getExpandableListAdapter().getGroup(14)).menuName);

        // Puts two units of product 101 into user 2's cart.
        server.call("add_to_cart", Map.of("user_id", "2", "product_id", "101", "quantity", "2"));
        again.startActivity(new android.content.Intent(again, CartListActivity.class));
        CartListActivity cart = device.await(CartListActivity.class);
        // The cart total uses the offer price: 2 × 1499 = 2998.
        device.waitFor(() -> "₹ 2998".equals(text(cart.findViewById(android.R.id.content), R.id.txt_cart_total_rs)));
        cart.findViewById(R.id.relative_process_check).performClick();
        // Proceeding to checkout passes the reseller discount in the next screen's intent: 2 ×
        // (1499 − 1349) = 300.
        device.waitFor(() -> device.top().getIntent().getIntExtra("resellerDiscount", 0) == 300);
    }

    /**
     * Builds a product list adapter over product 1 in stock and product 2 out of stock, with the
     * out-of-stock rule set to the given value and the reseller and shipping switches off. Taps
     * that reach the listener are logged as "cart n" or "buy n", and refused taps leave no entry.
     */
    private ProductListAdapter adapterWithStockRule(int rule, List<String> actions) {
        Gson gson = new Gson();
        ArrayList<ProductListModel> products = new ArrayList<>();
        products.add(gson.fromJson("{\"id\":\"1\",\"name\":\"in\",\"sellprice\":\"10\",\"mrpprice\":\"20\",\"stockstatus\":\"1\"}", ProductListModel.class));
        products.add(gson.fromJson("{\"id\":\"2\",\"name\":\"out\",\"sellprice\":\"10\",\"mrpprice\":\"20\",\"stockstatus\":\"0\"}", ProductListModel.class));
        // The rule value is spliced into the settings JSON as a bare number.
        ProductListResponceModel response = gson.fromJson("{\"globalvars\":{\"define_product_out_of_stock_buycart_activation\":" + rule
                + ",\"define_reseller_module_activation\":0,\"dis_shipping_charge_apply\":0}}", ProductListResponceModel.class);
        ProductListAdapter adapter = new ProductListAdapter(device.top(), products, response);
        adapter.setActionListener(new ProductListAdapter.OnProductActionListener() {
            public void onItemClick(int position) { }
            public void onAddToCart(int position) { actions.add("cart " + position); }
            public void onRemoveFavourite(int position) { }
            public void onBuyNow(int position) { actions.add("buy " + position); }
            public void onAddFavourite(int position) { }
        });
        return adapter;
    }

    /**
     * For each of the two positions, a fresh holder is created and bound, then add to cart and buy
     * now are both clicked.
     */
    private void tapBoth(ProductListAdapter adapter) {
        for (int position = 0; position < 2; position++) {
            // The FrameLayout only serves as a parent for inflating the row and is never shown.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(device.top()), 0);
            adapter.bindViewHolder(holder, position);
            holder.itemView.findViewById(R.id.txt_add_to_cart).performClick();
            holder.itemView.findViewById(R.id.txt_buy_now).performClick();
        }
    }

    @Test
    public void stockRuleDecidesWhatMayGoIntoTheCart() {
        // Launching the splash screen gives device.top() an activity to serve as the adapters'
        // context.
        device.launch(SplashActivity.class);
        List<String> actions = new ArrayList<>();
        // Rule 1 lets both products through, whether in stock or not.
        tapBoth(adapterWithStockRule(1, actions));
        assertEquals(List.of("cart 0", "buy 0", "cart 1", "buy 1"), actions);
        actions.clear();
        tapBoth(adapterWithStockRule(2, actions));
        // Rule 2 lets only the in-stock product through and answers the out-of-stock taps with a
        // toast.
        assertEquals(List.of("cart 0", "buy 0"), actions);
        assertEquals("Out of Stock", toast());
        actions.clear();
        tapBoth(adapterWithStockRule(0, actions));
        // Rule 0 blocks every tap, even on the in-stock product.
        assertTrue(actions.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledProductRowShowsOnlyItsOwnProduct() {
        device.launch(SplashActivity.class);
        Context context = device.top();
        Gson gson = new Gson();
        // Row 0 is complete, with a sell price of 50 and an MRP of 100; row 1 has an empty sell
        // price and image and no quantity; row 2 has no MRP.
        String rows = "[{\"id\":\"1\",\"name\":\"a\",\"img1\":\"http://127.0.0.1:9/a.png\",\"sellprice\":\"50\",\"mrpprice\":\"100\","
                + "\"product_qty\":\"2\",\"reseller_discount\":\"10\"},{\"id\":\"2\",\"name\":\"b\",\"img1\":\"\",\"sellprice\":\"\",\"mrpprice\":\"100\"},"
                + "{\"id\":\"3\",\"name\":\"c\",\"sellprice\":\"80\",\"mrpprice\":\"\"}]";
        // The reseller module and its discount are on, the per-user discount is off and the stock
        // rule is 1.
        String settings = "{\"globalvars\":{\"define_reseller_module_activation\":1,\"define_reseller_discount_activation\":1,"
                + "\"define_reseller_discount_by_user_seperate_activation\":0,\"define_product_out_of_stock_buycart_activation\":1,"
                + "\"dis_shipping_charge_apply\":0}}";
        // The same rows are parsed into each adapter's own model types, so all three adapters are
        // checked against one data set.
        List<RecyclerView.Adapter> adapters = List.of(
                new ProductListAdapter(context, gson.fromJson(rows, new TypeToken<ArrayList<ProductListModel>>() { }.getType()),
                        gson.fromJson(settings, ProductListResponceModel.class)),
                new FevouriteProductListAdapter(context, gson.fromJson(rows, new TypeToken<ArrayList<FevouriteModel>>() { }.getType()),
                        gson.fromJson(settings, FevouriteResponceModel.class)),
                new RelatedProductAdapter(context, gson.fromJson(rows, new TypeToken<ArrayList<RelatedProductModel>>() { }.getType()),
                        gson.fromJson(settings, ProductDetailsResponceModel.class)));
        for (RecyclerView.Adapter adapter : adapters) {
            // Each adapter starts as a non-reseller, since the previous pass left the type at "1".
            PreferenceHelper.putString(context, "USERTYPE", "");
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
            adapter.bindViewHolder(holder, 0);
            View row = holder.itemView;
            // The discount is (100 − 50) / 100 = 50 %.
            assertEquals("Discount 50 % Off", text(row, R.id.txt_discount));
            // The second product has no sell price, quantity or image; the third no MRP.
            adapter.bindViewHolder(holder, 1);
            // Binding row 1 into the holder that showed row 0 must blank the discount, offer price
            // and quantity and fall back to the not-found image, not keep row 0's values.
            assertEquals("", text(row, R.id.txt_discount));
            assertEquals("", text(row, R.id.txt_offer_prices));
            assertEquals("", text(row, R.id.txt_pic));
            assertEquals(R.drawable.img_not_found, shadowOf(((ImageView) row.findViewById(R.id.img_product)).getDrawable()).getCreatedFromResId());

            PreferenceHelper.putString(context, "USERTYPE", "1");
            // Binding rows 2 and 1 before row 0 as a reseller puts row 0 into a holder already
            // used for the incomplete rows.
            adapter.bindViewHolder(holder, 2);
            adapter.bindViewHolder(holder, 1);
            adapter.bindViewHolder(holder, 0);
            TextView resellerPrice = row.findViewById(R.id.txt_reseller_prices);
            // Row 0's reseller price must carry no strike-through left over from an earlier bind.
            assertEquals(0, resellerPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The second filter is an empty object, so it has neither an attribute nor a value.
        FilterAdapter filters = new FilterAdapter(context, gson.fromJson("[{\"attribute\":\"Colour\",\"value\":\"Oak\"},{}]",
                new TypeToken<ArrayList<FilterModel>>() { }.getType()));
        FilterAdapter.BindViewHolder filter = filters.createViewHolder(new FrameLayout(context), 0);
        filters.bindViewHolder(filter, 0);
        filters.bindViewHolder(filter, 1);
        // After the empty filter is bound into the holder used for the first, both fields are
        // blank, not Colour and Oak.
        assertEquals("", text(filter.itemView, R.id.txt_filter_name));
        assertEquals("", text(filter.itemView, R.id.txt_filter_value));
    }

    @Test
    public void scrollListenerAsksForMoreAtTheEndUntilTheLastPage() {
        device.launch(SplashActivity.class);
        RecyclerView list = new RecyclerView(device.top());
        LinearLayoutManager layout = new LinearLayoutManager(device.top());
        list.setLayoutManager(layout);
        // Three rows, each at least 10 high, are all laid out, as the wait below confirms, so the
        // last item is visible and the list counts as scrolled to its end.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                row.setMinimumHeight(10);
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        ((android.view.ViewGroup) device.top().findViewById(android.R.id.content)).addView(list);
        device.waitFor(() -> list.getChildCount() == 3);
        int[] asked = new int[1];
        boolean[] loading = new boolean[1], lastPage = new boolean[1];
        // The listener's paging state lives in arrays that the test flips between scroll events.
        EndlessScrollListener listener = new EndlessScrollListener(layout) {
            protected void loadMoreItems() { asked[0]++; }
            public boolean isLastPage() { return lastPage[0]; }
            public boolean isLoading() { return loading[0]; }
        };
        // A downward scroll at the end, while not loading and not on the last page, asks for one
        // more page.
        listener.onScrolled(list, 0, 10);
        assertEquals(1, asked[0]);
        loading[0] = true;
        // While loading, the same scroll asks for nothing.
        listener.onScrolled(list, 0, 10);
        loading[0] = false;
        lastPage[0] = true;
        // On the last page it asks for nothing either, so the count stays at one.
        listener.onScrolled(list, 0, 10);
        assertEquals(1, asked[0]);
    }

    @Test
    public void mobileMustBeTenCharactersNotAllLettersAndEmailWellFormed() {
        device.launch(SplashActivity.class);
        LoginActivity login = device.await(LoginActivity.class);
        // Accepts exactly ten characters that are not all letters: mixed digits and letters pass,
        // while nine, eleven or ten letters fail.
        assertTrue(login.isValidMobile("9876543210"));
        assertTrue(login.isValidMobile("12345abcde"));
        assertFalse(login.isValidMobile("987654321"));
        assertFalse(login.isValidMobile("98765432101"));
        assertFalse(login.isValidMobile("abcdefghij"));
        assertTrue(login.isValidEmail("a.b@shop.in"));
        assertTrue(login.isValidEmail("a.b@shop.example"));
        // An address whose domain has no dot is rejected.
        assertFalse(login.isValidEmail("a@b"));
        // An empty field fails validateNotEmpty; the second argument is the message for that
        // field.
        assertFalse(login.validateNotEmpty("", "Enter your name"));
    }
}
