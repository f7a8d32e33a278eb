/*
 * Turns a tap on a cart row control into a call to the adapter's static cancel handler. All four
 * references are fixed when the listener is built, so a listener made for one row always acts on
 * that row's order and sheet.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.model.Delivery.GetCartOrder;

/**
 * Forwards a tap to PersonalCartAdapter.onCancelOrderClick together with the captured row view,
 * sheet, adapter and order.
 */
public final class CartOrderClickListener implements View.OnClickListener {

    public final PersonalCartAdapter adapter;

    public final BottomSheetDialog bottomSheet;

    public final View itemView;

    public final GetCartOrder order;

    public  CartOrderClickListener(View itemView, BottomSheetDialog bottomSheet, PersonalCartAdapter adapter, GetCartOrder order) {
        this.adapter = adapter;
        this.bottomSheet = bottomSheet;
        this.itemView = itemView;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view follows the captured row view, so the handler gets both the row and the
        // control that fired.
        PersonalCartAdapter.onCancelOrderClick(this.itemView, view, this.bottomSheet, this.adapter, this.order);
    }
}
