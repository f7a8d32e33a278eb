package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.SignInPages.lastSms;
import static com.ixravo.ixravo.activity.SignInPages.toPhonePage;
import static com.ixravo.ixravo.activity.SignInPages.toPinPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.services.BaseApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone sign-in's rules: the phone page's country lookup and length check, and a wrong PIN. Apart from the
 * job test, whose stored account would outlive it (BaseApiService keeps the first test's
 * AccountManager) and skip the sign-in screen here.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInRulesTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void aNumberGoesOnlyWhenItsCountryAndLengthFit() throws Exception {
        AppRun run = AppRun.launch();
        SignInActivity screen = toPhonePage(run);
        EditText phone = screen.signInAdapter.mPhoneFragmnent.getView().findViewById(R.id.phone);
        Button check = screen.signInAdapter.mPhoneFragmnent.getView().findViewById(R.id.check_phone);
        assertFalse(check.isEnabled()); // no number yet

        // a UK number one digit short: the country is found (the field gets its cap), the button stays off
        InputFilter[] before = phone.getFilters();
        phone.setText("44770090012");
        run.until(() -> phone.getFilters() != before, 10000);
        assertFalse(check.isEnabled());

        // the cap keeps a UK number to 12 digits, and a full one turns the button on
        phone.setText("4477009001234");
        assertEquals("447700900123", phone.getText().toString());
        run.until(check::isEnabled, 10000);
    }

    @Test
    public void aWrongPinIsRefusedOnThePinPage() throws Exception {
        AppRun run = AppRun.launch();
        SignInActivity screen = toPinPage(run, "380501234567");

        String issued = lastSms("380501234567").replaceAll("(?s).*: (\\d{4}).*", "$1");
        String wrong = String.format("%04d", (Integer.parseInt(issued) + 1) % 10000);
        View pinPage = screen.signInAdapter.mPinFragment.getView();
        TextView error = pinPage.findViewById(R.id.error_msg);
        ((TextView) pinPage.findViewById(R.id.pin_code)).setText(wrong);
        run.until(() -> error.getVisibility() == View.VISIBLE, 10000);
        assertEquals("Wrong code", error.getText().toString());
        assertEquals(2, screen.pageList.getCurrentItem());
        assertNull(BaseApiService.accountManager.getPassword(BaseApiService.account));
    }
}
