/*
 * Shows a list of AddModel items as RecyclerView rows, each with a photo, name, description, photo
 * caption and an optional count badge. The caller fills giftsItem and sets runAdd; each tap on a
 * row hands that row's model to runAdd with a code telling whether the photo (0) or the rest of
 * the row (1) was tapped.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.intefaces.IselectedAdd;
import com.ixravo.ixravo.model.Personal.AddModel;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class PersonalAddAdapter extends RecyclerView.Adapter<PersonalAddAdapter.PersonalAddViewHolder> {

    /**
     * Tap callback; it must be assigned before any row is tapped, because the click listeners call
     * it directly.
     */
    public IselectedAdd runAdd;
    /**
     * Backing list read by position; after changing it, the caller must notify the adapter so rows
     * are redrawn.
     */
    public ArrayList<AddModel> giftsItem = new ArrayList<>();

    private final ImageSetter mImageSetter = new ImageSetter();
    private final Context mContext;

    @Override
    public void onBindViewHolder(PersonalAddViewHolder holder, int position) {
        // Declared final so the click listeners below capture this row's model.
        final AddModel model = giftsItem.get(position);
        mImageSetter.setImage(holder.mPhoto, model.PhotoUUID);
        holder.mDescr.setText(model.Descr);
        holder.mName.setText(model.Name);
        holder.mPhotoText.setText(model.PhotoText);

        // The badge shows only for a positive Value, for example 3 shows "3"; zero or a negative
        // value hides it.
        if(model.Value > 0){
            holder.mCounter.setText(String.valueOf(model.Value));
            holder.mCounter.setVisibility(View.VISIBLE);
        }
        else{
            // Rows are recycled, so hiding here clears a badge left from an earlier item; GONE
            // also frees its space.
            holder.mCounter.setVisibility(View.GONE);
        }


        // A photo tap reports code 0.
        holder.mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAdd.onAddClick(model, 0);
            }
        });

        // A tap elsewhere on the row reports code 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAdd.onAddClick(model, 1);
            }
        });

    }

    @Override
    public PersonalAddViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_add_item, parent, false);
        view.setBackgroundResource(R.drawable.cart_background_oval);

        return new PersonalAddViewHolder(view);
    }

    public PersonalAddAdapter(Context context){
        mContext = context;
    }


    @Override
    public int getItemCount() {
        return giftsItem.size();
    }


    /**
     * Looks up each row's child views once at inflation so binding can reuse them.
     */
    public static class PersonalAddViewHolder extends RecyclerView.ViewHolder {


        private final ImageView mPhoto ;
        private final TextView mName ;
        private final TextView mDescr ;
        private final TextView mPhotoText ;
        private final LinearLayoutCompat mPhotoItem;
        private final TextView mCounter;

        public PersonalAddViewHolder(View itemView) {
            super(itemView);

            mPhoto = (ImageView) itemView.findViewById(R.id.ivPhoto);
            mName = (TextView) itemView.findViewById(R.id.tvName);
            mDescr = (TextView) itemView.findViewById(R.id.tvDescr);
            mPhotoText = (TextView) itemView.findViewById(R.id.tvPhoto);
            mPhotoItem = (LinearLayoutCompat) itemView.findViewById(R.id.lcPhoto);
            mCounter = (TextView) itemView.findViewById(R.id.gift_count);

        }
    }
}
