/*
 * Shows tasks as a horizontal RecyclerView carousel. Each card is a third of the screen width, and
 * on tablets its height is fixed to a fraction of the screen height. onBindViewHolder shows a
 * placeholder while an item is still preloading and loads its photo once it is ready. A posted
 * runnable then sizes and shows the closed or used cover from the task's TaskUsed flag. All cards
 * share one clickEvent, and each card's view id is set to its position.
 */
package com.ixravo.ixravo.adapter.Fun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Fun.FunReminderTaskResponse;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class FunTasksAdapter extends RecyclerView.Adapter<FunTasksAdapter.FunTasksViewHolder> {
    private ImageSetter mImageSetter;
    public final Context mContext;
    public ArrayList<FunReminderTaskResponse> mTasksList = new ArrayList<>();
    public View.OnClickListener clickEvent;

    @Override
    public FunTasksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_cross_carousel, parent, false);
        // Width comes from the screen width: a Config.pWidth of 1080 gives 360 px cards.
        v.getLayoutParams().width = Config.pWidth / 3;
        v.findViewById(R.id.cart_view).setBackgroundResource(R.drawable.cart_background_oval);
        if(Config.isTablet(mContext)){
            v.getLayoutParams().height = Config.pHeight / 4;
        }
        // Assigned here and used in binding; RecyclerView always creates a holder before binding
        // it, so it is set by then.
        mImageSetter = new ImageSetter(parent.getContext());
        return new FunTasksViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FunTasksViewHolder holder, final int position) {
        final FunReminderTaskResponse item = mTasksList.get(position);
        if(Config.isTablet(mContext))
            holder.mImageItem.getLayoutParams().height = Config.pHeight / 5;

        // The id lets the shared clickEvent find the task position.
        holder.itemView.setId(position);
        holder.mName.setText(item.TaskName);
        holder.mRatingBar.setVisibility(View.GONE);
        if(item.preload){
            holder.mName.setBackgroundResource(R.drawable.preload_background);
            holder.mPhoto.setBackgroundResource(R.drawable.preload_background);
        }
        else{
            // Clearing the placeholder backgrounds matters because recycled holders may still
            // carry them from a preload item.
            holder.mName.setBackgroundResource(0);
            holder.mPhoto.setBackgroundResource(0);
            mImageSetter.setImage(holder.mPhoto, item.PhotoUUID);
            holder.mShimmer.hideShimmer();
        }

        holder.itemView.setOnClickListener(clickEvent);

        // The cart view's height is known only after layout, so the covers are sized in a posted
        // runnable.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                holder.mCloseCover.getLayoutParams().height = holder.mCartView.getHeight();
                holder.mUsedCover.getLayoutParams().height = holder.mCartView.getHeight();
                // Null means closed, true means used, and false leaves the task open with no
                // cover.
                if (item.TaskUsed == null) {
                    holder.mUsedCover.setVisibility(View.GONE);
                    holder.mCloseCover.setVisibility(View.VISIBLE);
                } else if (item.TaskUsed) {
                    holder.mCloseCover.setVisibility(View.GONE);
                    holder.mUsedCover.setVisibility(View.VISIBLE);
                } else {
                    holder.mCloseCover.setVisibility(View.GONE);
                    holder.mUsedCover.setVisibility(View.GONE);
                }
            }
        });
    }

    public FunTasksAdapter(Context c) { mContext = c; }

    @Override
    public int getItemCount() { return mTasksList.size(); }

    public static class FunTasksViewHolder extends RecyclerView.ViewHolder {

        final SelectableRoundedImageView mPhoto;
        final TextView mName;
        final RatingBar mRatingBar;
        final ShimmerFrameLayout mShimmer;
        final RelativeLayout mCloseCover, mUsedCover, mImageItem, mCartView;

        public FunTasksViewHolder(View v) {
            super(v);
            mPhoto = v.findViewById(R.id.corss_img);
            mName = v.findViewById(R.id.cross_text);
            mRatingBar = v.findViewById(R.id.rating_cross);
            mCloseCover = v.findViewById(R.id.task_close);
            mUsedCover = v.findViewById(R.id.task_used);
            mCartView = v.findViewById(R.id.cart_view);
            mImageItem = v.findViewById(R.id.cross_image_item);
            mShimmer = v.findViewById(R.id.cross_shimmer);
        }
    }
}
