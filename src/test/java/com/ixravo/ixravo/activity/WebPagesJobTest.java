package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.AppRun.later;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro slider leads home; the drawer's policy, offer and administration pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {
    private static final String NOAH = "a7d2e9c4-1b3f-4e6a-8c5d-9f0b2e4d6a83"; // has an intro slider, en_GB

    static {
        AppRun.startBackend();
    }

    private static void drawer(AppRun run, int item, Class<?> screen) throws Exception {
        run.drawer(item);
        run.until(later(() -> screen.isInstance(run.current)), 10000);
    }

    private static String page(AppRun run) {
        return shadowOf((WebView) run.current.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void theSliderLeadsHomeAndTheDrawerOpensThePages() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun.signedIn(NOAH);
        AppRun run = AppRun.launch().untilOn(PresentationActivity.class, 30000);
        AppRun.tap(run.current.findViewById(R.id.to_def));
        run.until(later(() -> run.current instanceof DefaultActivity), 10000);

        drawer(run, R.id.nav_private, PolicyActivity.class);
        assertEquals("https://app-site.example/privacy_policy/", page(run));
        drawer(run, R.id.afer, PolicyActivity.class);
        run.until(later(() -> "https://app-site.example/ofrt/en/".equals(page(run))), 10000);
        drawer(run, R.id.support, WebViewActivity.class);
        TextView title = run.current.findViewById(R.id.administration_name);
        assertEquals("Application administration", title.getText().toString());
    }
}
