package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.ChatScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.ContactsManager;
import com.ixravo.ixravo.services.UploadContacts;

import backend.Store;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

/**
 * A text shared from another app goes to the chat chosen in the list; the app's rows go into
 * the contacts provider for its account type, the device's changed contacts go up to the server,
 * and the chat row of a contact opens that chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAndContactsJobTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void aSharedTextGoesToAChosenChatAndAContactRowOpensItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Realm.init(app);
        AppRun.signedIn(EMMA);

        String text = "The rye bread recipe: flour, water, salt.";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        ResolveInfo share = app.getPackageManager().resolveActivity(send, 0);
        assertEquals(ShareFromAppActivity.class.getName(), share.activityInfo.name);
        AppRun run = openFromSystem(send.setClassName(app, share.activityInfo.name));
        run.untilOn(PostListActivity.class, 30000);
        ChatActivity marta = openRoom(run, "Marta Kowalska");
        run.until(() -> marta.binding.textEditOrigin.getText().toString().contains(text), 10000);
        AppRun.tap(marta.binding.msgSend);
        run.until(() -> stored(text) != null, 10000);
        assertTrue(AppRun.backend.store.find("chatRooms", "ChatRoomUUID", Store.str(stored(text), "ChatRoomUUID"))
                .getAsJsonArray("Members").toString().contains("c2f1a7d4-3b8e-4e5a-9f61-5d0b7a2e8c13"));

        // the device holds a contact changed just now (the provider answers the app's query for the
        // phone rows changed after a time)
        long changed = System.currentTimeMillis();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c7e9a1b3d4c60"); // as every device has
        RoboCursor phones = new RoboCursor() {
            @Override
            public void setQuery(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                super.setQuery(uri, projection, selection, args, sortOrder);
                setResults(changed > Long.parseLong(args[0])
                        ? new Object[][]{{"+49 151 2345678", 104, "Olga Brandt", null, changed, 1004}} : new Object[0][]);
                moveToPosition(-1);
            }
        };
        phones.setColumnNames(Arrays.asList(Phone.NUMBER, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.PHOTO_URI,
                Phone.CONTACT_LAST_UPDATED_TIMESTAMP, Phone._ID));
        shadowOf(app.getContentResolver()).setCursor(Phone.CONTENT_URI, phones);

        // home syncs the app's contacts as DefaultActivity.onCreate does (home lies under the chat
        // list here, made only when the user goes back to it): rows of the app's account type, with
        // the chat row; then the device's changed contacts go up (AppSaveContacts)
        new UploadContacts().suncContacts(run.current);
        run.until(() -> AppRun.backend.store.rows("chatContacts").stream().anyMatch(c -> "Olga Brandt".equals(Store.str(c, "Name"))
                && EMMA.equals(Store.str(c, "OwnerUUID")) && "+49 151 2345678".equals(Store.str(c, "Phone"))), 10000);
        run.until(() -> shadowOf(app.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).size() > 0, 10000);
        List<ContentProviderOperation> ops = shadowOf(app.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY);
        assertEquals(4, ops.size());
        assertTrue(ops.get(0).toString(), ops.get(0).toString().contains("com.ixravo.ixravo"));
        assertTrue(ops.get(3).toString(), ops.get(3).toString().contains(ContactsManager.MIMETYPE_CHAT)
                && ops.get(3).toString().contains(TARAS_ROOM) && ops.get(3).toString().contains(TARAS));

        // the contacts app opens that row: Taras's chat
        Uri row = Uri.parse("content://com.android.contacts/data/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList("mimetype", "data1", "data2"));
        cursor.setResults(new Object[][]{{ContactsManager.MIMETYPE_CHAT, TARAS_ROOM, TARAS}});
        shadowOf(app.getContentResolver()).setCursor(row, cursor);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(row, ContactsManager.MIMETYPE_CHAT);
        ResolveInfo contact = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(ContactActivity.class.getName(), contact.activityInfo.name);
        AppRun contactRun = openFromSystem(view.setClassName(app, contact.activityInfo.name));
        contactRun.until(() -> contactRun.current instanceof ChatActivity && TARAS_ROOM.equals(((ChatActivity) contactRun.current).mRoom), 30000);
        ChatActivity taras = (ChatActivity) contactRun.current;
        contactRun.until(() -> taras.mAdapter.getItemCount() == 25, 10000);
    }
}
