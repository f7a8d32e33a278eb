package com.ixravo.ixravo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Chat.ChatHistoryAdapter;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.model.ChatResponse;

import io.realm.Realm;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the chat screens, for the chat tests. */
final class ChatScreens {
    static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";
    static final String TARAS = "648fadba-1e43-4c1f-aa28-f80d91a5cf7e";
    static final String TARAS_ROOM = "7b1e0c52-9a44-4d0e-8c3f-2f6a1d9e4b70"; // 25 messages, the last from Taras unseen

    private ChatScreens() {
    }

    /**
     * The system starts the app for an intent from another app (a share, a contact row): the
     * providers a process start creates, then the activity the intent names, which hands over.
     */
    @SuppressWarnings("unchecked")
    static AppRun openFromSystem(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        AppRun run = new AppRun();
        run.current = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().visible().get();
        // it hands over with startActivities: as on a device, only the top one is created now (the
        // ones under it when the user goes back)
        Intent top = shadowOf(app).getNextStartedActivity(); // Robolectric lists them from the top down
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the ones under it
        }
        run.current = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(top.getComponent().getClassName()), top)
                .setup().visible().get();
        return run;
    }

    /** The user leaves the screen with Back: the system pauses, stops and destroys it. */
    static void leave(Activity screen) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        screen.finish();
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnDestroy(screen);
    }

    /** Signed in, from the start to the chat tabs through the bottom navigation. */
    static AppRun openChatList() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        AppRun.tap(((MaineActivity) run.current).mBottomNavigationView.findViewById(R.id.nav_messages_fragment));
        return run.untilOn(PostListActivity.class, 10000);
    }

    /** The view of the chat tab at this place (0 conversations, 1 contacts, 2 favorites). */
    static View tab(AppRun run, int index) throws Exception {
        run.until(() -> ((PostListActivity) run.current).getSupportFragmentManager().getFragments().size() > index, 10000);
        return ((PostListActivity) run.current).getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Taps the chat tab at this place; the pager slides to it as the screen draws its frames. */
    static View openTab(AppRun run, int index) throws Exception {
        AppRun.tap(run.current.<TabLayout>findViewById(R.id.tab_layout).getTabAt(index).view);
        View page = tab(run, index);
        run.slid(page);
        return page;
    }

    /** A value of the Database stand-in, as a listener reads it. */
    static Object dbValue(String path) {
        Object[] value = {null};
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    /** A request from another member's device, with that member's session. */
    static String post(String user, String action, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(AppRun.backend.baseUrl() + action))
                .header("Cookie", "_useruuid=" + user + "; _sessionuuid=" + AppRun.backend.openSession(user))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    static JsonObject stored(String text) {
        return AppRun.backend.store.find("chatMessages", "ChatText", text);
    }

    static List<String> texts(ChatActivity chat) {
        List<String> texts = new ArrayList<>();
        for (ChatResponse m : chat.mAdapter.mList) texts.add(m.ChatText);
        return texts;
    }

    static String title(ChatResponse room) {
        return room.ChatRoomName != null ? room.ChatRoomName : room.AvatarName;
    }

    /** Opens the room of this name from the conversations list. */
    static ChatActivity openRoom(AppRun run, String name) throws Exception {
        RecyclerView rooms = tab(run, 0).findViewById(R.id.user_list);
        run.until(() -> rooms.getAdapter().getItemCount() == 3 && run.texts().contains(name), 10000);
        AppRun.tap(roomRow(run, rooms, name));
        return (ChatActivity) run.untilOn(ChatActivity.class, 10000).current;
    }

    /** Long-presses a room of the list and clicks one of its options. */
    static void roomOption(AppRun run, RecyclerView rooms, String name, int option) throws Exception {
        roomRow(run, rooms, name).performLongClick();
        tapInSheet(option);
    }

    /** The row of the room of this name (the list does not scroll itself: its page does, as the tap scrolls to it). */
    private static View roomRow(AppRun run, RecyclerView rooms, String name) throws Exception {
        ChatHistoryAdapter adapter = (ChatHistoryAdapter) rooms.getAdapter();
        int at = 0;
        while (!name.equals(title(adapter.mList.get(at)))) at++;
        int position = at;
        run.until(() -> rooms.findViewHolderForAdapterPosition(position) != null, 5000);
        return rooms.findViewHolderForAdapterPosition(position).itemView;
    }

    static int messages() {
        return AppRun.backend.store.rows("chatMessages").size();
    }

    /** The row of the message with this text, shown. */
    static View row(AppRun run, RecyclerView list, String text) throws Exception {
        ChatRoomAdapter adapter = (ChatRoomAdapter) list.getAdapter();
        int at = 0;
        while (!text.equals(adapter.mList.get(at).ChatText)) at++;
        list.scrollToPosition(at);
        int position = at;
        run.until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void option(AppRun run, RecyclerView list, String text, int option) throws Exception {
        row(run, list, text).findViewById(R.id.msg_text).performLongClick();
        tapInSheet(option);
    }

    /** Taps an item of the sheet just opened. */
    static void tapInSheet(int item) {
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(item));
    }

    /** Whether the list's row at this place is on the screen now, as the person sees it. */
    static boolean shown(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row != null && row.itemView.getGlobalVisibleRect(new android.graphics.Rect());
    }
}
