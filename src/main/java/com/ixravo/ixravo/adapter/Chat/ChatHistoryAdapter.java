package com.ixravo.ixravo.adapter.Chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.ClickDispatcher;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.circle_image.AvatarImageView;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.fragments.Chat.ChatListOptions;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Adapter for the chat room list. mList holds the rows. The forward fields and imgFromShare are
 * passed to the next room opened and then cleared.
 */
public class ChatHistoryAdapter extends RecyclerView.Adapter<ChatHistoryAdapter.ChatHistoryViewHolder> {

    private Context mContext;
    private ImageSetter mImageSetter;
    public ArrayList<ChatResponse> mList = new ArrayList<>();
    public IChatList updateEvent;
    public String forwardMsg;
    public String forwardUser, forwardCommand;
    public String imgFromShare;

    public ChatHistoryAdapter() {}

    @Override
    public void onBindViewHolder(ChatHistoryViewHolder holder, int position) {
        // Both branches set the tint because holders are recycled and would otherwise keep the
        // previous row's pinned colour.
        final ChatResponse m = mList.get(position);
        if(m.Pined) {
            holder.itemView.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.green_50));
        }
        else {
            holder.itemView.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_white));
        }
        // Title falls back from ChatRoomName to AvatarName, then to a fixed message, so RoomName
        // is never null. The result is written back into the model.
        m.RoomName = m.ChatRoomName == null ? m.AvatarName : m.ChatRoomName;
        if(m.RoomName == null){
            m.RoomName = "AvatarName and ChatRoomName is empty!";
        }

        TextView msgAvatar = holder.itemView.findViewById(R.id.msg_avatar);
        TextView msgText = holder.itemView.findViewById(R.id.msg_text);
        // A bold title marks rooms that have unseen messages.
        if(m.ChatUnseenQ > 0){
            msgAvatar.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        } else {
            msgAvatar.setTypeface(Typeface.MONOSPACE);
        }

        if(m.ChatSystem) {
            msgText.setTextColor(Config.GREEN);
        } else {
            msgText.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
        }

        // The contact photo URI is used only when both contact permissions are granted. Otherwise
        // the views are left as they are.
        if (m.PhotoURI != null) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                    holder.mAvatarPhoto.setVisibility(View.VISIBLE);
                    holder.mColorAvatar.setVisibility(View.GONE);
                    Uri avatarUri = Uri.parse(m.PhotoURI);
                    holder.mAvatarPhoto.setImageURI(avatarUri);
            }
        }

        // The remote photo is loaded only when there is no contact photo URI.
        if (m.PhotoURI == null && m.PhotoUUID != null) {
            holder.mAvatarPhoto.setVisibility(View.VISIBLE);
            holder.mColorAvatar.setVisibility(View.GONE);
            mImageSetter.setImage(holder.mAvatarPhoto , m.PhotoUUID);
        } else {
            // The colour avatar replaces the photo only when the photo view has no image set.
            if (holder.mAvatarPhoto.getDrawable() == null) {
                holder.mAvatarPhoto.setVisibility(View.GONE);
                holder.mColorAvatar.setVisibility(View.VISIBLE);
                // The colour is picked once and stored on the model, so a room keeps the same
                // colour on later binds. Each channel is 0 to 254.
                if (m.color == null) {
                    Random rnd = new Random();
                    int color = Color.rgb(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
                    m.color = color;
                }
                holder.mColorAvatar.setAvatarBackgroundColor(m.color);
            }
        }
        holder.itemView.setOnClickListener(v -> onItemClick(this, m, v));

        holder.mAvatarPhoto.setOnClickListener(v -> onAvatarPhotoClick(this, m, v));

        holder.mColorAvatar.setOnClickListener(new ClickDispatcher(2, this, m));

        // A long press opens the options sheet. Returning true consumes the event, so no click
        // follows it.
        holder.itemView.setOnLongClickListener(v -> {
            showIntent(m);
            return true;
        });

        holder.mRoomName.setText(m.RoomName);

        // Ticks show only when nothing is unseen. Seen takes precedence over delivered, so at most
        // one tick is visible.
        holder.mSeen.setVisibility(m.ChatUnseenQ == 0 && m.ChatSeen ? View.VISIBLE : View.GONE);
        holder.mDelivered.setVisibility(m.ChatUnseenQ == 0 && !m.ChatSeen && m.ChatDelivered ? View.VISIBLE : View.GONE);

        holder.mMsgCount.setVisibility(m.ChatUnseenQ > 0 ? View.VISIBLE : View.GONE);
        holder.mMsgCount.setText(String.valueOf(m.ChatUnseenQ));

        // Newlines become <br> because HTML parsing would collapse them. The converted text is
        // stored back, but it has no newlines left, so rebinding doesn't change it again.
        if (m.ChatText != null)
            m.ChatText = m.ChatText.replaceAll("\\n", "<br>");
        holder.mMsgText.setText(Html.fromHtml(m.ChatText != null ? m.ChatText : "",
                Html.FROM_HTML_MODE_COMPACT));

        holder.mMute.setVisibility(m.Mute ? View.VISIBLE : View.GONE);
        // Muted rooms show the mute icon and no time.
        holder.mMsgTime.setText(m.Mute ? "" : m.EntryTimeChar);
    }

    @Override
    public ChatHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and image loader are captured here. Binding and the click handlers depend on
        // them being set.
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room, parent, false);
        mImageSetter = new ImageSetter(mContext);
        v.setBackgroundResource(R.drawable.cart_background_oval);
        return new ChatHistoryViewHolder(v);
    }

    // Click entry points invoked by the shared click listener dispatchers
    public static void onColorAvatarClick(ChatHistoryAdapter adapter, ChatResponse model, View view) {
        adapter.goToChatRoom(model);
    }

    public static void onAvatarPhotoClick(ChatHistoryAdapter adapter, ChatResponse model, View view) {
        adapter.goToChatRoom(model);
    }

    public static void onItemClick(ChatHistoryAdapter adapter, ChatResponse model, View view) {
        adapter.goToChatRoom(model);
    }

    /**
     * Opens the room with its identifiers, the pending forward content, and the host's cart and
     * chat counters. The host context must be a ScreenActivity.
     */
    private void goToChatRoom(ChatResponse model) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("room", model.ChatRoomUUID);
        intent.putExtra("user", model.UserUUID);
        intent.putExtra("lastMsg", model.LastChatUUID);

        intent.putExtra("roomName", model.ChatRoomName != null ? model.ChatRoomName : model.AvatarName);
        intent.putExtra("activity", model.LastActivityTimeChar);
        intent.putExtra("unseenQ", model.ChatUnseenQ);
        intent.putExtra("photo", model.PhotoUUID);
        intent.putExtra("fUser", forwardUser);
        intent.putExtra("fMsg", forwardMsg);
        intent.putExtra("fImage", imgFromShare);
        intent.putExtra("fCommand", forwardCommand);
        intent.putExtra("InCartQ", ((ScreenActivity)mContext).mCartCount);
        intent.putExtra("ChatUnseenQ", ((ScreenActivity)mContext).mChatCount);
        mContext.startActivity(intent);
        // Cleared after launch, so the forward content reaches only one room.
        forwardMsg = forwardUser = forwardCommand = imgFromShare = null;
    }

    /**
     * The host context must be a ScreenActivity, because its inflater is used.
     */
    private void showIntent(ChatResponse model) {
        BottomSheetDialog dialog =
                new BottomSheetDialog(
                        mContext, R.style.CoffeeDialog);
        View view = ((ScreenActivity) mContext).getLayoutInflater()
                .inflate(R.layout.chat_list_options, null);
        new ChatListOptions(view, model, mContext, dialog, updateEvent);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    public static class ChatHistoryViewHolder extends RecyclerView.ViewHolder {

        final TextView mAvatarName, mMsgText, mMsgCount, mMsgTime, mRoomName;
        final Button mDelete;
        final ImageView mSeen, mDelivered, mMute;
        final CircleImageView mAvatarPhoto;
        final AvatarImageView mAvatar, mColorAvatar;

        public ChatHistoryViewHolder(View v) {
            super(v);
            mAvatarName = v.findViewById(R.id.avatar_name);
            mMute = v.findViewById(R.id.mute);
            mMsgText = v.findViewById(R.id.msg_text);
            mMsgCount = v.findViewById(R.id.msg_count);
            mMsgTime = v.findViewById(R.id.msg_time);
            mDelivered = v.findViewById(R.id.delivered);
            mSeen = v.findViewById(R.id.seen);
            // This is the same view bind styles as msgAvatar, so the bold unseen style applies to
            // the room name.
            mRoomName = v.findViewById(R.id.msg_avatar);
            mAvatarPhoto = v.findViewById(R.id.avatar_photo);
            mAvatar = v.findViewById(R.id.avatar);
            mDelete = v.findViewById(R.id.delete);
            mColorAvatar = v.findViewById(R.id.avatar);
        }
    }
}
