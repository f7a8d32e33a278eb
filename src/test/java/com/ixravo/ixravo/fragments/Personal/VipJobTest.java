package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.EMMA;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.stored;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.bottom_intent.WalletBottomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP tab shows the consultant's next call and the coins; a coin is bought with the wallet's coins. */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {
    static {
        AppRun.startBackend();
    }

    private static int coins() {
        return Integer.parseInt(stored("wallets", EMMA, "ResourceQ"));
    }

    private static RecyclerView openCoins(AppRun run, PersonalVipFragment vip) throws Exception {
        RecyclerView list = vip.getView().findViewById(R.id.coins_list_vip);
        run.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000);
        return list;
    }

    /** The coin at a position, scrolled into view. */
    private static android.view.View coin(AppRun run, RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        run.until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCoinIsBoughtAndTheWalletShowsWhatIsLeft() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        PersonalVipFragment vip = PersonalRun.tab(run, 4);
        RecyclerView list = openCoins(run, vip);
        run.until(() -> texts(vip.getView()).contains("Olivia Brooks"), 10000);
        assertTrue(texts(vip.getView()).contains("14. 03. 2030"));
        int before = coins();

        AppRun.tap(coin(run, list, 0).findViewById(R.id.gift_item)); // 50 coins, a month of VIP
        run.until(() -> ((TextView) vip.getView().findViewById(R.id.vip_coins_descr)).getText().toString().startsWith("VIP status until"), 10000);
        assertEquals(before - 50, coins());
        assertTrue(vip.getView().findViewById(R.id.timer_main).findViewById(R.id.timer_first) != null);

        shadowOf(run.current).clickMenuItem(R.id.wallet);
        run.until(() -> wallet(run) != null && texts(wallet(run).getView()).contains(String.valueOf(before - 50)), 10000);
        assertTrue(texts(wallet(run).getView()).contains("12.5 GBP"));
    }

    /** A coin costing more than the wallet holds is not bought, and the wallet keeps its coins. */
    @Test
    public void aCoinCostingMoreThanTheWalletIsNotBought() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        PersonalVipFragment vip = PersonalRun.tab(run, 4);
        RecyclerView list = openCoins(run, vip);
        int before = coins();
        assertTrue(before < 500);

        RecyclerView.Adapter<?> shown = list.getAdapter();
        AppRun.tap(coin(run, list, 1).findViewById(R.id.gift_item)); // 500 coins, a year
        // the app reloads the coins once the purchase is answered
        run.until(() -> list.getAdapter() != shown, 10000);
        assertEquals(before, coins());
        assertTrue(coin(run, list, 1).findViewById(R.id.gift_count).isActivated()); // not held
    }

    private static WalletBottomFragment wallet(AppRun run) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager().getFragments())
            if (f instanceof WalletBottomFragment && f.getView() != null) return (WalletBottomFragment) f;
        return null;
    }
}
