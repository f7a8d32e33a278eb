package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.services.BaseApiService;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in with Facebook, from the start on a fresh install, as the user the run names. */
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
        AppRun run = AppRun.launch();
        AppRun.tap(SignInPages.startPage(run).findViewById(R.id.login_button));
        SignInPages.chooseCountry(run, 2); // Poland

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
