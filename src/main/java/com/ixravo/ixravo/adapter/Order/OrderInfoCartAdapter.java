/*
 * Shows cart order items as circular photos with name and quantity, with placeholder rows while
 * preLoad is set. Real rows clear the image, fill name and quantity, route clicks on the row and
 * photo to the shared event listener and load the photo by PhotoUUID through an ImageSetter. The
 * quantity badge is shown only when ProductQuantity is above zero.
 */
package com.ixravo.ixravo.adapter.Order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class OrderInfoCartAdapter extends RecyclerView.Adapter<OrderInfoCartAdapter.OrderInfoCartViewHolder> {

    public ArrayList<GetCartOrderItem> cartList = new ArrayList<>();
    /**
     * No-op default; replace it before binding, since each row keeps the instance current when it
     * was bound.
     */
    public View.OnClickListener event = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }

    };
    private ImageSetter mImageSetter;

    @NonNull
    @Override
    public OrderInfoCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_item, parent, false);
        // Recreated for each new holder with the parent's context; binding relies on
        // onCreateViewHolder having run first.
        mImageSetter = new ImageSetter(parent.getContext());
        return new OrderInfoCartViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderInfoCartViewHolder holder, int position) {

        final GetCartOrderItem item = cartList.get(position);
        // Placeholder rows set the image and clear the name; quantity text and listeners stay
        // as they were.
        if (item.preLoad) {
            holder.mCartPhoto.setImageResource(R.drawable.preload_background_circle);
            holder.mProductName.setText("");
        } else {
            // Clears any earlier image from a reused holder before setImage fills it.
            holder.mCartPhoto.setImageResource(0);
            holder.mProductName.setText(item.ProductName);
            holder.mProductQ.setText(String.valueOf(item.ProductQuantity));
            holder.itemView.setOnClickListener(event);
            holder.mCartPhoto.setOnClickListener(event);
            mImageSetter.setImage(holder.mCartPhoto, item.PhotoUUID);
        }
        // Runs for both kinds of row, so a placeholder with quantity 0 also hides the badge.
        holder.mProductQ.setVisibility(item.ProductQuantity > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    public static class OrderInfoCartViewHolder extends RecyclerView.ViewHolder {
        public final TextView mProductName, mProductQ;
        public final CircleImageView mCartPhoto;

        {
            mProductName = itemView.findViewById(R.id.gift_text);
            mCartPhoto = itemView.findViewById(R.id.gift_item);
            mProductQ = itemView.findViewById(R.id.gift_count);
        }

        public OrderInfoCartViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
