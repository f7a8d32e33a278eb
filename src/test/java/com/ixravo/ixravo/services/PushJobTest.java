package com.ixravo.ixravo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.Background;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.database.dbObject;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push is shown and its tap and actions lead where its fragments say. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the job test, which starts the app, runs first
public class PushJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";
    private static final String CHAT = "e4f5a6b7-1c2d-4e3f-9a4b-5c6d7e8f9a10";
    private static final String ROOM = "d3e4f5a6-0b1c-4d2e-8f3a-4b5c6d7e8f90";
    private static final String PHOTO = "4bedbab1-009a-4702-bedc-5598d4b3defd";

    static {
        AppRun.startBackend();
    }

    private final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /** Signed in; the app's statics outlive a test method, so only the job test starts the app. */
    @Before
    public void signedIn() {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun.signedIn(EMMA);
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app did not get there");
            shadowOf(Looper.getMainLooper()).idle();
            Background.runServices();
        }
    }

    /** Delivers a data message and answers the notification it shows, known by its title. */
    private Notification push(String title, Map<String, String> data) throws Exception {
        Robolectric.buildService(NotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("ixravo@fcm.googleapis.com").setData(data).build());
        Notification[] shown = new Notification[1];
        await(() -> {
            for (Notification n : shadowOf(nm).getAllNotifications())
                if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) shown[0] = n;
            return shown[0] != null;
        });
        return shown[0];
    }

    private static Intent target(Notification n) {
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void aChatPushIsShownOpensTheRoomAndItsReplyIsSent() throws Exception {
        // the token Firebase issued this device earlier, in Firebase's own store (with the marker
        // it leaves beside it; without one, Firebase takes the store as restored and clears it)
        new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|100000000000|*", "{\"token\":\"fcm-token-1\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}")
                .commit();
        AppRun.launch().untilOn(MaineActivity.class, 30000);
        Notification n = push("Taras Melnyk", Map.of("channel", "chat", "image", PHOTO, "fragments", "[{\"Chat\":\"" + CHAT + "\"}]"));
        assertEquals("See you at six?", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // its picture came through DownloadMediaService into files/images
        assertNotNull(n.getLargeIcon());
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "images/" + PHOTO + ".png").exists());
        assertEquals(ChatActivity.class.getName(), target(n).getComponent().getClassName());
        assertEquals(ROOM, target(n).getStringExtra("room"));

        // the inline reply goes to the room
        Intent typed = new Intent();
        Bundle text = new Bundle();
        text.putCharSequence("key_reply", "Six is fine");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("key_reply").build()}, typed, text);
        n.actions[0].actionIntent.send(RuntimeEnvironment.getApplication(), 0, typed);
        await(() -> reply() != null);
        assertEquals(ROOM, reply().get("ChatRoomUUID").getAsString());

        // and the device's token was sent after the push
        await(() -> AppRun.backend.store.user(EMMA).has("FBToken"));
        assertEquals("fcm-token-1", AppRun.backend.store.user(EMMA).get("FBToken").getAsString());
    }

    private static JsonObject reply() {
        for (JsonObject c : AppRun.backend.store.rows("chatMessages"))
            if ("Six is fine".equals(c.has("ChatText") ? c.get("ChatText").getAsString() : null)) return c;
        return null;
    }

    @Test
    public void eachFragmentOpensItsScreen() throws Exception {
        // a stored notification named by NotiffUUID: a post opens its detail, a gift the gifts tab
        Notification fun = push("Stretch today", Map.of("channel", "n1", "fragments", "[{\"NotiffUUID\":\"7a2d3b51-4c8f-4e62-8b2f-3a1d9c8e5f02\"}]"));
        assertEquals(PostDetailActivity.class.getName(), target(fun).getComponent().getClassName());
        assertEquals("play", target(fun).getStringExtra("type"));
        assertEquals("a2780f21-fbba-4965-9ec6-6f9f483adcb2", target(fun).getStringExtra("id"));

        Notification gift = push("A gift is waiting", Map.of("channel", "n2", "fragments", "[{\"NotiffUUID\":\"6f1c2a40-3b7e-4d51-9a1e-2f0c8b7d4e01\"}]"));
        assertEquals(PostListActivity.class.getName(), target(gift).getComponent().getClassName());
        assertEquals("personal", target(gift).getStringExtra("type"));
        assertEquals(2, target(gift).getIntExtra("catId", -1));
        // the sound the code names by number is a raw sound of the app
        assertEquals("android.resource://com.ixravo.ixravo/" + R.raw.sound_notif_sport,
                nm.getNotificationChannel(gift.getChannelId()).getSound().toString());

        Notification category = push("Vitamins", Map.of("channel", "n3", "title", "Vitamins", "text", "New in", "fragments", "[{\"ProductCategoryID\":\"1\"}]"));
        assertEquals("shop", target(category).getStringExtra("type"));
        assertEquals(1, target(category).getIntExtra("catId", -1));

        Notification plain = push("Hello", Map.of("channel", "n4", "title", "Hello", "text", "Nothing to open"));
        assertEquals(MaineActivity.class.getName(), target(plain).getComponent().getClassName());
    }

    @Test
    public void anUpdateCashPushPreloadsTheListedReplies() throws Exception {
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(new RemoteMessage.Builder("ixravo@fcm.googleapis.com")
                .setData(Map.of("channel", "cash", "fragments",
                        "[{\"updateCash\":[{\"api\":\"Fun/GetWeekDay\",\"params\":{\"UserUUIDCur\":\"" + EMMA + "\"}}]}]")).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> cached("Fun/GetWeekDay") != null);
        assertTrue(cached("Fun/GetWeekDay").getDBData().contains("Monday"));
    }

    private static dbObject cached(String key) {
        return Realm.getDefaultInstance().where(dbObject.class).equalTo("key", key).findFirst();
    }
}
