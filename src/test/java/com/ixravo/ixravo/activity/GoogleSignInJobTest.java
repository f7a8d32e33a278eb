package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.services.BaseApiService;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Sign in with Google, from the start on a fresh install, as the user the run names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoogleSignInJobTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void googleSignInWithCountryAndAvatarGoesHome() throws Exception {
        System.setProperty("google.signin.id", "104477001");
        System.setProperty("google.signin.idToken", "id-token-104477001");
        System.setProperty("google.signin.displayName", "Olena Koval");
        System.setProperty("google.signin.photoUrl", AppRun.backend.baseUrl() + "AppMedia/AppGetPhotoDCompress?PhotoUUID=g-104477001");
        AppRun run = AppRun.launch();
        // the Google button's face is its child
        AppRun.tap(((ViewGroup) SignInPages.startPage(run).findViewById(R.id.sign_in_button)).getChildAt(0));
        SignInActivity screen = (SignInActivity) run.current;
        // the user picks the account on Google's screen
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent());

        SignInPages.chooseCountry(run, 0); // Ukraine

        Store store = AppRun.backend.store;
        JsonObject user = store.find("users", "GoogleID", "104477001");
        assertEquals(Store.str(user, "UserUUID"), BaseApiService.accountManager.getPassword(BaseApiService.account));
        assertEquals("Olena Koval", Store.str(user, "Name"));
        assertEquals("1", Store.str(user, "CountryID"));
        // the Google photo was downloaded, uploaded and saved as the avatar
        run.until(() -> Store.str(user, "PhotoUUID") != null, 10000);
        assertNotNull(store.media(Store.str(user, "PhotoUUID")));
        // the next start's home (its gender page left with back) shows the photo, stored on the
        // device, in the drawer (decoded as on a device); the first home may have asked for the
        // profile before the photo was saved
        AppRun again = AppRun.launch().back(GenderDateActivity.class).untilOn(MaineActivity.class, 30000);
        ImageView avatar = ((MaineActivity) again.current).mNavigationView.getHeaderView(0).findViewById(R.id.menu_avatar);
        again.until(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap() != null, 10000);
    }
}
