package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.ChatScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.services.UploadFile;

import backend.Store;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An image shared from another app goes to the chat chosen in the list, as a photo message. */
@RunWith(RobolectricTestRunner.class)
public class ShareImageJobTest {
    static {
        AppRun.startBackend();
    }

    /** The sharing app's side: its picture, served under a content Uri as a gallery serves it. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aSharedImageGoesToAChosenChatAsAPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        AppRun.signedIn(EMMA);
        Gallery.picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "harvest.png");
        Gallery.picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "com.example.gallery");

        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.gallery/images/7"));
        ResolveInfo share = app.getPackageManager().resolveActivity(send, 0);
        assertEquals(ShareFromAppActivity.class.getName(), share.activityInfo.name);
        AppRun run = openFromSystem(send.setClassName(app, share.activityInfo.name));
        run.untilOn(PostListActivity.class, 30000);
        ChatActivity marta = openRoom(run, "Marta Kowalska");
        run.until(() -> marta.binding.imageForward.getVisibility() == View.VISIBLE, 10000);
        int before = messages();
        AppRun.tap(marta.binding.msgSend);

        Intent upload = shadowOf(app).getNextStartedService();
        while (!UploadFile.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(UploadFile.class, upload).create().startCommand(0, 1);
        run.until(() -> stored("harvest.png") != null, 15000);
        JsonObject photo = stored("harvest.png");
        assertEquals("4f8d2b19-c6e0-4a73-b5d1-0e7c3a9f6b28", Store.str(photo, "ChatRoomUUID"));
        assertTrue(Store.str(photo, "ChatCommand").contains("\"fType\":\"image/png\""));
        assertNotNull(AppRun.backend.store.media(Store.str(photo, "ChatUUID")));
        // the photo is the message: nothing else is sent with it
        run.settle(1000);
        assertEquals(before + 1, messages());
    }
}
