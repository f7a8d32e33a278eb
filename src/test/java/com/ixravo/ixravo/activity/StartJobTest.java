package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.database.dbLocal;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, from the launcher, on a fresh install and with a stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // 2 in the cart

    static {
        AppRun.startBackend();
    }

    @Test
    public void freshInstallSignsInThenAStoredSessionGoesHome() throws Exception {
        AppRun run = AppRun.launch().untilOn(SignInActivity.class, 30000);
        // the translations came before the sign-in screen and are stored
        assertNotNull(Realm.getDefaultInstance().where(dbLocal.class).equalTo("Sys", "Privacy policy").findFirst());
        assertTrue(run.texts().contains("Privacy policy"));

        AppRun.signedIn(EMMA);
        Localisation.strings.clear();
        run = AppRun.launch().untilOn(MaineActivity.class, 30000);
        MaineActivity home = (MaineActivity) run.current;
        // the start stored the translation stamp, and the left menu's counters are shown
        run.until(() -> home.mCartCount == 2, 10000);
        assertNotEquals(0, AppController.getTranslateQ());
        TextView cartCount = home.mNavigationView.getMenu().getItem(1).getActionView().findViewById(R.id.count);
        assertEquals("2", cartCount.getText().toString());
        assertEquals("Cart", home.mBottomNavigationView.getMenu().getItem(3).getTitle().toString());
    }
}
