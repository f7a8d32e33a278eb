/*
 * Removes at most one stale contact per instance. The constructor requests the server's contact
 * list, and the reply checks each entry's ContactID against the device contacts. The first entry
 * with no display name there is deleted on the server. Nothing happens unless both contact
 * permissions are granted.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.ixravo.ixravo.model.Chat.Contact;
import com.ixravo.ixravo.model.Fun.ContactToDelete;
import com.ixravo.ixravo.model.Users.ContactrRequst;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class ClearContact {


    private final ChatViewModel vm;
    public final ContactrRequst params;
    public ClearContact(Context mContext) {

        vm = new ChatViewModel();
        params = new ContactrRequst();

        params.IxravoIS = false;
        params.Seq = 0;

        // The request starts at once. The result list comes back to deleteFirstMissingContact,
        // bound to this instance.
        vm.getChatContact(params, result -> deleteFirstMissingContact(this, mContext, result));
    }

    /**
     * True only when both permissions are held, the query returns a row and its display name is
     * non-null; a missing contact or any exception gives false.
     */
    private boolean getContactName(String contactId, Context mContext) {

        boolean bool = false;

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) return false;

        // Appending the ID to the contacts URI addresses that single contact.
        Uri uriContact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
        String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME};

        try {
            Cursor cursor = mContext.getContentResolver().query(uriContact, projection, null,null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Retrieve the contact name
                    if(cursor.getString(0) != null) {
                        bool = true;
                    }

                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * Only ContactID and ContactRecordID are sent.
     */
    public void contactToDelete(Contact item){
        ContactToDelete itemToDelete = new ContactToDelete();

        itemToDelete.ContactID = item.ContactID;
        itemToDelete.ContactRecordID = item.ContactRecordID;

        vm.deleteContact(itemToDelete);
    }

    /**
     * Permissions are checked first, because without them getContactName returns false for every
     * entry and the first contact would be deleted regardless. An empty list does nothing. Given
     * [present, missing, missing], only the second entry is deleted.
     */
    public static void deleteFirstMissingContact(ClearContact clearContact, Context mContext, ArrayList<Contact> result){
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) return;
        for(Contact i:result) {
            boolean bool = clearContact.getContactName(String.valueOf(i.ContactID), mContext);
            if(!bool) {
                clearContact.contactToDelete(i);
                break;
            }
        }
    }

}
