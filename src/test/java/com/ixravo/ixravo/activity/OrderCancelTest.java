package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Personal.PersonalCartListAdapter;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The orders' rule: a confirmed order can be cancelled, one on its way (it has a barcode) can't. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // #1025 confirmed with £2 from the wallet, #1024 on its way

    static {
        AppRun.startBackend();
    }

    /** The group's row, scrolled to as a person scrolls; null until laid out. */
    private static View row(RecyclerView orders, int group) {
        orders.scrollToPosition(group);
        RecyclerView.ViewHolder row = orders.findViewHolderForAdapterPosition(group);
        return row == null ? null : row.itemView;
    }

    private static View card(RecyclerView orders, int group) {
        View row = row(orders, group);
        return row == null ? null : ((RecyclerView) row.findViewById(R.id.product_list)).getChildAt(0);
    }

    @Test
    public void cancelAConfirmedOrder() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        run.drawer(R.id.history_order);
        run.later(400).untilOn(PostListActivity.class, 10000).until(() -> run.texts().contains("Order #1024 · on its way"), 10000);
        RecyclerView orders = run.current.findViewById(R.id.cart_list);
        AppRun.tap(orders.getChildAt(1)); // opens #1024, then #1025
        run.until(() -> card(orders, 1) != null, 5000);
        assertEquals(View.GONE, card(orders, 1).findViewById(R.id.cart_cancel_group).getVisibility());
        run.until(() -> row(orders, 0) != null, 5000);
        AppRun.tap(row(orders, 0));
        run.until(() -> card(orders, 0) != null, 5000);
        assertEquals(View.VISIBLE, card(orders, 0).findViewById(R.id.cart_cancel_group).getVisibility());

        AppRun.tap(card(orders, 0).findViewById(R.id.cart_cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.tap(confirm.findViewById(R.id.delete));
        JsonObject order = AppRun.backend.store.find("carts", "No", "1025");
        // the history is loaded again with the order cancelled, no longer editable
        PersonalCartListAdapter history = (PersonalCartListAdapter) orders.getAdapter();
        run.until(() -> history.cartList.size() == 3 && "Order #1025 · cancelled".equals(history.cartList.get(0).Name), 10000);
        assertEquals(false, history.cartList.get(0).OrderList.get(0).Edit);
        assertEquals("canceled", order.get("Status").getAsString());
        assertEquals("14.50", AppRun.backend.store.user(EMMA).get("WalletQChar").getAsString()); // the £2 back
    }
}
