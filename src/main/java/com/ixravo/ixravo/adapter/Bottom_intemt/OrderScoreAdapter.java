/*
 * Lists CartCommentResponse entries, each with a name, a text and a row of score icons built from
 * its comma-separated CommentScore; the icon equal to CommentScored is drawn white on a green
 * background. Tapping an icon reports that icon's score string and the entry's CartCommentID
 * through mISaveOrderScore, which callers assign; while it is null, taps do nothing. mContext is
 * captured in onCreateViewHolder and used in binding to create the icon views.
 */
package com.ixravo.ixravo.adapter.Bottom_intemt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.ISaveOrderScore;
import com.ixravo.ixravo.model.Users.CartCommentResponse;

import java.util.ArrayList;

public class OrderScoreAdapter extends RecyclerView.Adapter<OrderScoreAdapter.OrderScoreIntentViewHolder> {

    /**
     * Read by position on every bind; it is public, so callers fill it directly.
     */
    public ArrayList<CartCommentResponse> mScoreList = new ArrayList<>();
    private Context mContext;
    public ISaveOrderScore mISaveOrderScore;

    @Override
    public OrderScoreIntentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_score_item, parent, false);
        mContext = parent.getContext();

        return new OrderScoreIntentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderScoreIntentViewHolder holder, int position) {
        final CartCommentResponse item = mScoreList.get(position);

        // Only the last row hides its separator.
        holder.mSeparator.setVisibility(position == mScoreList.size() - 1 ? View.GONE : View.VISIBLE);

        // Icons are added dynamically, so a recycled holder must be emptied first or icons from
        // earlier binds would pile up.
        holder.mIconsItem.removeAllViews();


        // The shimmer stops once the entry has a CartCommentID; an entry without one keeps the
        // loading effect.
        if (item.CartCommentID != null) {
            holder.mShimer.hideShimmer();
        }


        if (item.CommentScore != null) {
            String[] icons = item.CommentScore.split(",");
            // Icons are squares of pWidth/(2n) with margins of pWidth/(8n) on each side; for n = 5
            // and pWidth 1080, that is 108 px icons with 27 px margins, 162 px each, 810 px for
            // the row.
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(Config.pWidth / (icons.length * 2), Config.pWidth / (icons.length * 2));
            int param = Config.pWidth / (icons.length * 8);
            iconParams.setMargins(param, 0, param, 0);

            for (final String mIcon : icons) {

                ImageView itemImage = new ImageView(mContext);


                itemImage.setPadding(20, 20, 20, 20);
                // The score string is stored on the view, and the click handler reads it back from
                // the tag.
                itemImage.setTag(mIcon);


                // CommentScored is compared through its string form, so a value of 7 selects the
                // icon "7".
                boolean selected = item.CommentScored != null && mIcon.equals(item.CommentScored.toString());

                // Only "1", "3", "5", "7" and "10" get images, mapped to score_1 through score_5;
                // any other value yields an empty ImageView that is still laid out and clickable.
                switch (mIcon) {
                    case "1":
                        itemImage.setBackgroundResource(selected ? R.drawable.btn_notification_green : 0);
                        itemImage.setImageResource(selected ? R.drawable.score_1_white : R.drawable.score_1_grey);
                        break;
                    case "3":
                        itemImage.setBackgroundResource(selected ? R.drawable.btn_notification_green : 0);
                        itemImage.setImageResource(selected ? R.drawable.score_2_white : R.drawable.score_2_grey);
                        break;
                    case "5":
                        itemImage.setBackgroundResource(selected ? R.drawable.btn_notification_green : 0);
                        itemImage.setImageResource(selected ? R.drawable.score_3_white : R.drawable.score_3_grey);
                        break;
                    case "7":
                        itemImage.setBackgroundResource(selected ? R.drawable.btn_notification_green : 0);
                        itemImage.setImageResource(selected ? R.drawable.score_4_white : R.drawable.score_4_grey);
                        break;
                    case "10":
                        itemImage.setBackgroundResource(selected ? R.drawable.btn_notification_green : 0);
                        itemImage.setImageResource(selected ? R.drawable.score_5_white : R.drawable.score_5_grey);
                        break;
                }


                // All icons in the row share one LayoutParams instance.
                itemImage.setLayoutParams(iconParams);

                itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mISaveOrderScore != null) {
                            // The listener captures the entry bound here, so the reported
                            // CartCommentID belongs to this row.
                            mISaveOrderScore.response((String) v.getTag(), item.CartCommentID);
                        }
                    }
                });

                holder.mIconsItem.addView(itemImage);
            }
        }

        holder.mScoreName.setText(item.CommentName);
        holder.mScoreText.setText(item.CommentText);
    }

    @Override
    public int getItemCount() {
        return mScoreList.size();
    }


    public class OrderScoreIntentViewHolder extends RecyclerView.ViewHolder {

        public TextView mScoreText, mScoreName;
        public LinearLayout mIconsItem;
        public View mSeparator;
        public ShimmerFrameLayout mShimer;

        public OrderScoreIntentViewHolder(View itemView) {
            super(itemView);
            mScoreName = itemView.findViewById(R.id.score_name);
            mScoreText = itemView.findViewById(R.id.score_text);
            mIconsItem = itemView.findViewById(R.id.score_smile_icons);

            mSeparator = itemView.findViewById(R.id.separator);

            mShimer = itemView.findViewById(R.id.comment_list_shimmer);
        }
    }
}
