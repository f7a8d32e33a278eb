package com.ixravo.ixravo.activity;


import static org.junit.Assert.assertEquals;

import android.content.Intent;


import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cart, from a product's page and from the drawer's "Cart". */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // Magnesium and 2 lip balms in the cart

    static {
        AppRun.startBackend();
    }

    static List<String> sheet(ScreenActivity screen) {
        return AppRun.texts(screen.bottomSheetCart.getView());
    }

    @Test
    public void addFromTheProductPage() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        // Vitamin C's page, opened as the shop opens it
        run.current.startActivity(new Intent(run.current, PostDetailActivity.class).putExtra("type", "shop")
                .putExtra("id", "303").putExtra("name", "Vitamin C 1000 mg").putExtra("Barcode", "4820000000062"));
        PostDetailActivity page = (PostDetailActivity) run.untilOn(PostDetailActivity.class, 10000).current;
        // added while the server can't be reached: the sheet shows it from the local cart at once
        AppRun.backend.down();
        AppRun.tap(page.findViewById(R.id.add_cart_btn_det));
        run.later(600).until(() -> page.bottomSheetCart.isAdded() && sheet(page).contains("Vitamin C 1000 mg"), 10000);
        AppRun.backend.up();
        // added with the server up: it keeps the line, and the sheet shows its count and total
        AppRun.tap(page.findViewById(R.id.add_cart_btn_det));
        run.until(() -> sheet(page).contains("Checkout: 4 for £20.90"), 10000);
        assertEquals("[{\"ProductID\":\"301\",\"Quantity\":1},{\"ProductID\":\"302\",\"Quantity\":2},{\"ProductID\":\"303\",\"Quantity\":1}]",
                AppRun.backend.store.find("carts", "CartUUID", "5e0a7c3b-2d1f-4b8e-9a6c-7f3e1d2b4a01").get("Products").toString());
    }
}
