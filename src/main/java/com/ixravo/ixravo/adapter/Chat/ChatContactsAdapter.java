/*
 * Shows the contact list on the chat screen. Each row has a name, a phone number, a picture, a
 * save or info icon and an arrow to the chat. The picture is the device photo when both contact
 * permissions are granted, else the server image by PhotoUUID, else a colored placeholder whose
 * color is stored on the Contact. Tapping a row opens ChatActivity for Ixravo users. The edit
 * button opens the device contact viewer through someActivityResultLauncher, or deletes a contact
 * that is gone through ClearContact. For an unsaved contact it asks for WRITE_CONTACTS or calls
 * ContactsManager.updateContact. mContext is cast to ScreenActivity, so the host must be one.
 */
package com.ixravo.ixravo.adapter.Chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.ContactsManager;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.circle_image.AvatarImageView;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.fragments.Chat.ClearContact;
import com.ixravo.ixravo.model.Chat.Contact;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;
import java.util.Random;

public class ChatContactsAdapter extends RecyclerView.Adapter<ChatContactsAdapter.ChatContactsViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder. It is used for permission checks, the content
     * resolver and starting activities.
     */
    private Context mContext;
    public ArrayList<Contact> userList = new ArrayList<>();
    /**
     * Public, and overwritten on every edit tap of a saved contact with that row's Contact.
     */
    public Contact contact;
    /**
     * Assigned from outside. It opens the device contact viewer in the edit handler.
     */
    public ActivityResultLauncher<Intent> someActivityResultLauncher;

    @NonNull
    @Override
    public ChatContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_item, parent, false);
        mContext = parent.getContext();
        return new ChatContactsViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChatContactsViewHolder holder, int position) {
        Contact contact = userList.get(position);
        // A null entry is left in the list, and its row is hidden.
        if (contact == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);

        // Only the last row loses its separator. For example, with 5 entries, position 4 hides it
        // and positions 0 to 3 show it.
        if (position == userList.size() - 1) holder.itemView.findViewById(R.id.separator).setVisibility(View.GONE);
        else holder.itemView.findViewById(R.id.separator).setVisibility(View.VISIBLE);
        // Unsaved contacts (no ContactUUID) get the save icon, and saved ones get the info icon.
        if (contact.ContactUUID== null){
            holder.mSaveContact.setImageResource(R.drawable.save_contact);
        } else {
            holder.mSaveContact.setImageResource(R.drawable.info_green);
        }
        holder.mAvatarName.setText(contact.Name);
        holder.mAvatarName.setTypeface(Typeface.MONOSPACE);
        holder.mPhone.setText(contact.Phone);
        // Clearing first keeps a recycled holder's old picture from passing the getDrawable check
        // below.
        holder.mPhoto.setImageDrawable(null);
        if (contact.PhotoURI != null) {
            // The device photo is used only when both contact permissions are granted. Otherwise
            // mPhoto stays empty and the checks below choose another source.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                holder.mPhoto.setVisibility(View.VISIBLE);
                holder.mAvatarPhoto.setVisibility(View.GONE);
                Uri uri = Uri.parse(contact.PhotoURI);
                holder.mPhoto.setImageURI(uri);
            }
        }
        // The server image is used when there is a PhotoUUID and either no PhotoURI or the device
        // photo gave no drawable.
        if ((holder.mPhoto.getDrawable() == null || contact.PhotoURI == null) && contact.PhotoUUID != null) {
            holder.mPhoto.setVisibility(View.VISIBLE);
            holder.mAvatarPhoto.setVisibility(View.GONE);
            ImageSetter imageSetter = new ImageSetter();
            imageSetter.setImage(holder.mPhoto, contact.PhotoUUID);
        } else if (holder.mPhoto.getDrawable() == null) {
            holder.mPhoto.setVisibility(View.GONE);
            holder.mAvatarPhoto.setVisibility(View.VISIBLE);

            // The color is made once and stored on the Contact, so the same object keeps its color
            // across rebinds. Each channel is 0 to 254.
            if (contact.color == null) {
                Random rand = new Random();
                int r = rand.nextInt(255);
                int g = rand.nextInt(255);
                int b = rand.nextInt(255);
                int randomColor = Color.rgb(r, g, b);
                contact.color = randomColor;
            }
            holder.mAvatarPhoto.setAvatarBackgroundColor(contact.color);

        }
        // The arrow is shown only when there is a UserUUID. startChat also requires IxravoIS.
        holder.mGoToChat.setVisibility(contact.UserUUID != null ? View.VISIBLE : View.GONE);
        holder.itemView.setTag(contact.ChatRoomUUID);
        holder.itemView.setOnClickListener(v -> startChat(contact, v));
        holder.mContactEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a saved contact, the viewer intent is ACTION_VIEW on the Contacts content
                // URI with ContactID appended. For example, ContactID 42 gives the contacts URI
                // followed by /42. setFlags(0) clears any flags.
                if (contact.ContactUUID != null) {
                    Intent editIntent = new Intent(Intent.ACTION_VIEW);
                    editIntent.putExtra("ContactID", contact.ContactID);
                    editIntent.setFlags(0);
                    editIntent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contact.ContactID)));
                    ChatContactsAdapter.this.contact = contact;
                    // The contact counts as still on the device if it has at least one phone
                    // row or the lookup fails. If it has none, or the viewer cannot be launched,
                    // the contact is deleted through ClearContact and its row is removed.
                    ArrayList<String> numbers = checkContact(String.valueOf(ChatContactsAdapter.this.contact.ContactID));
                    if (numbers == null || numbers.size() > 0) {
                        try {
                            someActivityResultLauncher.launch(editIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ClearContact clearContact = new ClearContact(mContext);
                            clearContact.contactToDelete(ChatContactsAdapter.this.contact);
                            // indexOf finds the row again, and notifyItemRangeRemoved(position, 1)
                            // removes only that row. The other rows are not rebound.
                            int position = userList.indexOf(contact);
                            userList.remove(position);
                            notifyItemRangeRemoved(position, 1);
                        }
                    } else {
                        ClearContact clearContact = new ClearContact(mContext);
                        clearContact.contactToDelete(ChatContactsAdapter.this.contact);
                        int position = userList.indexOf(contact);
                        userList.remove(position);
                        notifyItemRangeRemoved(position, 1);
                    }
                } else {
                    // For an unsaved contact without WRITE_CONTACTS, the permission is requested
                    // from the host ScreenActivity with request code 2. The answer goes to that
                    // activity's permission callback, not to this adapter.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((ScreenActivity) mContext, new String[]{Manifest.permission.WRITE_CONTACTS}, 2);
                    } else {
                        ContactsManager.updateContact(mContext, contact, contact1 -> saveUserToContact());
                    }
                }
            }
        });
    }

    /**
     * Returns the phone numbers of the device contact with this id. Any failure, including a null
     * cursor, gives null, so the caller does not treat it as a deleted contact.
     */
    private ArrayList<String> checkContact(String CONTACT_ID) {
        // The query selects Phone rows whose CONTACT_ID equals the given id, which is passed as a
        // selection argument. A device contact with two numbers gives a list of size 2, and a
        // deleted contact gives an empty list, which the caller treats as gone.
        ArrayList<String> contactNumber = new ArrayList<>();
        String DATA = ContactsContract.CommonDataKinds.Phone.NUMBER;
        try {
            Cursor cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{CONTACT_ID}, null);
            while (cursor.moveToNext()) {
                String phone = cursor.getString(cursor.getColumnIndex(DATA));
                contactNumber.add(phone);
            }
            cursor.close();
        } catch (Exception e) {
            return null;
        }
        return contactNumber;
    }

    public void saveUserToContact() {

    }

    /**
     * Taps on contacts that are not on Ixravo are ignored. CLEAR_TOP brings an existing
     * ChatActivity forward and closes the activities above it.
     */
    private void startChat(Contact contact, View v) {
        if (!contact.IxravoIS) return;
        // The intent carries the host's cart and unseen-chat counts, plus the room, the user and
        // the contact name as the room name.
        android.content.Intent intent = new android.content.Intent(mContext, ChatActivity.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("InCartQ", ((ScreenActivity) mContext).mCartCount);
        intent.putExtra("ChatUnseenQ", ((ScreenActivity) mContext).mChatCount);
        intent.putExtra("room", contact.ChatRoomUUID);
        intent.putExtra("user", contact.UserUUID);
        intent.putExtra("roomName", contact.Name);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Null entries count too, and their rows are bound as hidden.
        return userList.size();
    }

    /**
     * mAvatarPhoto is the colored AvatarImageView placeholder, and mPhoto is the CircleImageView
     * that holds real pictures. mContactEdit is the tap target, and mSaveContact is its icon.
     */
    public static class ChatContactsViewHolder extends RecyclerView.ViewHolder {
        final AvatarImageView mAvatarPhoto;
        final CircleImageView mPhoto;
        final TextView mAvatarName;
        final TextView mPhone;
        final ImageView mGoToChat;
        final RelativeLayout mContactEdit;
        final ImageView mSaveContact;

        public ChatContactsViewHolder(@NonNull View itemView) {

            super(itemView);
            mAvatarPhoto = itemView.findViewById(R.id.avatar);
            mPhoto = itemView.findViewById(R.id.avatar_photo);
            mAvatarName = itemView.findViewById(R.id.avatar_name);
            mPhone = itemView.findViewById(R.id.chat_phone);
            mGoToChat = itemView.findViewById(R.id.go_to_chat);
            mContactEdit = itemView.findViewById(R.id.edit);
            mSaveContact = itemView.findViewById(R.id.edit_icon);
        }
    }
}
