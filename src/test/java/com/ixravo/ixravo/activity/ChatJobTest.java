package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.ChatScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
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

/** The chat, from the start: the rooms, a room's messages both ways, seen and online state (offline once the room is left). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void aRoomOpensFromTheListAndMessagesGoBothWays() throws Exception {
        AppRun run = openChatList();
        PostListActivity list = (PostListActivity) run.current;
        ChatActivity chat = openRoom(run, "Taras Melnyk");
        // the two pages of the room, oldest first, opened on the newest; Taras's last message is seen now
        run.until(() -> chat.mAdapter.getItemCount() == 25, 10000);
        assertEquals("Hi Emma, are we still on for the market?", texts(chat).get(0));
        assertEquals("Of course. Talk tomorrow?", texts(chat).get(24));
        run.until(() -> shown(chat.binding.chatList, 24), 5000);
        run.until(() -> stored("Of course. Talk tomorrow?").getAsJsonObject("SeenBy").has(EMMA), 10000);
        assertEquals(true, dbValue("user/" + EMMA + "/status/isOnline"));

        chat.binding.msgTextForSend.setText("Yes, at the market gate.");
        AppRun.tap(chat.binding.msgSend);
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
        run.until(() -> shown(chat.binding.chatList, 26), 5000);
        assertTrue(stored("Deal!").getAsJsonObject("DeliveredTo").has(EMMA));
        run.until(() -> stored("Deal!").getAsJsonObject("SeenBy").has(EMMA), 10000);

        // the user leaves the room: she shows offline
        leave(chat);
        run.until(() -> Boolean.FALSE.equals(dbValue("user/" + EMMA + "/status/isOnline")), 10000);

        // the third room of the list opens too
        run.current = list;
        ChatActivity garden = openRoom(run, "Garden club");
        run.until(() -> texts(garden).contains("Planting day is on Sunday."), 10000);
    }
}
