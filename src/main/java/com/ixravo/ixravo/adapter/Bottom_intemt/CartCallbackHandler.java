package com.ixravo.ixravo.adapter.Bottom_intemt;

import com.ixravo.ixravo.intefaces.Order.ICartCallbacks;
import com.ixravo.ixravo.model.Delivery.GetCart;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;

/**
 * Cart callback that forwards the response together with the captured adapter, item and mode.
 */
public final class CartCallbackHandler implements ICartCallbacks {

    public final int mode;
    public final CartIntentAdapter adapter;
    public final GetCartOrderItem orderItem;

    public CartCallbackHandler(int mode,
                               CartIntentAdapter adapter,
                               GetCartOrderItem orderItem) {
        this.adapter = adapter;
        this.orderItem = orderItem;
        this.mode = mode;
    }

    /**
     * Mode, adapter and item are fixed at construction, so the later cart response reaches
     * saveToDbAndNotify together with the same item it was requested for; mode is the quantity
     * captured when the add was sent (finalQ).
     */
    @Override
    public final void response(GetCart cart) {
        adapter.saveToDbAndNotify(orderItem, mode, cart);
    }
}
