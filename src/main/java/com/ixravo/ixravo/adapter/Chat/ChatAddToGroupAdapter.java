/*
 * Lists candidate contacts with a checkbox each while a group is being built. A checkbox tap adds
 * the contact to mChecked or removes it, and reports the change to ChatAddToGroupFragment through
 * updateUsers. A row whose Contact has checked set is reported as selected each time it is bound.
 * The caller assigns mUsersList, and a null list shows no rows.
 */
package com.ixravo.ixravo.adapter.Chat;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import java.util.Random;

public class ChatAddToGroupAdapter extends RecyclerView.Adapter<ChatAddToGroupAdapter.ChatAddToGroupViewHolder> {

    private final ChatAddToGroupFragment mChatAddToGroupFragment;
    /**
     * Changed only by the checkbox listener: added on tick and removed on untick.
     * ArrayList.remove(Object) matches by equals.
     */
    public final ArrayList<Contact> mChecked = new ArrayList<>();
    /**
     * Assigned from outside. getItemCount treats null as zero rows, so binding never starts before
     * it is set.
     */
    public ArrayList<Contact> mUsersList;
    /**
     * Made in onCreateViewHolder, so it exists before any bind that needs it.
     */
    private ImageSetter mImageSetter;

    @NonNull
    @Override
    public ChatAddToGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_user_group, parent, false);
        mImageSetter = new ImageSetter(parent.getContext());
        return new ChatAddToGroupViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChatAddToGroupViewHolder holder, int position) {
        Contact item = mUsersList.get(position);
        // A device photo comes first. A failure to parse or load it is only printed, and the photo
        // view is still shown.
        if (item.PhotoURI != null) {
            try {
                Uri uri = Uri.parse(item.PhotoURI);
                holder.mAvatarPhoto.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.mAvatar.setVisibility(View.GONE);
            holder.mAvatarPhoto.setVisibility(View.VISIBLE);
        } else if ((item.PhotoUUID == null) || (holder.mAvatar == null)){
            Random rand = new Random();
            int r = rand.nextInt(255);
            int g = rand.nextInt(255);
            int b = rand.nextInt(255);
            int randomColor = Color.rgb(r,g,b);
            holder.mAvatar.setAvatarBackgroundColor(randomColor);
            holder.mAvatar.setVisibility(View.VISIBLE);
            holder.mAvatarPhoto.setVisibility(View.GONE);
        } else {
            // Otherwise the server image for PhotoUUID is loaded through ImageSetter.
            holder.mAvatar.setVisibility(View.GONE);
            holder.mAvatarPhoto.setVisibility(View.VISIBLE);
            mImageSetter.setImage(holder.mAvatarPhoto, item.PhotoUUID);
        }
        holder.mPhone.setText(item.Phone);
        holder.mAvatarName.setText(item.Name);
        holder.mAvatarName.setTypeface(Typeface.MONOSPACE);
        holder.mCheckBox.setVisibility(View.VISIBLE);
        // setChecked does not reach the click listener below, because a click listener fires only
        // on user taps. Restoring the state here therefore adds nothing to mChecked.
        holder.mCheckBox.setChecked(item.checked);
        // A pre-checked item is reported to the fragment again on every bind, not just once, and
        // it is not put into mChecked here.
        if (item.checked) {
            mChatAddToGroupFragment.updateUsers(item, true);
        }
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box's state after the tap decides between add and remove. item.checked
                // itself is left unchanged.
                if (((CheckBox) view).isChecked()) {
                    mChecked.add(item);
                    mChatAddToGroupFragment.updateUsers(item, true);
                } else {
                    mChecked.remove(item);
                    mChatAddToGroupFragment.updateUsers(item, false);
                }
            }
        });
    }

    public ChatAddToGroupAdapter(ChatAddToGroupFragment chatAddToGroupFragment) {
        mChatAddToGroupFragment = chatAddToGroupFragment;
    }

    @Override
    public int getItemCount() {
        return mUsersList != null ? mUsersList.size() : 0;
    }

    /**
     * Caches the checkbox, name, phone, photo and placeholder views from chat_user_group.
     * mCheckBox is public.
     */
    public static class ChatAddToGroupViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox mCheckBox;
        final TextView mAvatarName;
        final CircleImageView mAvatarPhoto;
        final TextView mPhone;
        final AvatarImageView mAvatar;

        public ChatAddToGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            mAvatarName = itemView.findViewById(R.id.avatar_name);
            mAvatarPhoto = itemView.findViewById(R.id.avatar_photo);
            mPhone = itemView.findViewById(R.id.chat_group_phone);
            mAvatar = itemView.findViewById(R.id.avatar);
            mCheckBox = itemView.findViewById(R.id.add_to_group);
        }
    }
}
