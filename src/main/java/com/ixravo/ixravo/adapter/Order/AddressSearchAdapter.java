/*
 * Lists address search results from mAddressList, each row showing its HTML-formatted Search text
 * and an optional badge. Binding stamps deliveryTypeId onto the model, then picks the badge: a
 * clock with TimeChar, else a marker with DistChar, else an info icon when PostCode is null, else
 * no badge. Tapping a row copies the shown text back into model.Search and passes the model to
 * iAddressSelect.
 */
package com.ixravo.ixravo.adapter.Order;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.AddressListModel;
import com.ixravo.ixravo.intefaces.IAddressSelect;

import java.util.ArrayList;

public class AddressSearchAdapter extends RecyclerView.Adapter<AddressSearchAdapter.AddressViewHolder> {

    public Context mContext;
    public final ArrayList<AddressListModel> mAddressList = new ArrayList<>();
    public String search;
    /**
     * Copied onto every model as it binds, so set it before rows are shown.
     */
    public Integer deliveryTypeId;
    public View.OnClickListener addresSelect;
    public IAddressSelect iAddressSelect;

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_search_item, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder holder, int position) {
        final AddressListModel model = mAddressList.get(position);
        // A null entry binds nothing, so a reused holder keeps the previous row's text, badge and
        // listener.
        if (model != null) {
            model.DeliveryTypeID = deliveryTypeId;
            holder.itemView.setId(position);
            String AddressChar = model.Search;

            if (AddressChar != null) {
                holder.mAddress.setText(Html.fromHtml(AddressChar, Html.FROM_HTML_MODE_LEGACY));
            }
            holder.itemView.setOnClickListener(addresSelect);
            // Reset to visible first because the info-icon branch hides it and holders are reused.
            holder.mDistChar.setVisibility(View.VISIBLE);
            if (model.TimeChar != null) {
                holder.mMarkerImg.setImageResource(R.drawable.clock);
                holder.mMarker.setVisibility(View.VISIBLE);
                holder.mDistChar.setText(model.TimeChar);
            } else if (model.DistChar != null) {
                holder.mMarkerImg.setImageResource(R.drawable.marker);
                holder.mMarker.setVisibility(View.VISIBLE);
                holder.mDistChar.setText(model.DistChar);
            } else if (model.PostCode == null) {
                holder.mMarkerImg.setImageResource(R.drawable.info_icon);
                holder.mMarker.setVisibility(View.VISIBLE);
                holder.mDistChar.setVisibility(View.INVISIBLE);
            } else {
                holder.mMarker.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the selection callback is printed and swallowed.
                    try {
                        // Reading the text view stores the rendered plain text, so HTML tags are
                        // dropped: "<b>Main</b> 5" becomes "Main 5".
                        model.Search = String.valueOf(holder.mAddress.getText());
                        if (iAddressSelect != null && model != null) {
                            iAddressSelect.select(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView mAddress;
        public final TextView mDistChar;
        public final ImageView mMarkerImg;
        public final LinearLayout mMarker;

        {
            mAddress = itemView.findViewById(R.id.address_result);
            mMarker = itemView.findViewById(R.id.marker);
            mDistChar = itemView.findViewById(R.id.distance);
            mMarkerImg = itemView.findViewById(R.id.img_marker);
        }

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
