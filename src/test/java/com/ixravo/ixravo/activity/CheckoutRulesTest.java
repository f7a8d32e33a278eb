package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.CheckoutJobTest.row;
import static com.ixravo.ixravo.activity.CheckoutJobTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.databinding.ActivityDeliveryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Checkout's rules: the discount the slider allows, and an order refused while the address or the date
 * is missing (by the form, then by the server) or while Google Pay has not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // £14.90 in the cart, £12.50 in the wallet

    static {
        AppRun.startBackend();
    }

    @Test
    public void discountLimitsAndRefusedOrders() throws Exception {
        AppRun run = CheckoutJobTest.openCheckout(EMMA);
        DeliveryActivity checkout = (DeliveryActivity) run.current;
        ActivityDeliveryBinding form = DeliveryActivity.binding;
        JsonObject cart = AppRun.backend.store.find("carts", "CartUUID", "5e0a7c3b-2d1f-4b8e-9a6c-7f3e1d2b4a01");

        // the slider reaches half the products' value (£7.45, less than the wallet) and starts there
        run.later(600).until(() -> cart.has("Discount"), 5000).settle(300);
        assertEquals(7.45f, checkout.mDiscountSlider.getCurrentValue(), 0.001f);
        checkout.mDiscountSlider.setCurrentValue(20f);
        assertEquals(7.45f, checkout.mDiscountSlider.getCurrentValue(), 0.001f);
        checkout.mDiscountSlider.setCurrentValue(2f);
        run.later(800).until(() -> cart.get("Discount").getAsFloat() == 2f, 5000).until(() -> "12.90 £".contentEquals(form.price.getText()), 5000);

        // everything but the address: the form refuses and nothing is sent
        AppRun.tap(row(form.paymentRadioGroup, "Cash on delivery"));
        form.phone.setText("447700900123");
        AppRun.tap(form.checkPhone);
        run.until(() -> form.smsCode.getVisibility() == View.VISIBLE, 5000);
        form.smsCode.setText(smsCode());
        AppRun.tap(form.checkPhone);
        AppRun.tap(row(form.radioGroup, "Courier"));
        run.until(() -> DeliveryActivity.item.userPhoneValid && run.current.findViewById(R.id.search_address) != null, 5000).settle(300);
        AppRun.tap(form.orderButton);
        assertEquals("Fill in all the fields", ShadowToast.getTextOfLatestToast());

        // the address, but no date: the server refuses and the form stays open
        EditText search = run.current.findViewById(R.id.search_address);
        search.setText("downing");
        RecyclerView found = run.later(400).until(() -> run.current.<RecyclerView>findViewById(R.id.address_list).getChildCount() == 1, 5000)
                .current.findViewById(R.id.address_list);
        AppRun.tap(found.getChildAt(0));
        run.until(() -> form.numberPickerDate.getChildCount() > 0 && DeliveryActivity.item.selectedAddress.AddressUUID != null, 5000).settle(500);
        ((View) row(form.radioGroup, "Courier").getParent()).<TextView>findViewById(R.id.address_apart).setText("1");
        AppRun.tap(form.orderButton);
        run.until(() -> form.orderButton.isEnabled() && !DeliveryActivity.item.saving, 5000).settle(300);
        assertEquals("open", cart.get("Status").getAsString());
        assertTrue(form.successItem.getVisibility() != View.VISIBLE);

        // a date, paying by Google Pay: its sheet can't pay here, so the order stays open
        AppRun.tap(row(form.numberPickerDate, null));
        AppRun.tap(row(form.paymentRadioGroup, "Google Pay"));
        run.until(() -> cart.has("Date") && cart.get("PaymentTypeID").getAsInt() == 2, 5000).settle(300);
        AppRun.tap(form.orderButton);
        run.settle(1000).until(() -> form.orderButton.isEnabled() && !DeliveryActivity.item.saving, 5000);
        assertEquals("open", cart.get("Status").getAsString());
        assertFalse(cart.has("Paid"));
        assertTrue(form.successItem.getVisibility() != View.VISIBLE);

        // the address search open again, the system recreates checkout (as on rotation): the restored
        // search still asks for the courier's addresses (the server finds only the asked type's), and
        // the one picked there is saved to the cart and shown on the form
        AppRun.tap(((View) row(form.radioGroup, "Courier").getParent()).findViewById(R.id.text_edit));
        run.until(() -> run.current.findViewById(R.id.search_address) != null, 5000).settle(300);
        checkout.recreate();
        run.until(() -> DeliveryActivity.binding != form, 5000);
        run.current = (Activity) DeliveryActivity.binding.getRoot().getContext();
        CheckoutJobTest.loaded(run).until(() -> run.current.findViewById(R.id.search_address) != null, 5000).settle(300);
        EditText restored = run.current.findViewById(R.id.search_address);
        restored.setText("baker");
        RecyclerView again = run.later(400).until(() -> run.current.<RecyclerView>findViewById(R.id.address_list).getChildCount() == 1, 5000)
                .current.findViewById(R.id.address_list);
        AppRun.tap(again.getChildAt(0));
        run.until(() -> ((View) row(DeliveryActivity.binding.radioGroup, "Courier").getParent()).<TextView>findViewById(R.id.text_edit)
                .getText().toString().startsWith("221B Baker Street"), 5000);
        assertEquals("221B Baker Street, London NW1 6XE",
                AppRun.backend.store.find("addresses", "AddressUUID", cart.get("AddressUUID").getAsString()).get("Search").getAsString());
        assertTrue(run.current.findViewById(R.id.search_address) == null);
    }
}
