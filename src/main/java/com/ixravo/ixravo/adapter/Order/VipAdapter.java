/*
 * Shows gift resources from giftsList as photo tiles with a name and a quantity button. Binding
 * loads the photo through an ImageSetter, sets the texts, marks the count button activated when
 * the resource is inactive, and tags the photo with its position before attaching the shared
 * onClickListener, so the listener can read the tag to find the tapped gift.
 */
package com.ixravo.ixravo.adapter.Order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.GiftsModel;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    public ArrayList<GiftsModel> giftsList = new ArrayList<>();
    /**
     * No-op default; assign before binding, as each bind attaches the current instance.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    private ImageSetter mImageSetter;

    @NonNull
    @Override
    public VipAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item, parent, false);
        mImageSetter = new ImageSetter(v.getContext());
        return new VipAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final VipAdapter.ViewHolder holder, final int i) {

        final GiftsModel model = giftsList.get(i);
        if (holder.imgGift != null) {
            mImageSetter.setImage(holder.imgGift, model.PhotoUUID);
            holder.mGiftText.setText(model.ResourceName);
            holder.mGiftCount.setText(model.ResourceQ);
            // Inverted: the activated state marks an inactive resource.
            holder.mGiftCount.setActivated(!model.ResourceActive);
        }
        if (holder.imgGift != null) {
            // The tag is the position at bind time, e.g. 2 for the third gift.
            holder.imgGift.setTag(i);
            holder.imgGift.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return giftsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView imgGift;
        final Button mGiftCount;
        final TextView mGiftText;

        public ViewHolder(View itemView) {
            super(itemView);
            imgGift = itemView.findViewById(R.id.gift_item);
            mGiftCount = itemView.findViewById(R.id.gift_count);
            mGiftText = itemView.findViewById(R.id.gift_text);
            // Each holder shows no_signal_img until a bind replaces it.
            imgGift.setImageResource(R.drawable.no_signal_img);
        }
    }
}
