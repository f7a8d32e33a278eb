package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.ChatScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Chat.ChatAddToGroupAdapter;
import com.ixravo.ixravo.adapter.Chat.ChatContactsAdapter;
import com.ixravo.ixravo.fragments.Chat.ChatAddToGroupFragment;

import backend.Store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** A contact's chat opened from the contacts tab, and a group made from it with a contact added and a photo taken (ChatAddToGroupFragment). */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void aContactsChatOpensAndAGroupIsMadeFromItWithAContactAdded() throws Exception {
        AppRun run = openChatList();
        RecyclerView book = openTab(run, 1).findViewById(R.id.user_list);
        ChatContactsAdapter people = (ChatContactsAdapter) book.getAdapter();
        run.until(() -> people.getItemCount() == 2, 10000);
        int taras = people.userList.get(0).Name.startsWith("Taras") ? 0 : 1;
        book.scrollToPosition(taras);
        run.until(() -> book.findViewHolderForAdapterPosition(taras) != null, 5000);
        // his info icon opens him in the phone's contacts (which can't be read here); he stays
        AppRun.tap(book.findViewHolderForAdapterPosition(taras).itemView.findViewById(R.id.edit));
        assertEquals(2, people.getItemCount());
        assertEquals(Intent.ACTION_VIEW, shadowOf(run.current).getNextStartedActivityForResult().intent.getAction());
        AppRun.tap(book.findViewHolderForAdapterPosition(taras).itemView);
        ChatActivity chat = (ChatActivity) run.untilOn(ChatActivity.class, 10000).current;
        assertEquals(TARAS_ROOM, chat.mRoom);
        run.until(() -> chat.mAdapter.getItemCount() == 25 && chat.mAdapter.chatUsers.size() == 2, 10000);
        assertTrue(AppRun.backend.store.find("chatContacts", "Name", "Taras Melnyk") != null);

        AppRun.tap(chat.binding.textAvatar); // the room's name opens the group editor
        run.until(() -> chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChatAddToGroupFragment), 5000);
        Fragment editor = chat.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChatAddToGroupFragment).findFirst().get();
        RecyclerView contacts = editor.getView().findViewById(R.id.user_list);
        ChatAddToGroupAdapter adapter = (ChatAddToGroupAdapter) contacts.getAdapter();
        run.until(() -> adapter.getItemCount() == 2, 10000);
        int marta = adapter.mUsersList.get(0).Name.startsWith("Marta") ? 0 : 1;
        // Taras, already in the room, shows ticked
        contacts.scrollToPosition(1 - marta);
        run.until(() -> contacts.findViewHolderForAdapterPosition(1 - marta) != null, 5000);
        assertTrue(((CheckBox) contacts.findViewHolderForAdapterPosition(1 - marta).itemView.findViewById(R.id.add_to_group)).isChecked());
        contacts.scrollToPosition(marta);
        run.until(() -> contacts.findViewHolderForAdapterPosition(marta) != null, 5000);
        AppRun.tap(contacts.findViewHolderForAdapterPosition(marta).itemView.findViewById(R.id.add_to_group));
        // the group's photo from the camera app (UploadPhoto's IMAGE_CAPTURE, answered to this room)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        View avatar = editor.getView().findViewById(R.id.group_avatar);
        Object shown = avatar.getTag();
        AppRun.tap(avatar);
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(ShadowAlertDialog.getLatestAlertDialog().getListView().getChildAt(1)); // Camera
        ShadowActivity.IntentForResult shot;
        do shot = shadowOf(chat).getNextStartedActivityForResult();
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction()));
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(shot.intent.getParcelableExtra("output"), () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, null);
        run.until(() -> avatar.getTag() != shown, 10000); // the avatar shows the photo once it is uploaded
        ((EditText) editor.getView().findViewById(R.id.group_name)).setText("Market friends");
        AppRun.tap(editor.getView().findViewById(R.id.btn_add));

        // the group opens, with the three of them, under its name
        run.until(() -> run.current != chat && run.current instanceof ChatActivity && ((ChatActivity) run.current).mRoom != null, 10000);
        ChatActivity group = (ChatActivity) run.current;
        JsonObject room = AppRun.backend.store.find("chatRooms", "ChatRoomUUID", group.mRoom);
        assertTrue(room.get("Group").getAsBoolean());
        assertEquals(3, room.getAsJsonArray("Members").size());
        run.until(() -> "Market friends".equals(Store.str(room, "ChatRoomName")), 10000);
        assertTrue(room.has("PhotoUUID") && AppRun.backend.store.media(Store.str(room, "PhotoUUID")) != null);
        run.until(() -> group.mAdapter.getItemCount() == 1 && group.mAdapter.mList.get(0).ChatSystem, 10000);
    }
}
