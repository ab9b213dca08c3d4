package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.architenterprise.activity.MainActivity;

import org.junit.Test;

import java.util.Map;

/** Job 6: categories, from the Collection tab and from the drawer, down to a subcategory. */
public class CategoryTest extends AppTest {

    @Test
    public void collectionTabOpensACategoryAndItsSubcategories() {
        MainActivity main = signIn();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        RecyclerView categories = awaitView(main, R.id.recyclerview_category);
        device.waitFor(() -> count(categories) == 3);
        assertEquals("Furniture", text(row(categories, 0), R.id.txt_category_name));
        row(categories, 0).findViewById(R.id.linear_main).performClick();

        RecyclerView strip = awaitView(main, R.id.recyclerview_subcategory);
        RecyclerView products = awaitView(main, R.id.recyclerview_productlist);
        assertEquals("Chairs", text(row(strip, 0), R.id.txt_subcategory_name));
        assertEquals(2, count(strip));
        device.waitFor(() -> count(products) == 6);
        assertEquals("furniture", main.getTitle().toString());

        row(strip, 1).findViewById(R.id.card_main).performClick();
        device.waitFor(() -> count(products) == 3);
        assertEquals("Coffee table", text(row(products, 0), R.id.txt_product_name));
        row(products, 0).findViewById(R.id.txt_add_to_cart).performClick();
        device.waitFor(() -> server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").size() == 1);
    }

    @Test
    public void drawerCategoryOpensItsProductsAndAsksOnWhatsapp() {
        MainActivity main = signIn();
        ExpandableListView drawer = main.findViewById(R.id.expandableListView);
        device.waitFor(() -> drawer.getExpandableListAdapter() != null);
        int furniture = drawer.getHeaderViewsCount() + 1;
        drawer.performItemClick(drawer.getAdapter().getView(furniture, null, drawer), furniture, furniture);
        RecyclerView products = awaitView(main, R.id.recyclerview_productlist);
        device.waitFor(() -> count(products) == 6);

        main.findViewById(R.id.fab_whatsapp).performClick();
        device.waitFor(() -> !device.external.isEmpty());
        String url = device.external.get(0).getDataString();
        assertTrue(url, url.startsWith("https://api.whatsapp.com/send?phone=tel:+91 5550100125&text=Inquiry For"));
        assertTrue(url, url.endsWith("Category Id :- 1"));
    }

    private <T extends android.view.View> T awaitView(MainActivity main, int id) {
        device.waitFor(() -> main.findViewById(id) != null);
        return main.findViewById(id);
    }
}
