package com.ixravo.ixravo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.Background;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.database.dbObject;
import com.ixravo.ixravo.services.AliveSyncService;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.BaseApiServiceForSave;
import com.ixravo.ixravo.services.DataSyncService;
import com.ixravo.ixravo.services.PreloadForDB;
import com.ixravo.ixravo.services.UploadService;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Telemetry, the hourly sync and its cache preload, the cache's expiry, the save queue. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the job test, which starts the app, runs first
public class BackgroundJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Signed in; the app's statics outlive a test method, so only the job test starts the app. */
    @Before
    public void signedIn() {
        Realm.init(app);
        AppRun.signedIn(EMMA);
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app did not get there");
            shadowOf(Looper.getMainLooper()).idle();
            Background.runServices();
        }
    }

    private static List<JsonObject> telemetry(String connection) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : AppRun.backend.store.rows("telemetry"))
            if (t.has("Connectiontype") && t.get("Connectiontype").getAsString().contains(connection)) rows.add(t);
        return rows;
    }

    private static void sync(Class<? extends android.app.Service> service, String authority) throws Exception {
        IBinder binder = Robolectric.buildService(service).create().get().onBind(new Intent("android.content.SyncAdapter"));
        ShadowBinder.setCallingUid(Process.SYSTEM_UID); // the system's sync manager calls it
        ISyncAdapter.Stub.asInterface(binder).startSync(null, authority, BaseApiService.account, new Bundle());
        ShadowBinder.reset();
    }

    @Test
    public void aJobTelemetryOnANewNetworkThenTheSyncsSendAndPreload() throws Exception {
        // what a device has: the Do Not Disturb setting, the battery's state, a messaging token
        Settings.Global.putInt(app.getContentResolver(), "zen_mode", 0);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|100000000000|*", "{\"token\":\"fcm-token-2\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}")
                .commit();
        AppRun.launch().untilOn(MaineActivity.class, 30000);

        // the device moves to Wi-Fi: the screen reports it
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> !telemetry("WIFI").isEmpty());

        // the data sync reports too, then downloads what the server lists into files/images;
        // PreloadForDB starts every download with one Intent, changed in between; a device copies it
        // at each start, Robolectric keeps the object, so here only the last listed photo is fetched
        File images = new File(app.getFilesDir(), "images");
        for (File f : images.listFiles()) f.delete(); // the home screen's preload fetched them already
        int before = AppRun.backend.store.rows("telemetry").size();
        sync(DataSyncService.class, "com.ixravo.ixravo.datasync");
        await(() -> AppRun.backend.store.rows("telemetry").size() > before && images.list().length > 0);

        // the alive sync sends the device's messaging token
        sync(AliveSyncService.class, "com.ixravo.ixravo.alive");
        await(() -> AppRun.backend.store.user(EMMA).has("FBToken"));
        assertEquals("fcm-token-2", AppRun.backend.store.user(EMMA).get("FBToken").getAsString());
    }

    @Test
    public void cachedRepliesOlderThanFiveDaysAreDropped() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int days : new int[]{6, 4}) {
            dbObject o = realm.createObject(dbObject.class);
            o.setDBKey("Fun/GetHour" + days);
            o.setDBTimestamp(System.currentTimeMillis() - days * 86400000L);
        }
        realm.commitTransaction();

        new PreloadForDB().startCashing(null);
        assertNull(realm.where(dbObject.class).equalTo("key", "Fun/GetHour6").findFirst());
        assertNotNull(realm.where(dbObject.class).equalTo("key", "Fun/GetHour4").findFirst());
    }

    private static boolean waiting(String url) {
        return Config.apiArrForSave.values().stream().anyMatch(save -> url.equals(save.url));
    }

    @Test
    public void aSaveWaitingForTheServerShowsTheUploadNoticeAndARefusedOneIsReported() throws Exception {
        Config.apiArrForSave.clear(); // what the first test left in flight, as a new process would
        // refused: reported with the server's answer, not kept
        new SignInViewModel().saveNotiffSeen(null);
        await(() -> AppRun.backend.store.find("apiErrors", "ApiUrl", Config.api_AppSaveNotiffSeen) != null);
        JsonObject report = AppRun.backend.store.find("apiErrors", "ApiUrl", Config.api_AppSaveNotiffSeen);
        assertEquals("400", report.get("ResponseCode").getAsString());
        assertEquals("No such notification", report.get("ResponseText").getAsString());
        assertFalse(waiting(Config.api_AppSaveNotiffSeen));

        // unanswered: kept, with the foreground notice while it waits, and sent when the server is back
        AppRun.backend.down();
        new SignInViewModel().saveNotiffSeen("7a2d3b51-4c8f-4e62-8b2f-3a1d9c8e5f02");
        new BaseApiServiceForSave().startForeground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> Background.services.stream().anyMatch(s -> s instanceof UploadService));
        Notification notice = shadowOf(Background.services.stream().filter(s -> s instanceof UploadService).findFirst().get())
                .getLastForegroundNotification();
        assertEquals("Health & Beauty updating in process", notice.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(waiting(Config.api_AppSaveNotiffSeen));

        AppRun.backend.up();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> !waiting(Config.api_AppSaveNotiffSeen));
        assertEquals(1, AppRun.backend.store.rows("notiffSeen").size());
    }
}
