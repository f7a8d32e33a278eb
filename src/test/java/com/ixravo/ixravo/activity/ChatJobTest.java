package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.model.ChatResponse;

import backend.Store;

import io.realm.Realm;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: the chat, from the start: the rooms, a room's messages both ways, seen and online state. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";
    static final String TARAS = "648fadba-1e43-4c1f-aa28-f80d91a5cf7e";
    static final String TARAS_ROOM = "7b1e0c52-9a44-4d0e-8c3f-2f6a1d9e4b70"; // 25 messages, the last from Taras unseen

    static {
        AppRun.startBackend();
    }

    /** Signed in, from the start to the chat tabs through the bottom navigation. */
    static AppRun openChatList() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun.signedIn(EMMA);
        AppRun run = AppRun.launch().untilOn(MaineActivity.class, 30000);
        ((MaineActivity) run.current).mBottomNavigationView.findViewById(R.id.nav_messages_fragment).performClick();
        return run.untilOn(PostListActivity.class, 10000);
    }

    /** The view of the chat tab at this place (0 conversations, 1 contacts, 2 favorites). */
    static View tab(AppRun run, int index) throws Exception {
        run.until(() -> ((PostListActivity) run.current).getSupportFragmentManager().getFragments().size() > index, 10000);
        return ((PostListActivity) run.current).getSupportFragmentManager().getFragments().get(index).getView();
    }

    static Object dbValue(String path) {
        Object[] value = {null, false};
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                value[1] = true;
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

    @Test
    public void aRoomOpensFromTheListAndMessagesGoBothWays() throws Exception {
        AppRun run = openChatList();
        RecyclerView rooms = tab(run, 0).findViewById(R.id.user_list);
        run.until(() -> rooms.getAdapter().getItemCount() == 3 && run.texts().contains("Taras Melnyk"), 10000);
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();

        ChatActivity chat = (ChatActivity) run.untilOn(ChatActivity.class, 10000).current;
        // the two pages of the room, oldest first; Taras's last message is seen now
        run.until(() -> chat.mAdapter.getItemCount() == 25, 10000);
        assertEquals("Hi Emma, are we still on for the market?", texts(chat).get(0));
        assertEquals("Of course. Talk tomorrow?", texts(chat).get(24));
        run.until(() -> stored("Of course. Talk tomorrow?").getAsJsonObject("SeenBy").has(EMMA), 10000);
        assertEquals(true, dbValue("user/" + EMMA + "/status/isOnline"));

        chat.binding.msgTextForSend.setText("Yes, at the market gate.");
        chat.binding.msgSend.performClick();
        // stored by the server, and Taras is told of it through the Database
        run.until(() -> stored("Yes, at the market gate.") != null, 10000);
        String sent = Store.str(stored("Yes, at the market gate."), "ChatUUID");
        run.until(() -> sent.equals(dbValue("user/" + TARAS + "/events/msg")), 10000);

        // Taras answers from his device: the room shows it, delivered and seen
        String answer = "c1d2e3f4-0000-4000-8000-00000000a001";
        post(TARAS, "AppChat/AppSaveChat", "ChatUUID=" + answer + "&ChatRoomUUID=" + TARAS_ROOM + "&ChatText=Deal%21");
        FBBody event = new FBBody();
        event.event = "newMSG";
        event.user = TARAS;
        event.room = TARAS_ROOM;
        event.msg = answer;
        FirebaseDatabase.getInstance().getReference().child("user/" + EMMA + "/events/").setValue(event);
        run.until(() -> texts(chat).contains("Deal!"), 10000);
        assertEquals("Deal!", texts(chat).get(texts(chat).size() - 1));
        assertTrue(stored("Deal!").getAsJsonObject("DeliveredTo").has(EMMA));
        run.until(() -> stored("Deal!").getAsJsonObject("SeenBy").has(EMMA), 10000);
    }
}
