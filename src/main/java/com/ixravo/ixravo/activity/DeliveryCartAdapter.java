/*
 * Extends the cart adapter's response callback so the delivery activity reacts to each cart
 * response before the base handling runs. When a cart arrives and the activity holds a discount,
 * the user is sent back if the first product has ProductID 0 or the discount quantity is below 1.
 * Otherwise the discount slider is reset to zero and the discount is saved. Half a second after
 * the save reports back, the slider is moved to its maximum.
 */
package com.ixravo.ixravo.activity;

import android.os.Handler;

import com.ixravo.ixravo.adapter.Bottom_intemt.CartIntentAdapter;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Delivery.GetCart;

class DeliveryCartAdapter extends CartIntentAdapter {
    final DeliveryActivity activity;

    public DeliveryCartAdapter(DeliveryActivity context) {
        super();
        this.activity = context;
    }

    @Override
    public void response(GetCart cart, String title, boolean successDelete, Boolean succesUpdateQuantity) {
        if (!(cart == null || this.activity.mDiscount == null)) {
            // Expects at least one product in the list; a ProductID of 0 in the first entry makes
            // the activity go back.
            if (cart.Products.get(0).ProductID == 0) {
                this.activity.onBackPressed();
            } else {
                cart.Products.size();
                if (this.activity.mDiscount.discountParams.Quantity >= 1) {
                    // The slider is set to zero before saveDiscount runs, so the saved discount
                    // starts from that value.
                    this.activity.mDiscountSlider.setCurrentValue(0.0f);
                    this.activity.saveDiscount(new IStringCallbacks() {
                        @Override
                        public void response(String title) {
                            // Waits 500 ms after the save callback before moving to the maximum;
                            // the Handler posts to the looper of the thread that runs this
                            // callback.
                            new Handler().postDelayed(this::moveToMaxSafely, 500L);
                        }

                        private void moveToMaxSafely() {
                            // Any exception from moveToMax is printed and dropped, so none escapes
                            // the delayed callback.
                            try {
                                DeliveryCartAdapter.this.activity.moveToMax();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    this.activity.onBackPressed();
                }
            }
        }
        // Runs in every case, including a null cart or a null discount, after the activity-side
        // handling above.
        super.response(cart, title, successDelete, succesUpdateQuantity);
    }
}
