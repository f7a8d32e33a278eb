package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.AppRun.later;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the intro slider: a link to another user's profile, opened through the manifest,
 * opens, after the slider, the home map (DefaultActivity, the live users as markers) with that
 * user's card: the user, the user's stats and levels, a stat's items and the post an item links
 * to; sharing the user; a chat with the user.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherUserJobTest {
    private static final String NOAH = "a7d2e9c4-1b3f-4e6a-8c5d-9f0b2e4d6a83"; // has an intro slider
    static final String OLIVIA = "3f0c1d52-8b7e-4a4e-9d55-2c1f6b0e7a11";

    static {
        AppRun.startBackend();
    }

    /** The user, signed in, taps a link the app shared. */
    static AppRun openLink(String user, String link) throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun.signedIn(user);
        return AppRun.openLink(link);
    }

    @Test
    public void aLinkToAUserShowsTheUsersCardToShare() throws Exception {
        AppRun run = openLink(NOAH, "https://share.example/personal/" + OLIVIA);
        run.untilOn(PresentationActivity.class, 30000);
        AppRun.tap(run.current.findViewById(R.id.to_def));
        run.until(later(() -> run.current instanceof DefaultActivity), 10000);
        DefaultActivity home = (DefaultActivity) run.current;
        // the home map shows the live users around
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        run.until(later(() -> map[0] != null && map[0].getMarkers().stream().anyMatch(m -> OLIVIA.equals(m.getTag()))), 20000);

        run.until(later(() -> home.mLiveBottomFragment != null && home.mLiveBottomFragment.getView() != null), 20000);
        View card = home.mLiveBottomFragment.getView();
        assertEquals("Olivia Grant", ((TextView) card.findViewById(R.id.avatar_name)).getText().toString());
        // the stats come grouped by activity, the levels as cards
        ViewGroup stats = card.findViewById(R.id.data_item);
        run.until(later(() -> stats.getChildCount() == 2
                && "Comments".equals(((TextView) stats.getChildAt(0).findViewById(R.id.stats_title_name)).getText().toString())), 10000);
        RecyclerView levels = card.findViewById(R.id.products_cross);
        run.until(later(() -> levels.getAdapter().getItemCount() == 1), 10000);

        // a stats row opens to its items; an item opens its post
        AppRun.tap(stats.getChildAt(0));
        ViewGroup items = stats.getChildAt(0).findViewById(R.id.data_sub_item);
        assertEquals(List.of("Great capsules, easy to take", "yesterday"), AppRun.texts(items));
        Intent post = started(PostDetailActivity.class.getName(), items.getChildAt(0));
        assertEquals("0c0c5eb0-8ac0-44f6-9240-80a47052e329", post.getStringExtra("id"));

        Intent chooser = started(Intent.ACTION_CHOOSER, card.findViewById(R.id.share));
        assertEquals(1, AppRun.backend.store.rows("userShares").size());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Olivia Grant on Ixravo https://share.example/personal/" + OLIVIA, send.getStringExtra(Intent.EXTRA_TEXT));

        Intent chat = started(ChatActivity.class.getName(), card.findViewById(R.id.go_to_chat));
        assertEquals(OLIVIA, chat.getStringExtra("user"));
    }

    /** A link to a product, for the user with the slider: finishing the slider opens the product, not leaves the app. */
    @Test
    public void aShopLinkOpensTheProductAfterTheSlider() throws Exception {
        AppRun run = openLink(NOAH, "https://share.example/shop/101");
        run.untilOn(PresentationActivity.class, 30000);
        AppRun.tap(run.current.findViewById(R.id.to_def));
        assertEquals("101", run.untilOn(PostDetailActivity.class, 10000).current.getIntent().getStringExtra("id"));
    }

    /** Taps the view, then waits for the app to start the activity of that class or action. */
    private static Intent started(String what, View view) throws Exception {
        AppRun.tap(view);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            later(() -> true).getAsBoolean();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && what.equals(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction())) return next;
        }
        throw new AssertionError(what + " did not start");
    }
}
