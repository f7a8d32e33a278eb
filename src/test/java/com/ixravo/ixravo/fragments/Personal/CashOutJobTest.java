package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The referral reward cashed out (its own class: another user, whose payout documents are confirmed). */
@RunWith(RobolectricTestRunner.class)
public class CashOutJobTest {
    static {
        AppRun.startBackend();
    }

    /** With the payout's documents confirmed, "Cash out" sends what is available. */
    @Test
    public void theAvailableRewardIsCashedOut() throws Exception {
        String marta = "c2f1a7d4-3b8e-4e5a-9f61-5d0b7a2e8c13"; // bank transfer, its documents confirmed (personal.json)
        AppRun run = PersonalRun.open(marta, R.id.personal);
        PersonalReferralFragment referral = PersonalRun.tab(run, 1);
        RecyclerView cards = referral.getView().findViewById(R.id.reff_cards);
        run.until(() -> cards.findViewHolderForAdapterPosition(1) != null && texts(cards).contains("18.0 GBP"), 10000);
        View cashOut = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.r_export);

        AppRun.tap(cashOut);
        run.until(() -> "0.0".equals(PersonalRun.stored("reffCards", marta, "AvailValue")), 10000);
        assertEquals("18.0", PersonalRun.stored("reffCards", marta, "CashOutValueLT"));
        assertTrue(!cashOut.isEnabled());
    }
}
