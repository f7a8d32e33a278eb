/*
 * Shows the contacts already picked for a new group as a list. Each row has an avatar, a name and
 * a delete button. Deleting a row removes the contact at that index and tells
 * ChatAddToGroupFragment to uncheck it, so the picker and this list stay in step. haveUser lets
 * callers check for a contact that is already in the list before adding it.
 */
package com.ixravo.ixravo.adapter.Chat;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.AvatarImageView;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.fragments.Chat.ChatAddToGroupFragment;
import com.ixravo.ixravo.model.Chat.Contact;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class ChatAddGroupAdapter extends RecyclerView.Adapter<ChatAddGroupAdapter.ChatAddGroupViewHolder> {

    /**
     * This adapter never adds to the list. Entries come from callers that hold this public
     * reference, and removeUser is the only place that removes them.
     */
    public final ArrayList<Contact> mUsersList = new ArrayList<>();
    private final ChatAddToGroupFragment mChatAddToGroupFragment;
    /**
     * Created in onCreateViewHolder from the parent's context, so it stays null until the first
     * holder is made. onBindViewHolder depends on that order.
     */
    private ImageSetter mImageSetter;

    @NonNull
    @Override
    public ChatAddGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false);
        mImageSetter = new ImageSetter(parent.getContext());
        return new ChatAddGroupViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChatAddGroupViewHolder holder, int position) {
        // The avatar source is chosen in order: a device PhotoURI first, then a server image by
        // PhotoUUID through ImageSetter, else the AvatarImageView placeholder. Every branch sets
        // both visibilities because recycled holders keep their previous state.
        Contact contact = mUsersList.get(position);
        if (contact.PhotoURI != null) {
            Uri uri = Uri.parse(contact.PhotoURI);
            holder.mAvatarPhoto.setImageURI(uri);
            holder.mAvatar.setVisibility(View.GONE);
            holder.mAvatarPhoto.setVisibility(View.VISIBLE);
        } else if (contact.PhotoUUID != null){
            holder.mAvatar.setVisibility(View.GONE);
            holder.mAvatarPhoto.setVisibility(View.VISIBLE);
            mImageSetter.setImage(holder.mAvatarPhoto, contact.PhotoUUID);
        } else {
            holder.mAvatar.setVisibility(View.VISIBLE);
            holder.mAvatarPhoto.setVisibility(View.GONE);
        }
        // Without a stored color, the placeholder keeps whatever background it already has.
        if (contact.color != null) holder.mAvatar.setAvatarBackgroundColor(contact.color);
        holder.mAvatarName.setText(contact.Name);
        // Delete goes through removeUser, so the fragment's checkbox state is cleared together
        // with the row.
        holder.mDelete.setOnClickListener(v -> removeUser(position, contact, v));
    }


    public ChatAddGroupAdapter(ChatAddToGroupFragment chatAddToGroupFragment) {
        mChatAddToGroupFragment = chatAddToGroupFragment;
    }

    /**
     * Removal is by index. notifyDataSetChanged then rebinds every row, which also gives each
     * delete listener its new position.
     */
    private void removeUser(int position, Contact contact, View view) {
        mUsersList.remove(position);
        mChatAddToGroupFragment.unchecked(contact);
        notifyDataSetChanged();
    }

    // Entry point used by the shared click listener (activity.ClickHandler).
    public static void onDeleteClicked(ChatAddGroupAdapter adapter, int position, Contact contact, View view) {
        adapter.removeUser(position, contact, view);
    }

    @Override
    public int getItemCount() {
        return mUsersList.size();
    }

    /**
     * A contact counts as present if any one of UserUUID, ContactUUID, ContactID or
     * ContactRecordID matches. For example, an entry with the same ContactID but different UUIDs
     * still returns true. The loop stops at the first match, and an empty list gives false.
     */
    public boolean haveUser(Contact contact) {
        boolean userHave = false;
        for (Contact user : mUsersList) {
            if (user.UserUUID.equals(contact.UserUUID)
                    || user.ContactUUID.equals(contact.ContactUUID)
                    || user.ContactID == contact.ContactID
                    || user.ContactRecordID == contact.ContactRecordID) {
                userHave = true;
                break;
            }
        }
        return userHave;
    }

    /**
     * Caches the name, photo, placeholder and delete views found in chat_item.
     */
    public static class ChatAddGroupViewHolder extends RecyclerView.ViewHolder {
        final TextView mAvatarName;
        final CircleImageView mAvatarPhoto;
        final AvatarImageView mAvatar;
        final Button mDelete;

        public ChatAddGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            mAvatarName = itemView.findViewById(R.id.avatar_name);
            mAvatarPhoto = itemView.findViewById(R.id.avatar_photo);
            mAvatar = itemView.findViewById(R.id.avatar);
            mDelete = itemView.findViewById(R.id.delete);
        }
    }
}
