/*
 * RecyclerView adapter that lists ProductLevel entries as a number and a name in
 * product_level_list rows. The entry flagged CurrentProductLevel is drawn bold in Config.GREEN,
 * including its separator, and all others in normal black. Callers fill the public
 * productLevelList directly and must notify the adapter after changes.
 */
package com.ixravo.ixravo.adapter.Product;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Product.ProductLevel;

import java.util.ArrayList;

public class ProductLevelListAdapter extends RecyclerView.Adapter<ProductLevelListAdapter.ProductDescrHolder> {

    public ArrayList<ProductLevel> productLevelList = new ArrayList<>();

    @Override
    public ProductDescrHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the list item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_level_list, parent, false);

        return new ProductDescrHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDescrHolder holder, int position) {

        // If the inflated layout lacks level_name, the row is left unbound rather than crashing.
        if (holder.mLevelName != null) {

            ProductLevel currentItem = productLevelList.get(position);

            // String.valueOf turns the ID into text, so an ID of 3 shows as "3".
            holder.mLevelName.setText( String.valueOf(currentItem.ProductLevelID) );
            holder.mLevelValue.setText(currentItem.ProductLevelName);

            // Both branches set all five properties, color and typeface of each text plus the
            // separator color, because a recycled row may still carry the other style.
            if (currentItem.CurrentProductLevel) {
                holder.mLevelName.setTextColor(Config.GREEN);
                holder.mLevelName.setTypeface(Typeface.DEFAULT_BOLD);
                holder.mLevelValue.setTextColor(Config.GREEN);
                holder.mLevelValue.setTypeface(Typeface.DEFAULT_BOLD);
                holder.mSeparator.setBackgroundColor(Config.GREEN);
            }
            else {
                // Resolved from the row's context on each bind so the themed resource color is
                // used.
                int black = ContextCompat.getColor(holder.itemView.getContext(), R.color.color_black);
                holder.mLevelName.setTextColor(black);
                holder.mLevelName.setTypeface(null, Typeface.NORMAL);
                holder.mLevelValue.setTextColor(black);
                holder.mLevelValue.setTypeface(null, Typeface.NORMAL);
                holder.mSeparator.setBackgroundColor(black);
            }
        }
    }

    @Override
    public int getItemCount() {
        return productLevelList.size();
    }

    public static class ProductDescrHolder extends RecyclerView.ViewHolder {

        public final TextView mLevelName;
        public final TextView mLevelValue;
        public final View mSeparator;

        public ProductDescrHolder(View view) {
            super(view);

            mLevelName  = view.findViewById(R.id.level_name);
            mLevelValue = view.findViewById(R.id.level_value);
            mSeparator  = view.findViewById(R.id.separator);

        }

    }

}
