package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My orders, from the drawer's delivery alert to the order's track on the map. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // orders #1023 delivered, #1024 on its way, #1025 confirmed

    static {
        AppRun.startBackend();
    }

    @Test
    public void fromTheDeliveryAlertToTheTrack() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        MaineActivity home = (MaineActivity) run.current;
        home.mDrawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        TextView alert = home.findViewById(R.id.delivery_status);
        run.later(500).until(() -> alert.getVisibility() == View.VISIBLE, 10000);
        assertEquals("Your order #1024 is on its way", alert.getText().toString());
        AppRun.tap(alert);

        // the history, with the alert's order open
        PostListActivity personal = (PostListActivity) run.untilOn(PostListActivity.class, 10000).current;
        run.until(() -> run.texts().contains("Order #1024 · on its way") && run.texts().contains("RM 1024 GB"), 10000);
        assertTrue(run.texts().contains("Order #1025 · confirmed"));
        RecyclerView orders = personal.findViewById(R.id.cart_list);
        View card = ((RecyclerView) orders.getChildAt(1).findViewById(R.id.product_list)).getChildAt(0);
        AppRun.tap(card.findViewById(R.id.tracking));
        run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog track = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(track.getWindow().getDecorView()).containsAll(List.of("1024000512", "Courier", "£15.50")));
        assertEquals(3, ((RecyclerView) track.findViewById(R.id.tracking_list)).getAdapter().getItemCount());

        // on the map: the three steps, joined
        AppRun.tap(track.findViewById(R.id.on_map_item));
        PersonalMapTrackingActivity map = (PersonalMapTrackingActivity) run.untilOn(PersonalMapTrackingActivity.class, 10000).current;
        run.until(() -> map.mMap != null && map.mMap.getMarkers().size() == 3, 10000);
        assertEquals(2, map.mMap.getPolylines().size());
        assertEquals("On its way", map.mMap.getMarkers().get(2).getTitle());
    }
}
