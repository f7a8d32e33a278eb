/*
 * Turns each GiftsModel in giftsList into a freshly inflated gift_item row: a name, an image
 * loaded through a shared ImageSetter, an optional quantity button and an optional delete badge.
 * All interaction goes to listeners the owner assigns to the public fields before rows are drawn.
 * Tags on the row views let those listeners tell items apart.
 */
package com.ixravo.ixravo.adapter;

import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import android.view.LayoutInflater;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.GiftsModel;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class ResourceAdapter extends BaseAdapter {
    public ArrayList<GiftsModel> giftsList = new ArrayList<>();
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private ImageSetter mImageSetter;

    /**
     * Supplied by the owner. A field left null just leaves that handler unset on the views it is
     * given to.
     */
    public View.OnClickListener clickEvent;
    public View.OnTouchListener touchEvent;
    public View.OnLongClickListener longClickEvent;
    public View.OnDragListener dragListener;
    public View.OnClickListener deleteEvent;

    @Override
    public int getCount() {
        return giftsList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is offered, and every row reports id 0, so callers work from
        // giftsList by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // The passed-in view is replaced, so each call builds a new row.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gift_item, viewGroup, false);

        Button counter = view.findViewById(R.id.gift_count);
        TextView giftName = view.findViewById(R.id.gift_text);
        CircleImageView imageView = view.findViewById(R.id.gift_item);
        CircleImageView deleteImageView = view.findViewById(R.id.gift_item_delete);

        // Labels carry the position, so the third row is "Gift 2" with "CircleImageView 2" and
        // "deleteGift 2".
        view.setContentDescription("Gift " + position);
        imageView.setContentDescription("CircleImageView " + position);
        deleteImageView.setContentDescription("deleteGift " + position);

        giftName.setText(giftsList.get(position).ResourceName);

        if (mImageSetter == null)
            mImageSetter = new ImageSetter(viewGroup.getContext());

        if(giftsList.get(position).delete) {
            deleteImageView.setVisibility(View.VISIBLE);
            // The tag holds the Integer position, so deleteEvent can tell which entry was tapped.
            deleteImageView.setTag(position);
            deleteImageView.setOnClickListener(deleteEvent);
        } else
        deleteImageView.setVisibility(View.GONE);

        mImageSetter.setImage(imageView, giftsList.get(position).PhotoUUID);
        imageView.setOnTouchListener(touchEvent);

        // A null quantity hides the counter button, and a non-null one is shown as its text.
        if (giftsList.get(position).ResourceQChar != null)
            counter.setText(giftsList.get(position).ResourceQChar);
        else {
            counter.setVisibility(View.GONE);
        }

        // The image's tag is the item name rather than the position, so clickEvent and
        // longClickEvent get the name from the view they receive.
        imageView.setTag(giftsList.get(position).ResourceName);
        imageView.setOnClickListener(clickEvent);
        imageView.setOnLongClickListener(longClickEvent);
        // Set on the parent rather than the row, and set again each time a row is built.
        viewGroup.setOnDragListener(dragListener);

        // Animates the parent's next layout changes, such as a new row appearing or a counter
        // being hidden.
        TransitionManager.beginDelayedTransition(viewGroup);

        return view;
    }
}
