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
import com.ixravo.ixravo.fragments.Chat.FullScreenVideo;
import com.ixravo.ixravo.fragments.Chat.ImageZoomFragment;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.services.UploadFile;

import backend.Reply;
import backend.Store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules of sending in a chat room: an empty input sends nothing, a picked photo goes up as a
 * message and opens, and a video whose upload ends after the user left the room is saved once and
 * plays.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageRulesTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void anEmptyInputSendsNothingButOffersAFileAndAPhotoGoesUpAndOpens() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AppRun run = openChatList();
        PostListActivity rooms = (PostListActivity) run.current;
        ChatActivity chat = openRoom(run, "Marta Kowalska");
        run.until(() -> chat.mAdapter.getItemCount() == 1, 10000);
        int before = messages();

        chat.binding.msgTextForSend.setText("   ");
        AppRun.tap(chat.binding.msgSend);
        run.settle(1000);
        assertEquals(before, messages());
        assertEquals(1, chat.mAdapter.getItemCount());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // the gallery: the picked photo comes back, is uploaded and saved as a message
        AppRun.tap(sheet.findViewById(R.id.gallery));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent upload = pick(chat, "seeds.png", "image/png", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, png.toByteArray());
        Robolectric.buildService(UploadFile.class, upload).create().startCommand(0, 1);
        run.until(() -> messages() == before + 1, 15000);
        JsonObject file = AppRun.backend.store.rows("chatMessages").get(before);
        assertTrue(Store.str(file, "ChatCommand").contains("\"fType\":\"image/png\""));
        assertNotNull(AppRun.backend.store.media(Store.str(file, "ChatUUID")));

        // it shows as a photo, which opens zoomed
        ChatResponse shown = chat.mAdapter.getChatByUUID(Store.str(file, "ChatUUID"));
        int position = chat.mAdapter.mList.indexOf(shown);
        RecyclerView list = chat.binding.chatList;
        run.until(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chat_image).hasOnClickListeners(), 10000);
        AppRun.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chat_image));
        run.until(() -> ImageZoomFragment.isOpen, 5000);
        // a tap on the zoomed photo's screen closes it
        AppRun.tap(chat.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ImageZoomFragment).findFirst().get().getView());
        run.until(() -> !ImageZoomFragment.isOpen, 5000);

        // a video is picked, and the user leaves the room before its upload ends: UploadFile saves
        // the message by itself, once
        AppRun.tap(chat.binding.msgSend);
        tapInSheet(R.id.gallery);
        upload = pick(chat, "sowing.mp4", "video/mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new byte[2500]);
        leave(chat);
        run.current = rooms;
        Robolectric.buildService(UploadFile.class, upload).create().startCommand(0, 2);
        run.until(() -> messages() == before + 2, 15000);
        run.settle(1000);
        assertEquals(before + 2, messages());
        JsonObject sent = AppRun.backend.store.rows("chatMessages").get(before + 1);
        assertEquals("sowing.mp4", Store.str(sent, "ChatText"));

        // back in the room it shows as a video, which plays full screen
        ChatActivity again = openRoom(run, "Marta Kowalska");
        run.until(() -> again.mAdapter.getItemCount() == 3, 10000);
        int at = again.mAdapter.mList.indexOf(again.mAdapter.getChatByUUID(Store.str(sent, "ChatUUID")));
        RecyclerView room = again.binding.chatList;
        run.until(() -> room.findViewHolderForAdapterPosition(at) != null
                && room.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.chat_image).hasOnClickListeners(), 10000);
        AppRun.tap(room.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.chat_image));
        run.until(() -> FullScreenVideo.isOpen, 5000);

        // the video is closed, and a photo whose upload the server refuses is not saved as a
        // message: the room still shows it as uploading
        AppRun.tap(again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FullScreenVideo).findFirst().get().getView().findViewById(R.id.close_btn));
        run.until(() -> !FullScreenVideo.isOpen, 5000);
        AppRun.backend.on("AppMedia/SaveFile", r -> Reply.text(500, "the disk is full"));
        AppRun.tap(again.binding.msgSend);
        tapInSheet(R.id.gallery);
        upload = pick(again, "furrows.png", "image/png", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, png.toByteArray());
        UploadFile service = Robolectric.buildService(UploadFile.class, upload).create().startCommand(0, 3).get();
        run.until(() -> shadowOf(service).isStoppedBySelf(), 15000);
        run.settle(2000);
        assertEquals(before + 2, messages());
        assertTrue(again.mAdapter.getChatByUUID(upload.getStringExtra("chatUUID")).ChatCommand.contains("\"fUpload\":true"));

        // the video plays full screen again, and the system recreates the room (as on rotation):
        // the player comes back open
        AppRun.tap(room.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.chat_image));
        run.until(() -> FullScreenVideo.isOpen, 5000);
        again.recreate();
        run.until(again::isDestroyed, 5000).settle(500);
        assertTrue(FullScreenVideo.isOpen);
    }

    /** The gallery the room opened returns a file with these bytes; gives the UploadFile start that follows. */
    private static Intent pick(ChatActivity room, String name, String type, Uri collection, byte[] bytes) {
        Intent picker = shadowOf(room).getNextStartedActivityForResult().intent;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        Uri file = room.getContentResolver().insert(collection, values);
        shadowOf(room.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(bytes));
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!UploadFile.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        return upload;
    }
}
