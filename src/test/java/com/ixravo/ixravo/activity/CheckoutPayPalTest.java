package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.ApprovalData;
import com.paypal.checkout.approve.OnApprove;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Checkout with PayPal: the stand-in can't pay, so the order stays open; once PayPal approves, it is paid and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPayPalTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    /** PayPal's answer to the checkout the app registered: the buyer approved (test code only; the stand-in never approves). */
    private static void approve(String paymentId) throws Exception {
        Field registered = PayPalCheckout.class.getDeclaredField("onApprove");
        registered.setAccessible(true);
        Constructor<ApprovalData> data = ApprovalData.class.getDeclaredConstructor(String.class, String.class, String.class);
        data.setAccessible(true);
        Constructor<Approval> approval = Approval.class.getDeclaredConstructor(ApprovalData.class);
        approval.setAccessible(true);
        ((OnApprove) registered.get(null)).onApprove(approval.newInstance(data.newInstance(paymentId, "5O190127TN364715T", null)));
    }

    @Test
    public void payWithPayPal() throws Exception {
        AppRun run = CheckoutJobTest.openCheckout(EMMA);
        CheckoutJobTest.fillIn(run, "PayPal");
        JsonObject cart = AppRun.backend.store.find("carts", "CartUUID", "5e0a7c3b-2d1f-4b8e-9a6c-7f3e1d2b4a01");

        // unpaid: the checkout ends with PayPal's error and the form stays open
        AppRun.tap(DeliveryActivity.binding.orderButton);
        run.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("PayPal can't be reached"), 5000)
                .until(() -> DeliveryActivity.binding.orderButton.isEnabled() && !DeliveryActivity.item.saving, 5000);
        assertEquals("open", cart.get("Status").getAsString());
        assertFalse(cart.has("Paid"));

        // approved: the payment is recorded for the cart, then the order is confirmed
        approve("PAYID-TEST-1");
        run.until(() -> DeliveryActivity.binding.successItem.getVisibility() == View.VISIBLE, 5000);
        assertTrue(run.texts().contains("Thank you! Your order #1026 is confirmed."));
        assertEquals("confirmed", cart.get("Status").getAsString());
        JsonObject payment = AppRun.backend.store.find("payments", "CartUUID", cart.get("CartUUID").getAsString());
        assertEquals("PAYID-TEST-1", payment.get("paymentId").getAsString());
    }
}
