/*
 * Shows per-recipient delivery details for one message. The constructor fills a vertical list
 * inside the given view with one row per ChatDet and localises the header. The nested adapter
 * copies the given list once when it is built, so later changes to the caller's list are not
 * shown. Each row's holder localises its three time labels once, when the holder is created.
 * Binding then fills the avatar, the name and the sent, delivered and seen time texts.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.view.LayoutInflater;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.ChatDet;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;
import java.util.List;

public class ChatDetOptions {
    public ChatDetOptions(View view, List<ChatDet> list, Context context) {
        RecyclerView details = view.findViewById(R.id.det_list);
        // The adapter keeps its own copy of list, so list must already hold every row when this
        // runs.
        MsgDetListAdapter msgDetListAdapter = new MsgDetListAdapter(list);
        details.setAdapter(msgDetListAdapter);
        // The layout is vertical and not reversed, so rows appear in the same order as list.
        details.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        Localisation.setString(view.findViewById(R.id.det_text), "Message Recipient Information");
    }

    public static class MsgDetListAdapter extends RecyclerView.Adapter<MsgDetListAdapter.DetListViewHolder> {
        /**
         * Rows are added only by the constructor, so getItemCount stays fixed for the adapter's
         * whole life.
         */
        private final ArrayList<ChatDet> mDetList = new ArrayList<>();

        @Override
        public DetListViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // The row is inflated against parent with attachToRoot false, because RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_det_options, parent, false);
            return new MsgDetListAdapter.DetListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DetListViewHolder holder, int position) {
            ChatDet list = mDetList.get(position);
            // A PhotoURI takes precedence and is shown directly; ImageSetter loads PhotoUUID only
            // when PhotoURI is null.
            if (list.PhotoURI != null) {
                Uri myUri = Uri.parse(list.PhotoURI);
                holder.mAvatarPhoto.setImageURI(myUri);
            } else
                new ImageSetter().setImage(holder.mAvatarPhoto, list.PhotoUUID);
            holder.mAvatarName.setText(list.AvatarName);
            holder.mSentTimeChar.setText(list.SentTimeChar);
            holder.mDeliveredTimeChar.setText(list.DeliveredTimeChar);
            holder.mSeenTimeChar.setText(list.SeenTimeChar);
        }

        public MsgDetListAdapter(List<ChatDet> list) {
            // ArrayList.addAll throws NullPointerException on a null list, so callers must pass a
            // list, even an empty one.
            this.mDetList.addAll(list);
        }

        @Override
        public int getItemCount() {
            return mDetList.size();
        }

        public static class DetListViewHolder extends RecyclerView.ViewHolder {
            public final CircleImageView mAvatarPhoto;
            public final TextView mAvatarName;
            public final TextView mSentTimeChar;
            public final TextView mDeliveredTimeChar;
            public final TextView mSeenTimeChar;

            public DetListViewHolder(View view) {
                super(view);
                mAvatarPhoto = view.findViewById(R.id.avatar);
                mAvatarName = view.findViewById(R.id.avatar_name);
                mSentTimeChar = view.findViewById(R.id.send_time_char);
                mDeliveredTimeChar = view.findViewById(R.id.delivery_time_char);
                mSeenTimeChar = view.findViewById(R.id.seen_time_char);
                // These labels are the same on every row, so they are set once per holder rather
                // than on each bind.
                Localisation.setString(view.findViewById(R.id.send), "Sent time");
                Localisation.setString(view.findViewById(R.id.delivery), "Delivered time");
                Localisation.setString(view.findViewById(R.id.seen), "Seen time");
            }
        }
    }
}
