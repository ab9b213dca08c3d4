/*
 * Walks the category screens. The Collection tab or a drawer group opens the category list or a
 * category's products. A tap on a category shows its subcategory strip and product list, and a tap
 * in the strip replaces the list with that subcategory's products. Views are fetched with
 * awaitView because each screen's lists exist only after its fragment is shown. Paging is shaped
 * from the server side with setPageSize and failPage.
 */
package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.adapter.SubcategoryAdapter;
import com.lanlevio.architenterprise.fragment.SubCategoryFragment;
import com.lanlevio.architenterprise.model.subcategory.SubcategoryModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** Categories, from the Collection tab and from the drawer, down to a subcategory. */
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
        // All 6 of the category's products show before a subcategory is chosen, and choosing the
        // strip's second entry narrows the list to 3.
        device.waitFor(() -> count(products) == 6);
        assertEquals("furniture", main.getTitle().toString());

        row(strip, 1).findViewById(R.id.card_main).performClick();
        device.waitFor(() -> count(products) == 3);
        assertEquals("Coffee table", text(row(products, 0), R.id.txt_product_name));
        row(products, 0).findViewById(R.id.txt_add_to_cart).performClick();
        device.waitFor(() -> server.call("cart", Map.of("user_id", "1")).getAsJsonArray("data").size() == 1);
    }

    @Test
    public void pagesFollowTheChosenSubcategoryAndAFailedPageIsAskedForAgain() {
        server.setPageSize(4);
        // At 4 per page, the category's 6 products take two pages. The request for page 2 fails,
        // so only 4 show until scrollPastAFailedPage asks again and the list reaches 6.
        server.failPage("product_list", 2, 500);
        MainActivity main = signIn();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        RecyclerView categories = awaitView(main, R.id.recyclerview_category);
        row(categories, 0).findViewById(R.id.linear_main).performClick();
        RecyclerView strip = awaitView(main, R.id.recyclerview_subcategory);
        RecyclerView products = awaitView(main, R.id.recyclerview_productlist);
        device.waitFor(() -> count(products) == 4);
        scrollPastAFailedPage(products, 6);

        // At 2 per page, the second subcategory's 3 products need two pages. Finding "Study desk"
        // at position 2 shows that the second page was fetched for the newly chosen subcategory.
        server.setPageSize(2);
        row(strip, 1).findViewById(R.id.card_main).performClick();
        device.waitFor(() -> count(products) == 3);
        assertEquals("Study desk", text(row(products, 2), R.id.txt_product_name));

        // A recycled strip entry for a subcategory without name or image shows neither of the last.
        SubcategoryAdapter adapter = new SubcategoryAdapter((SubCategoryFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container), new Gson().fromJson("[{\"name\":\"chairs\",\"img\":\"http://127.0.0.1:9/c.png\"},{}]",
                new TypeToken<ArrayList<SubcategoryModel>>() { }.getType()));
        SubcategoryAdapter.BindViewHolder holder = adapter.createViewHolder(new FrameLayout(main), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.txt_subcategory_name));
        // The second item has neither name nor image, so the holder shows an empty name and the
        // img_not_found drawable instead of keeping the first item's.
        assertEquals(R.drawable.img_not_found, shadowOf(((ImageView) holder.itemView.findViewById(R.id.img_category)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drawerCategoryOpensItsProductsAndAsksOnWhatsapp() {
        MainActivity main = signIn();
        ExpandableListView drawer = main.findViewById(R.id.expandableListView);
        device.waitFor(() -> drawer.getExpandableListAdapter() != null);
        // Group 0 is Home, so Furniture, the first category, sits one past the header views.
        int furniture = drawer.getHeaderViewsCount() + 1;
        drawer.performItemClick(drawer.getAdapter().getView(furniture, null, drawer), furniture, furniture);
        RecyclerView products = awaitView(main, R.id.recyclerview_productlist);
        device.waitFor(() -> count(products) == 6);

        main.findViewById(R.id.fab_whatsapp).performClick();
        device.waitFor(() -> !device.external.isEmpty());
        String url = device.external.get(0).getDataString();
        assertTrue(url, url.startsWith("https://api.whatsapp.com/send?phone=tel:+91 5550100125&text=Inquiry For"));
        // The inquiry text ends with the id of the category on screen, which is 1 here.
        assertTrue(url, url.endsWith("Category Id :- 1"));
    }

    private <T extends android.view.View> T awaitView(MainActivity main, int id) {
        // The view is polled because the fragment that holds it is added after the tap, not at
        // once.
        device.waitFor(() -> main.findViewById(id) != null);
        return main.findViewById(id);
    }
}
