package com.ixravo.ixravo.services;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.database.dbObject;
import com.ixravo.ixravo.model.Users.TransListRquest;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules every backend call rests on: the Realm cache and the save queue. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiServiceTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void theCachedReplyComesFirstThenTheNetworkOneWhenItDiffers() throws Exception {
        AppRun.signedIn(EMMA);
        TransListRquest request = new TransListRquest();
        request.UserUUIDCur = EMMA;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        dbObject cached = realm.createObject(dbObject.class);
        cached.setDBKey(Config.api_AppGetTransList.replace(Config.BASE_URL, ""));
        cached.setDBParams(new Gson().toJson(request));
        cached.setDBData("[]");
        realm.commitTransaction();

        List<String> replies = new ArrayList<>();
        new BaseApiService().post(Config.api_AppGetTransList, true, request, replies::add);
        assertEquals(List.of("[]"), replies);
        await(() -> replies.size() == 2);
        assertTrue(replies.get(1).contains("Privacy policy"));

        // the same reply again is not delivered twice
        List<String> again = new ArrayList<>();
        new BaseApiService().post(Config.api_AppGetTransList, true, request, again::add);
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, again.size());
    }

    @Test
    public void aSaveMadeWhileTheServerIsDownIsQueuedAndSentWhenItIsBack() throws Exception {
        AppRun.signedIn(EMMA);
        AppRun.backend.down();
        new SignInViewModel().writeFBT(EMMA, "device-1", null, "token-1", null, "1.0");
        assertEquals(1, Config.apiArrForSave.size());
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();

        AppRun.backend.up();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> Config.apiArrForSave.isEmpty());
        assertEquals("token-1", AppRun.backend.store.user(EMMA).get("FBToken").getAsString());
    }
}
