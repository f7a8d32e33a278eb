package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravo.ixravo.AppRun;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Checkout with Google Pay paying (set to paid by this test alone): the card token and payment go to the server, then the order is confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CheckoutGooglePayTest.PaidGooglePay.class)
public class CheckoutGooglePayTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    /** Google Pay's sheet, paid with a card whose gateway token is "tok_test_4242". */
    @Implements(PaymentsClient.class)
    public static class PaidGooglePay {
        static String request; // the request's JSON, as Google Pay got it

        @Implementation
        protected Task<PaymentData> loadPaymentData(PaymentDataRequest request) throws Exception {
            PaidGooglePay.request = request.toJson();
            Constructor<PaymentData> paid = PaymentData.class.getDeclaredConstructor(String.class);
            paid.setAccessible(true);
            return Tasks.forResult(paid.newInstance("{\"paymentMethodData\":{\"type\":\"CARD\",\"tokenizationData\":"
                    + "{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"tok_test_4242\"}}}"));
        }
    }

    @Test
    public void payWithGooglePay() throws Exception {
        AppRun run = CheckoutJobTest.openCheckout(EMMA);
        CheckoutJobTest.fillIn(run, "Google Pay");
        AppRun.tap(DeliveryActivity.binding.orderButton);
        run.until(() -> DeliveryActivity.binding.successItem.getVisibility() == View.VISIBLE, 10000);
        assertTrue(run.texts().contains("Thank you! Your order #1026 is confirmed."));
        JsonObject order = AppRun.backend.store.find("carts", "No", "1026");
        assertEquals("confirmed", order.get("Status").getAsString());
        assertEquals("tok_test_4242", order.get("CardToken").getAsString());
        // Google Pay's sheet showed the checkout's total to the penny
        JsonObject sent = JsonParser.parseString(PaidGooglePay.request).getAsJsonObject().getAsJsonObject("transactionInfo");
        assertEquals("10.95", sent.get("totalPrice").getAsString());
        JsonObject payment = AppRun.backend.store.find("payments", "CartUUID", order.get("CartUUID").getAsString());
        assertEquals("gpay", payment.get("paytype").getAsString());
        assertEquals(order.get("CartUUID").getAsString(), payment.get("order_id").getAsString());
    }
}
