package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.services.BaseApiService;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: sign in with Facebook, from the start on a fresh install, as the user the run names. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInJobTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void facebookSignInWithCountryAndAvatarGoesHome() throws Exception {
        System.setProperty("facebook.login.id", "5550001");
        System.setProperty("facebook.login.name", "Marta Nowak");
        System.setProperty("facebook.login.pictureUrl", AppRun.backend.baseUrl() + "AppMedia/AppGetPhotoDCompress?PhotoUUID=fb-5550001");
        AppRun run = AppRun.launch().untilOn(SignInActivity.class, 30000);
        SignInActivity screen = (SignInActivity) run.current;
        View start = (View) screen.findViewById(R.id.pp1).getParent();
        start.findViewById(R.id.pp1).performClick();
        start.findViewById(R.id.pp2).performClick();
        start.findViewById(R.id.login_button).performClick();

        run.until(() -> screen.pageList.getCurrentItem() == 3, 5000);
        View country = screen.signInAdapter.mCountryFragment.getView();
        Spinner countries = country.findViewById(R.id.spCountry);
        run.until(() -> countries.getCount() == 3, 10000);
        countries.setSelection(2); // Poland
        country.findViewById(R.id.save_country).performClick();
        run.untilOn(MaineActivity.class, 30000);

        Store store = AppRun.backend.store;
        JsonObject user = store.find("users", "FacebookID", "5550001");
        assertEquals(Store.str(user, "UserUUID"), BaseApiService.accountManager.getPassword(BaseApiService.account));
        assertEquals("3", Store.str(user, "CountryID"));
        // the Facebook picture became the avatar, under the Facebook name
        run.until(() -> Store.str(user, "PhotoUUID") != null, 10000);
        assertNotNull(store.media(Store.str(user, "PhotoUUID")));
        assertEquals("Marta Nowak", Store.str(store.find("profiles", "UserUUID", Store.str(user, "UserUUID")), "AvatarName"));
    }
}
