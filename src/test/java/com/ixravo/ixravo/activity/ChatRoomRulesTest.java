package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.ChatScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Chat.ChatHistoryAdapter;
import com.ixravo.ixravo.fragments.Chat.ImageZoomFragment;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.services.UploadFile;

import backend.Store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules of the room options (ChatListOptions): pin and mute per user, leaving a group, deleting a room (ConfirmOptions). */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomRulesTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void pinAndMuteAreKeptPerUserLeavingAGroupEndsSendingThereAndADeletedRoomLeavesTheList() throws Exception {
        AppRun run = openChatList();
        PostListActivity list = (PostListActivity) run.current;
        RecyclerView rooms = tab(run, 0).findViewById(R.id.user_list);
        ChatHistoryAdapter adapter = (ChatHistoryAdapter) rooms.getAdapter();
        run.until(() -> adapter.getItemCount() == 3, 10000);
        assertFalse(adapter.mList.get(0).RoomName.equals("Garden club"));

        roomOption(run, rooms, "Garden club", R.id.pined);
        run.until(() -> adapter.mList.get(0).Pined && "Garden club".equals(adapter.mList.get(0).ChatRoomName), 10000);
        roomOption(run, rooms, "Garden club", R.id.notif);
        run.until(() -> adapter.mList.get(0).Mute, 10000);
        View row = rooms.findViewHolderForAdapterPosition(0).itemView;
        run.until(() -> row.findViewById(R.id.mute).getVisibility() == View.VISIBLE, 5000);
        // only for this user: the group stays unpinned and unmuted for Taras
        JsonObject room = AppRun.backend.store.find("chatRooms", "ChatRoomName", "Garden club");
        assertEquals(1, room.getAsJsonArray("Pinned").size());
        assertEquals(1, room.getAsJsonArray("Muted").size());

        roomOption(run, rooms, "Garden club", R.id.remove_from_group);
        run.until(() -> "Emma Hale left the group".equals(adapter.mList.get(0).ChatText), 10000);
        assertFalse(room.getAsJsonArray("Members").toString().contains(EMMA));

        // the room still reads, but a message written there is refused and shown as failed
        ChatActivity chat = openRoom(run, "Garden club");
        run.until(() -> chat.mAdapter.getItemCount() == 3, 10000);
        int before = messages();
        chat.binding.msgTextForSend.setText("Can I still write here?");
        AppRun.tap(chat.binding.msgSend);
        run.until(() -> chat.mAdapter.mList.get(3).error, 20000);
        assertEquals(before, messages());

        // back in the list, Taras's room is deleted for this user only: it leaves her list, he keeps it
        chat.finish();
        run.current = list;
        roomOption(run, rooms, "Taras Melnyk", R.id.delete);
        tapInSheet(R.id.delete); // the confirm sheet's
        run.until(() -> adapter.getItemCount() == 2 && adapter.mList.stream().noneMatch(r -> "Taras Melnyk".equals(title(r))), 10000);
        JsonObject direct = AppRun.backend.store.find("chatRooms", "ChatRoomUUID", TARAS_ROOM);
        assertEquals("[\"" + EMMA + "\"]", direct.getAsJsonArray("Hidden").toString());
        assertEquals(2, direct.getAsJsonArray("Members").size());
    }
}
