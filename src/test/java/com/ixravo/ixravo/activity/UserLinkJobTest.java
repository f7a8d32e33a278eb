package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.AppRun.later;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** For a user without an intro slider: a link to another user opens home, then that user's card. */
@RunWith(RobolectricTestRunner.class)
public class UserLinkJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    @Test
    public void aLinkToAUserShowsTheUsersCard() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun.signedIn(EMMA);
        AppRun run = AppRun.openLink("https://share.example/personal/" + OtherUserJobTest.OLIVIA);
        run.until(later(() -> run.current instanceof DefaultActivity && ((DefaultActivity) run.current).mLiveBottomFragment != null
                && ((DefaultActivity) run.current).mLiveBottomFragment.getView() != null), 30000);
        TextView name = ((DefaultActivity) run.current).mLiveBottomFragment.getView().findViewById(R.id.avatar_name);
        assertEquals("Olivia Grant", name.getText().toString());
    }
}
