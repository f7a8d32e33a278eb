/*
 * Serves as one click listener for several screens and adapters. The kind value picks the static
 * handler, target and arg are cast to the types that handler expects, and the clicked view is
 * passed along.
 */
package com.ixravo.ixravo.activity;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.adapter.Bottom_intemt.CartIntentAdapter;
import com.ixravo.ixravo.adapter.Chat.ChatHistoryAdapter;
import com.ixravo.ixravo.adapter.Personal.PersonalCartAdapter;
import com.ixravo.ixravo.fragments.Chat.ChatUploadOptions;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Delivery.GetCartOrder;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;

import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {
	public final Object target;
	public final Object arg;
	// Selects which click handler runs
	public final int kind;

	public ClickDispatcher(int kind, Object target, Object arg) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public void onClick(View v) {
		// Kinds 0 to 3 each map to one handler. Every other value, negatives included, falls to
		// the gallery picker, which needs a Context target and a BottomSheetDialog arg. If kind
		// and the stored objects don't match, the cast throws ClassCastException.
		switch (kind) {
			case 0: DeliveryActivity.onDeliveryDateSelected((DeliveryActivity) target, (List) arg, v); break;
			case 1: CartIntentAdapter.incrementCartItem((CartIntentAdapter) target, (GetCartOrderItem) arg, v); break;
			case 2: ChatHistoryAdapter.onColorAvatarClick((ChatHistoryAdapter) target, (ChatResponse) arg, v); break;
			case 3: PersonalCartAdapter.onShareCart((PersonalCartAdapter) target, (GetCartOrder) arg, v); break;
			default: ChatUploadOptions.pickFromGallery((Context) target, (BottomSheetDialog) arg, v); break;
		}
	}
}
