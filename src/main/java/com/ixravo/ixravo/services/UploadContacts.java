package com.ixravo.ixravo.services;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ixravo.ixravo.ContactsManager;
import com.ixravo.ixravo.model.Chat.Contact;
import com.ixravo.ixravo.model.Users.ContactrRequst;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.util.ArrayList;

/**
 * Reads phone contacts changed after a given time, uploads them, and then syncs contacts back from
 * the API onto the device.
 */
public class UploadContacts {
    // get Contact List + check if contacts sync time and update on api side if need it
    public final ArrayList<Contact> contactArrayList = new ArrayList<>();
    private final ChatViewModel vm = new ChatViewModel();

    /**
     * A null interval does nothing. Both read and write contact permissions are required,
     * otherwise nothing is read or uploaded. If the query fails, the upload is still attempted
     * with an empty list.
     */
    public void load(Long timeIntervalMilli, Context context){
        if (timeIntervalMilli == null) {
            return;
        }

        contactArrayList.clear();
        try {
            if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            {
                ContentResolver cr = context.getContentResolver();
                String timeString = String.valueOf(timeIntervalMilli);
                try{
                    Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_last_updated_timestamp> ?", new String[]{ timeString}, "contact_last_updated_timestamp");
                    // moveToFirst has already consumed row one, so the query is reopened to start
                    // before the first row. Otherwise the moveToNext loop would skip the oldest
                    // contact.
                    if (cursor.moveToFirst()) {
                        cursor.close();
                        cursor= cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_last_updated_timestamp> ?", new String[]{ timeString}, "contact_last_updated_timestamp");
                    }
                    while( cursor.moveToNext()){
                        Contact contact = new Contact();
                        contact.Phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contact.ContactID = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                        contact.Name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        contact.PhotoURI = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                        contact.ContactTimeStamp = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP));
                        contact.ContactRecordID = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                        contactArrayList.add(contact);
                    }
                    cursor.close();
                }catch (Exception e){
                    Log.e( "Cursor ", e.toString());
                }
                saveContactToApi(context);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Only the contact marked last triggers a reload, which re-reads contacts changed in the past
     * 10,000 ms (10 s) so fresh device edits get uploaded.
     */
    public static void reloadIfLast(UploadContacts updateList, Contact contact, Context context, Contact contact1){
        if (contact.last) {
            updateList.load(System.currentTimeMillis() - 10000, context);
        }
    }

    /**
     * Lists of 0 or 1 contacts are ignored. If the last contact is skipped by the account or UUID
     * checks, no reload happens.
     */
    public static void updateContactsOnDevice(UploadContacts updateList, Context context, ArrayList<Contact> contacts) {
        if (contacts.size() > 1) {
            contacts.get(contacts.size() - 1).last = true;

            for (Contact contact: contacts) {
                if (!ContactsManager.checkAccountType(contact.Name, context) && contact.ContactUUID != null) {
                    ContactsManager.updateContact(context, contact, updated -> reloadIfLast(updateList, contact, context, updated));
                }
            }
        }
    }

    /**
     * Seq -1 with IxravoIS true is the request sent for the full contact sync.
     */
    public void suncContacts(Context context) {
        int writePermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS);
        int readPermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        if (writePermissionCheck == PackageManager.PERMISSION_GRANTED && readPermissionCheck == PackageManager.PERMISSION_GRANTED) {
            ContactrRequst requst = new ContactrRequst();
            requst.IxravoIS = true;
            requst.Seq = -1;

            vm.getChatContactFromApi(requst, contacts -> updateContactsOnDevice(this, context, contacts));
        }
    }

    private void saveContactToApi(Context context) {

        try {
            // saved() runs as soon as the upload is queued, not when it completes.
            vm.uploadContacts(contactArrayList, message -> onContactsSaved(this, context, message));
            saved();
        } catch (Exception e) {
            Log.e( "Start maps", e.toString());
            saved();
        }
    }

    /**
     * Sync and upload call each other in a loop. The loop ends only when a reload finds no
     * contacts changed in the last 10 seconds, leaving the list empty.
     */
    public static void onContactsSaved(UploadContacts updateList, Context context, String message) {
        if (updateList.contactArrayList.size() > 0) {
            updateList.suncContacts(context);
            updateList.contactArrayList.clear();
        }

        updateList.saved();
    }

    public void saved() {
        System.out.println("saved");
    }
}
