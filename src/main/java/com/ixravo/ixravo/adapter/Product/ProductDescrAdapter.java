/*
 * RecyclerView adapter that draws each ProductDescrModel in commentList as a product_descr_list
 * row with a plain-text title and an HTML-rendered body. Callers fill the public list directly,
 * and getItemCount reads its size, so they must notify the adapter after changing it.
 */
package com.ixravo.ixravo.adapter.Product;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.model.Product.ProductDescrModel;

import java.util.ArrayList;

public class ProductDescrAdapter extends RecyclerView.Adapter<ProductDescrAdapter.ProductDescrHolder> {

    /**
     * Owned by whoever fills it; each position passed to onBindViewHolder indexes straight into
     * this list.
     */
    public ArrayList<ProductDescrModel> commentList = new ArrayList<>();

    @Override
    public ProductDescrHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the list item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_descr_list, parent, false);

        return new ProductDescrHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDescrHolder holder, int position) {

        ProductDescrModel currentItem = commentList.get(position);

        // The title is set as plain text, while the body below goes through the HTML parser.
        holder.mNameDescr.setText(currentItem.ProductDescrName);

        // A null ProductDescrText clears mDescr. Non-null text
        // is parsed as HTML in legacy mode.
        if (currentItem.ProductDescrText != null)
            holder.mDescr.setText(Html.fromHtml(currentItem.ProductDescrText, Html.FROM_HTML_MODE_LEGACY));
        else
            holder.mDescr.setText(null);

    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public static class ProductDescrHolder extends RecyclerView.ViewHolder {

        public final TextView mNameDescr;
        public final TextView mDescr;

        public ProductDescrHolder(View view) {
            super(view);

            // Both IDs must exist in product_descr_list, or findViewById returns null and binding
            // throws.
            mNameDescr  = view.findViewById(R.id.product_info);
            mDescr      = view.findViewById(R.id.product_descr_info);

        }

    }

}
