package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.AppRun.later;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.services.BaseApiService;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's status-notification switch, "Call me" and sign out. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // status notification on

    static {
        AppRun.startBackend();
    }

    private AppRun run;
    private ScreenActivity home;

    @Before
    public void goHome() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun.signedIn(EMMA);
        run = AppRun.launch().untilOn(MaineActivity.class, 30000);
        home = (ScreenActivity) run.current;
    }

    @Test
    public void theDrawerSettingsWork() throws Exception {
        JsonObject emma = AppRun.backend.store.user(EMMA);
        MenuItem statusRow = home.mNavigationView.getMenu().getItem(12);
        run.until(later(() -> statusRow.getActionView().<SwitchCompat>findViewById(R.id.drawer_switch).isChecked()), 10000);
        SwitchCompat status = run.drawerRow(statusRow).findViewById(R.id.drawer_switch);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

        // the switch off, then on again: saved each time, and the status notification is posted
        AppRun.tap(status);
        run.until(later(() -> !emma.get("NotiffStatic").getAsBoolean()), 10000);
        AppRun.tap(status);
        run.until(later(() -> emma.get("NotiffStatic").getAsBoolean()), 10000);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // "Call me": confirmed, the request is stored and the consultant who calls is shown
        run.drawer(R.id.call_me_whit);
        Dialog ask = ShadowDialog.getLatestDialog();
        AppRun.tap(ask.findViewById(R.id.btn_yes));
        run.until(later(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing()), 10000);
        assertEquals(1, AppRun.backend.store.rows("callBacks").size());

        // sign out: the account is gone and the sign-in screen opens
        run.drawer(R.id.signout);
        Dialog quit = ShadowDialog.getLatestDialog();
        run.until(later(() -> quit.findViewById(R.id.btn_yes).hasOnClickListeners()), 10000);
        AppRun.tap(quit.findViewById(R.id.btn_yes));
        run.untilOn(SignInActivity.class, 10000)
                .until(later(() -> BaseApiService.accountManager.getPassword(BaseApiService.account) == null), 10000);
    }
}
