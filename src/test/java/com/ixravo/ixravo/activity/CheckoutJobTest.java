package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.databinding.ActivityDeliveryBinding;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checkout, from the bottom bar's Cart (or the cart sheet's button) to the order's success. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // Magnesium and 2 lip balms in the cart, £12.50 in the wallet

    static {
        AppRun.startBackend();
    }

    /** The radio button of a delivery or payment type by its name, or the first row (a date). */
    static View row(ViewGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (name == null) return child;
            TextView radio = child.findViewById(R.id.radio);
            if (radio != null && name.contentEquals(radio.getText())) return radio;
        }
        throw new AssertionError("no " + name);
    }

    private static View courier(ActivityDeliveryBinding form) {
        return (View) row(form.radioGroup, "Courier").getParent();
    }

    /** The code the backend sent by SMS to the phone. */
    static String smsCode() {
        List<JsonObject> sms = AppRun.backend.store.rows("phoneCodes");
        return sms.get(sms.size() - 1).get("Pin").getAsString();
    }

    /** Opens checkout from the drawer's cart, with the cart's products and the server's price. */
    static AppRun openCheckout(String user) throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(user);
        MaineActivity home = (MaineActivity) run.current;
        run.drawer(R.id.nav_cart);
        run.later(400).until(() -> home.bottomSheetCart.isAdded() && home.bottomSheetCart.checkoutBtn.getVisibility() == View.VISIBLE, 10000);
        AppRun.tap(home.bottomSheetCart.checkoutBtn);
        return loaded(run);
    }

    /** On checkout once its delivery and payment types and the cart's discount are in. */
    static AppRun loaded(AppRun run) throws Exception {
        return run.untilOn(DeliveryActivity.class, 10000).until(() -> DeliveryActivity.binding.paymentRadioGroup.getChildCount() > 0
                && DeliveryActivity.binding.radioGroup.getChildCount() > 0 && ((DeliveryActivity) run.current).mDiscount != null, 10000);
    }

    /** Courier to an address found by search, the first day, the phone checked by SMS code, paying given way. */
    static void fillIn(AppRun run, String payment) throws Exception {
        ActivityDeliveryBinding form = DeliveryActivity.binding;
        AppRun.tap(row(form.radioGroup, "Courier"));
        EditText search = run.until(() -> run.current.findViewById(R.id.search_address) != null, 5000).current.findViewById(R.id.search_address);
        search.setText("baker");
        RecyclerView found = run.later(400).until(() -> run.current.<RecyclerView>findViewById(R.id.address_list).getChildCount() == 1, 5000)
                .current.findViewById(R.id.address_list);
        AppRun.tap(found.getChildAt(0));
        run.until(() -> form.numberPickerDate.getChildCount() > 0 && DeliveryActivity.item.selectedAddress.AddressUUID != null
                && courier(form).<TextView>findViewById(R.id.text_edit).getText().toString().startsWith("221B Baker Street"), 5000);
        courier(form).<TextView>findViewById(R.id.address_apart).setText("4");
        AppRun.tap(row(form.numberPickerDate, null));
        AppRun.tap(row(form.paymentRadioGroup, payment));
        form.phone.setText("447700900123");
        AppRun.tap(form.checkPhone);
        run.until(() -> form.smsCode.getVisibility() == View.VISIBLE, 5000);
        form.smsCode.setText(smsCode());
        AppRun.tap(form.checkPhone);
        run.until(() -> DeliveryActivity.item.userPhoneValid, 5000).settle(500);
    }

    @Test
    public void orderTheCartFromTheBottomBar() throws Exception {
        // a fresh start: checkout finds the open cart itself, the cart sheet never opened
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        AppRun.tap(((MaineActivity) run.current).mBottomNavigationView.findViewById(R.id.nav_cart));
        loaded(run);
        assertTrue(run.texts().containsAll(List.of("Magnesium 400 mg", "Lip balm", "Courier", "Cash on delivery", "Google Pay", "PayPal")));
        fillIn(run, "Cash on delivery");
        AppRun.tap(DeliveryActivity.binding.orderButton);
        run.until(() -> DeliveryActivity.binding.successItem.getVisibility() == View.VISIBLE, 5000);
        // the order's success is all that is left on the screen (with the toolbar's and bottom bar's texts)
        assertTrue(run.texts().contains("Thank you! Your order #1026 is confirmed."));
        assertTrue(!run.texts().contains("Courier") && !run.texts().contains("Order for £10.95"));
        // the server has the order with what was chosen, the slider's discount paid from the £12.50
        // wallet (the slider's top is the cart's maximum, or the referral card's available value)
        JsonObject order = AppRun.backend.store.find("carts", "No", "1026");
        assertEquals("confirmed", order.get("Status").getAsString());
        assertEquals("4", AppRun.backend.store.find("addresses", "AddressUUID", order.get("AddressUUID").getAsString()).get("Appart").getAsString());
        float discount = order.get("Discount").getAsFloat();
        assertTrue(discount > 0);
        assertEquals(12.50f - discount, AppRun.backend.store.user(EMMA).get("WalletQChar").getAsFloat(), 0.001f);
    }
}
