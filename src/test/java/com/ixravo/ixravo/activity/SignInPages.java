package com.ixravo.ixravo.activity;

import android.widget.Button;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import backend.Store;

/** What the phone sign-in tests do as the user: reach the phone page, read the SMS the server sent. */
final class SignInPages {
    private SignInPages() {
    }

    /** The phone page, after the user ticked the terms and chose the phone. */
    static SignInActivity toPhonePage(AppRun run) throws Exception {
        run.untilOn(SignInActivity.class, 30000);
        SignInActivity screen = (SignInActivity) run.current;
        Button check = screen.signInAdapter.mPhoneFragmnent.getView().findViewById(R.id.check_phone);
        screen.findViewById(R.id.pp1).performClick();
        screen.findViewById(R.id.pp2).performClick();
        screen.findViewById(R.id.phone_button).performClick();
        // with no number yet, the button is off
        run.until(() -> screen.pageList.getCurrentItem() == 1 && !check.isEnabled(), 5000);
        return screen;
    }

    static String lastSms(String phone) {
        String text = null;
        for (JsonObject sms : AppRun.backend.store.rows("sms")) if (phone.equals(Store.str(sms, "Phone"))) text = Store.str(sms, "Text");
        return text;
    }
}
