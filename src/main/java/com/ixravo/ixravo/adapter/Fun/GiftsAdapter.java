/*
 * Binds gift entries to circular images with a name and a quantity button. Each image's tag holds
 * its list position, so the single shared onClickListener can look up the gift in giftsList.
 * Callers replace the listener and fill giftsList; the default listener does nothing.
 */
package com.ixravo.ixravo.adapter.Fun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.GiftsModel;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.ViewHolder> {
    private ImageSetter mImageSetter;
    public ArrayList<GiftsModel> giftsList = new ArrayList<>();
    /**
     * A no-op default means binding works even when no handler was assigned.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    } ;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_item, parent, false);
        mImageSetter = new ImageSetter(v.getContext());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GiftsModel item = giftsList.get(position);
        if(holder.imgGift != null){
            mImageSetter.setImage(holder.imgGift, item.PhotoUUID);
            holder.mGiftText.setText(item.ResourceName);
            holder.mGiftCount.setText(item.ResourceQ);
            // The count button is activated when the resource is not active, so its look marks
            // inactive gifts.
            holder.mGiftCount.setActivated(!item.ResourceActive);
        }

        if(holder.imgGift != null) {
            // The position tag is how onClickListener maps a tapped image back to giftsList.
            holder.imgGift.setTag(position);
            holder.imgGift.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return giftsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView imgGift;
        final TextView mGiftText;
        final Button mGiftCount;

        public ViewHolder(View v) {
            super(v);
            imgGift = v.findViewById(R.id.gift_item);
            mGiftCount = v.findViewById(R.id.gift_count);
            mGiftText = v.findViewById(R.id.gift_text);
            // Starts with a placeholder image until setImage supplies the real one.
            imgGift.setImageResource(R.drawable.no_signal_img);
        }
    }
}
