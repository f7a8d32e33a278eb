package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.AppRun.later;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offer page in the user's language, from the profile's LanguageID (445, Ukrainian). */
@RunWith(RobolectricTestRunner.class)
public class OfferLanguageTest {
    private static final String TARAS = "648fadba-1e43-4c1f-aa28-f80d91a5cf7e"; // uk_UA

    static {
        AppRun.startBackend();
    }

    @Test
    public void theOfferOpensInTheUsersLanguage() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(TARAS);
        ScreenActivity home = (ScreenActivity) run.current;
        // the drawer in Ukrainian, once the profile (with its language) is in
        run.until(later(() -> Config.personalAvatarName != null
                && "Договір оферти".contentEquals(home.mNavigationView.getMenu().getItem(14).getTitle())), 10000);
        run.drawer(R.id.afer);
        run.until(later(() -> run.current instanceof PolicyActivity
                && "https://app-site.example/ofrt/uk/".equals(shadowOf((WebView) run.current.findViewById(R.id.webview)).getLastLoadedUrl())), 10000);
    }
}
