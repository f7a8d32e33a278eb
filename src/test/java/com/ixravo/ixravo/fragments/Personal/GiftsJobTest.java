package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.EMMA;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.stored;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gifts tab lists gifts and ads; a gift is taken, a watched rewarded ad pays its reward. */
@RunWith(RobolectricTestRunner.class)
public class GiftsJobTest {
    static {
        AppRun.startBackend();
    }

    @After
    public void noAd() {
        System.clearProperty("admob.rewarded.amount");
        System.clearProperty("admob.rewarded.watched");
    }

    /** The row of the list whose texts contain the name. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        return null;
    }

    private static int coins() {
        return Integer.parseInt(stored("wallets", EMMA, "ResourceQ"));
    }

    @Test
    public void aGiftIsTakenAndAWatchedAdPaysItsReward() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.gift);
        PersonalGiftsListFragment gifts = PersonalRun.tab(run, 2);
        RecyclerView list = gifts.getView().findViewById(R.id.personal_gifts_list);
        run.until(() -> row(list, "Welcome pack") != null, 10000);
        int before = coins();

        AppRun.tap(row(list, "Welcome pack").findViewById(R.id.ivPhoto));
        run.until(() -> row(list, "Welcome pack") == null && row(list, "Watch another ad") != null, 10000);
        assertEquals(before + 25, coins());

        System.setProperty("admob.rewarded.amount", "10");
        System.setProperty("admob.rewarded.type", "coins");
        System.setProperty("admob.rewarded.watched", "true");
        AppRun.tap(row(list, "Watch another ad").findViewById(R.id.ivPhoto));
        run.until(() -> row(list, "Watch another ad") == null, 10000);
        run.until(() -> coins() == before + 35, 10000);
        assertEquals(View.GONE, gifts.getView().findViewById(R.id.clProgress).getVisibility());
    }

    /** An ad closed before its end, and one that does not load, pay nothing and leave the row. */
    @Test
    public void anAdNotWatchedPaysNothing() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.gift);
        PersonalGiftsListFragment gifts = PersonalRun.tab(run, 2);
        RecyclerView list = gifts.getView().findViewById(R.id.personal_gifts_list);
        run.until(() -> row(list, "Watch an ad") != null, 10000);
        int before = coins();

        System.setProperty("admob.rewarded.amount", "10");
        AppRun.tap(row(list, "Watch an ad").findViewById(R.id.ivPhoto));
        run.until(() -> "Dismissed".equals(lastAdEvent()), 10000).settle(500);
        assertEquals(before, coins());
        assertTrue(row(list, "Watch an ad") != null);

        System.clearProperty("admob.rewarded.amount");
        AppRun.tap(row(list, "Watch an ad").findViewById(R.id.ivPhoto));
        run.until(() -> gifts.getView().findViewById(R.id.clProgress).getVisibility() == View.GONE, 10000);
        assertEquals(before, coins());
        assertTrue(row(list, "Watch an ad") != null);
    }

    private static String lastAdEvent() {
        synchronized (AppRun.backend) {
            String last = null;
            for (com.google.gson.JsonObject e : AppRun.backend.store.rows("addEvents")) last = backend.Store.str(e, "AddStatus");
            return last;
        }
    }
}
