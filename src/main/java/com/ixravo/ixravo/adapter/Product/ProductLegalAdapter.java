/*
 * RecyclerView adapter for collapsible legal sections: each ProductLegalResponse row shows a name
 * and an HTML body that starts hidden. Tapping the name, the detail area or the whole row flips
 * the body's visibility and rotates the arrow icon between 0 and 90 degrees under a delayed
 * transition on the parent list. onCreateViewHolder captures the parent and its context, which the
 * toggle handlers later use. Only expanding through the detail area reports a "product_legal"
 * event to the hosting ScreenActivity.
 */
package com.ixravo.ixravo.adapter.Product;

import android.content.Context;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.model.Product.ProductLegalResponse;

import java.util.ArrayList;

public class ProductLegalAdapter extends RecyclerView.Adapter<ProductLegalAdapter.ProdLegalHolder> {

    /**
     * Public backing list filled by callers; positions index straight into it.
     */
    public ArrayList<ProductLegalResponse> commentList = new ArrayList<>();

    /**
     * Captured from the parent in onCreateViewHolder; must be a ScreenActivity, because
     * toggleLegalTextWithEvent casts it.
     */
    private Context mContext;
    /**
     * The RecyclerView itself, used as the root of each toggle transition.
     */
    private ViewGroup parentView;

    @Override
    public void onBindViewHolder(ProdLegalHolder holder, int position) {

        ProductLegalResponse currentItem = commentList.get(position);

        ((TextView) holder.mProdLegalText).setVisibility(View.GONE);
        holder.mImg.setRotation(0);


        holder.mName.setText(currentItem.ProductLegalName);
        if (currentItem.ProductLegalText != null)
            ((TextView) holder.mProdLegalText).setText(Html.fromHtml(currentItem.ProductLegalText, Html.FROM_HTML_MODE_COMPACT));
        else
            ((TextView) holder.mProdLegalText).setText(null);

        // The top row has no separator above it; every other row shows it, and both branches are
        // needed because recycled views keep the last visibility.
        if (position == 0)
            holder.itemView.findViewById(R.id.separator).setVisibility(View.GONE);
        else
            holder.itemView.findViewById(R.id.separator).setVisibility(View.VISIBLE);

        // Builds a label from the position, e.g. the third row gets "setContentDescription 2".
        holder.mImg.setContentDescription("setContentDescription " + position);

        // Listeners are set again on each bind so they capture the current holder; only this one
        // reports an event.
        holder.mLegalDet.setOnClickListener(v -> toggleLegalTextWithEvent(holder, v));
        holder.itemView.setOnClickListener(v -> toggleLegalTextFromItem(holder, v));
        holder.mName.setOnClickListener(v -> toggleLegalTextFromName(holder, v));
    }

    @Override
    public ProdLegalHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        parentView  = parent;
        mContext    = parent.getContext();

        // Inflate the list item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_legal_list, parent, false);

        return new ProdLegalHolder(view);
    }

    /**
     * Collapses when the body is visible, otherwise expands it and then sends "product_legal" with
     * null extras, so only opening a section is reported.
     */
    private void toggleLegalTextWithEvent(ProdLegalHolder holder, View v) {
        // Animates the visibility change across the whole list, so rows below slide rather than
        // jump.
        TransitionManager.beginDelayedTransition(parentView);

        if (holder.mProdLegalText.getVisibility() == View.VISIBLE) {
            holder.mProdLegalText.setVisibility(View.GONE);
            holder.mImg.setRotation(0);
        } else {
            holder.mProdLegalText.setVisibility(View.VISIBLE);
            holder.mImg.setRotation(90);

            ScreenActivity activity = (ScreenActivity) mContext;
            activity.sendEvent("product_legal", null, null);
        }
    }

    /**
     * Same toggle as toggleLegalTextWithEvent but without the event; used for taps on the row
     * itself.
     */
    private void toggleLegalTextFromItem(ProdLegalHolder holder, View v) {
        TransitionManager.beginDelayedTransition(parentView);

        if (holder.mProdLegalText.getVisibility() == View.VISIBLE) {
            holder.mProdLegalText.setVisibility(View.GONE);
            holder.mImg.setRotation(0);
        } else {
            holder.mProdLegalText.setVisibility(View.VISIBLE);
            holder.mImg.setRotation(90);
        }
    }

    /**
     * Same silent toggle, used for taps on the name text.
     */
    private void toggleLegalTextFromName(ProdLegalHolder holder, View v) {
        TransitionManager.beginDelayedTransition(parentView);

        if (holder.mProdLegalText.getVisibility() == View.VISIBLE) {
            holder.mProdLegalText.setVisibility(View.GONE);
            holder.mImg.setRotation(0);
        } else {
            holder.mProdLegalText.setVisibility(View.VISIBLE);
            holder.mImg.setRotation(90);
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public static class ProdLegalHolder extends RecyclerView.ViewHolder {

        public final TextView mName;
        public final RelativeLayout mLegalDet;
        public final TextView mProdLegalText;
        public final ImageView mImg;

        public ProdLegalHolder(View view) {
            super(view);

            mName           = view.findViewById(R.id.legal_name);
            mLegalDet       = view.findViewById(R.id.legal_de);
            mProdLegalText  = view.findViewById(R.id.legal_text);
            mImg            = view.findViewById(R.id.legal_det_btn);

        }

    }

}
