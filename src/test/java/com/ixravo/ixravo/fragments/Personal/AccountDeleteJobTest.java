package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.EMMA;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.AccountManager;
import android.view.View;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The account deleted from "Me" (its own class: the user is gone from the backend after it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sheet's Delete is as wide as its word is drawn
public class AccountDeleteJobTest {
    static {
        AppRun.startBackend();
    }

    /** "Delete data", confirmed, removes the user on the server and the account on the device, and opens sign-in. */
    @Test
    public void theAccountIsDeletedAndSignInOpens() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        View me = PersonalRun.<PersonalMeFragment>tab(run, 0).getView();
        run.until(() -> texts(me).contains("Emma"), 10000);

        AppRun.tap(me.findViewById(R.id.sign_opt_text));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        run.untilOn(SignInActivity.class, 10000);
        synchronized (AppRun.backend) {
            assertNull(AppRun.backend.store.user(EMMA));
        }
        assertEquals(0, AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts().length);
    }
}
