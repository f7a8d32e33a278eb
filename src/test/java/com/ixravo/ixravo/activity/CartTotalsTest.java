package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;



import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cart's rule: the cart's count and total are the server's, after each + and - in the cart sheet. */
@RunWith(RobolectricTestRunner.class)
public class CartTotalsTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // Magnesium and 2 lip balms in the cart

    static {
        AppRun.startBackend();
    }

    @Test
    public void totalsAfterAddAndRemove() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        JsonObject cart = AppRun.backend.store.find("carts", "CartUUID", "5e0a7c3b-2d1f-4b8e-9a6c-7f3e1d2b4a01"); // before CartJobTest starts its own backend
        MaineActivity home = (MaineActivity) run.current;
        run.drawer(R.id.nav_cart);
        run.later(400).until(() -> home.bottomSheetCart.isAdded() && CartJobTest.sheet(home).contains("Checkout: 3 for £14.90"), 10000);
        RecyclerView lines = home.bottomSheetCart.getView().findViewById(R.id.products_item);
        AppRun.tap(lines.getChildAt(0).findViewById(R.id.cart_add)); // a second magnesium
        // the server has the second one (the sheet's total changes only with a product's first unit)
        run.until(() -> cart.get("Products").toString().startsWith("[{\"ProductID\":\"301\",\"Quantity\":2}"), 10000).settle(200);
        AppRun.tap(lines.getChildAt(1).findViewById(R.id.cart_delete)); // one lip balm less
        run.until(() -> CartJobTest.sheet(home).contains("Checkout: 3 for £20.20"), 10000);
        AppRun.tap(lines.getChildAt(1).findViewById(R.id.cart_delete)); // the last lip balm
        run.until(() -> CartJobTest.sheet(home).contains("Checkout: 2 for £17.00"), 10000);
        assertEquals(List.of("Cart", "2", "Magnesium 400 mg", "£17.00", "−", "+", "Checkout: 2 for £17.00"), CartJobTest.sheet(home));
        run.until(() -> home.mCartCount == 1, 10000); // the drawer's count follows
    }
}
