package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.AppRun.later;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update offer: the drawer offers an update only when the server's version is newer than the app's. */
@RunWith(RobolectricTestRunner.class)
public class UpdateOfferTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    @Test
    public void anUpdateIsOfferedOnlyForANewerServerVersion() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        ScreenActivity home = (ScreenActivity) run.current;
        View update = home.mNavigationView.getHeaderView(0).findViewById(R.id.text_to_update);
        JsonObject app = AppRun.backend.store.data.getAsJsonObject("app"); // this app is 1.0
        String[] versions = {"1.0.1", "0.9", "1.1"};
        boolean[] offered = {true, false, true};
        for (int i = 0; i < versions.length; i++) {
            app.addProperty("Version", versions[i]);
            home.mDrawer.openDrawer(GravityCompat.START, false); // the drawer asks the server again
            boolean expected = offered[i];
            run.until(later(() -> (update.getVisibility() == View.VISIBLE) == expected), 10000);
            home.mDrawer.closeDrawer(GravityCompat.START, false);
        }
    }
}
