package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.fragments.PostListFragment;
import com.ixravo.ixravo.model.PostListModel;
import com.ixravo.ixravo.model.Product.ProductCategoryResponse;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop, from the home screen; paging by Seq and the favourite toggle it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    private static List<String> names(PostListFragment list) {
        List<String> names = new ArrayList<>();
        for (PostListModel p : list.postListAdapter.mList) names.add(p.name);
        return names;
    }

    private static boolean favourite(String id) {
        return AppRun.backend.store.rows("favorites").stream().anyMatch(o -> id.equals(o.get("ForID").getAsString()));
    }

    @Test
    public void theShopListsEachCategorysProductsByPagesAndTheHeartTogglesAFavourite() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        MaineActivity home = (MaineActivity) run.current;
        long open = AppRun.backend.store.rows("products").stream().filter(p -> p.get("ProductID").getAsString().matches("\\d+")).count();
        run.until(() -> home.mShopAdapter.getItemCount() == open, 10000); // AppGetOpenProduct
        AppRun.tap(home.mBottomNavigationView.findViewById(R.id.nav_shop_fragment));
        PostListActivity shop = (PostListActivity) run.untilOn(PostListActivity.class, 10000).current;
        run.until(() -> shop.adapter != null && shop.adapter.getCount() == 3, 10000);
        assertEquals("Vitamins", shop.adapter.getPageTitle(1).toString());
        AppRun.tap(shop.<TabLayout>findViewById(R.id.tab_layout).getTabAt(1).view);
        run.frames(500); // the pager turns to the page
        PostListFragment vitamins = (PostListFragment) shop.adapter.getItem(1);
        // three products in two pages of the home screen's preload
        run.until(() -> vitamins.postListAdapter != null && vitamins.postListAdapter.getItemCount() == 3, 10000);
        assertEquals(List.of("Vitamin C 1000 mg", "Magnesium B6", "Zinc 25 mg"), names(vitamins));
        assertEquals(List.of("Magnesium B6"), names((PostListFragment) shop.adapter.getItem(0)));

        // the heart flips the row, the stored copy and the server's record
        AppRun.tap(vitamins.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_btn));
        run.until(() -> favourite("101"), 10000);
        Realm realm = Realm.getDefaultInstance();
        assertTrue(vitamins.postListAdapter.mList.get(0).favorite);
        assertTrue(realm.where(ProductDBResponse.class).equalTo("pkey", "3.0").findFirst().ProductFavorite);
        AppRun.tap(vitamins.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_btn));
        run.until(() -> !favourite("101"), 10000);
        assertFalse(vitamins.postListAdapter.mList.get(0).favorite);
        assertFalse(realm.where(ProductDBResponse.class).equalTo("pkey", "3.0").findFirst().ProductFavorite);

        // paging by Seq: pages are asked until an empty one only while they are stored
        List<Integer> sizes = new ArrayList<>();
        ProductCategoryResponse model = new ProductCategoryResponse();
        model.ProductCategoryID = 3;
        model.Seq = 0;
        new ProductViewModel().getProductBySeq(model, true, true, list -> sizes.add(list.size()));
        run.until(() -> sizes.contains(0), 10000);
        // Seq 0 and 1 bring 2 and 1 products, Seq 2 the empty page that ends it
        assertTrue(sizes.contains(1));
        assertEquals(0, (int) sizes.get(sizes.size() - 1));
        assertEquals(3, Realm.getDefaultInstance().where(ProductDBResponse.class).equalTo("ProductCategoryID", 3).findAll().size());

        List<Integer> once = new ArrayList<>();
        model.Seq = 0;
        new ProductViewModel().getProductBySeq(model, false, true, list -> once.add(list.size()));
        run.settle(3000);
        assertEquals(List.of(2), once);
    }
}
