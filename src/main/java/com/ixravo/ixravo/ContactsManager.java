package com.ixravo.ixravo;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.ixravo.ixravo.model.Chat.Contact;

import java.util.ArrayList;

/**
 * Writes the app's chat contacts into the device address book, as raw contacts of the app's own
 * account (name R.string.app_name, type R.string.accounts_account_type, the account that
 * BaseApiService keeps): name, phone, and the row that opens the contact's chat (MIMETYPE_CHAT).
 */
public class ContactsManager {

    private static final String TAG = "ContactsManager";
    /**
     * The app's own row of a contact, shown by the system contacts app: data1 is the chat room and
     * data2 the user, as ContactActivity reads them when the row is opened.
     */
    public static final String MIMETYPE_CHAT = "vnd.android.cursor.item/vnd.com.ixravo.ixravo.chat";

    /**
     * Called once a contact has been written, with that contact (ContactID and ContactRecordID
     * set from the device).
     */
    public interface IContactUpdated {
        void updated(Contact contact);
    }

    /**
     * True when a raw contact of the app's account type with this display name is already on the
     * device. A null name, a missing permission or a failed query gives false.
     */
    public static boolean checkAccountType(String name, Context context) {
        if (name == null) return false;
        boolean found = false;
        try {
            Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts._ID},
                    ContactsContract.RawContacts.ACCOUNT_TYPE + " = ? AND "
                            + ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " = ? AND "
                            + ContactsContract.RawContacts.DELETED + " = 0",
                    new String[]{context.getString(R.string.accounts_account_type), name}, null);
            if (cursor != null) {
                found = cursor.moveToFirst();
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return found;
    }

    /**
     * Adds the contact (name and phone) as a raw contact of the app's account, or, when one with
     * this name exists, replaces its phone number. The callback runs only when the write
     * succeeded.
     */
    public static void updateContact(Context context, Contact contact, IContactUpdated callback) {
        String accountType = context.getString(R.string.accounts_account_type);
        String accountName = context.getString(R.string.app_name);
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        try {
            long rawContactId = findRawContact(context, accountType, contact.Name);
            if (rawContactId < 0) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
                        .build());
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.Name)
                        .build());
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.Phone)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build());
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, MIMETYPE_CHAT)
                        .withValue(ContactsContract.Data.DATA1, contact.ChatRoomUUID)
                        .withValue(ContactsContract.Data.DATA2, contact.UserUUID)
                        .withValue(ContactsContract.Data.DATA3, context.getString(R.string.app_name))
                        .build());
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                                new String[]{String.valueOf(rawContactId), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE})
                        .build());
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.Phone)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build());
            }
            ContentProviderResult[] results = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            if (rawContactId < 0 && results.length > 0 && results[0].uri != null) {
                rawContactId = ContentUris.parseId(results[0].uri);
            }
            contact.ContactRecordID = (int) rawContactId;
            long contactId = findContactId(context, rawContactId);
            if (contactId >= 0) {
                contact.ContactID = (int) contactId;
            }
            if (callback != null) {
                callback.updated(contact);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private static long findRawContact(Context context, String accountType, String name) {
        if (name == null) return -1;
        long id = -1;
        Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID},
                ContactsContract.RawContacts.ACCOUNT_TYPE + " = ? AND "
                        + ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " = ? AND "
                        + ContactsContract.RawContacts.DELETED + " = 0",
                new String[]{accountType, name}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        return id;
    }

    private static long findContactId(Context context, long rawContactId) {
        long id = -1;
        Uri uri = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId);
        Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.RawContacts.CONTACT_ID}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        return id;
    }
}
