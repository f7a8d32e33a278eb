package com.ixravo.ixravo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import backend.Store;

/** What the sign-in tests do as the user: tick the terms, reach the phone page, read the SMS the server sent, choose a country. */
final class SignInPages {
    private SignInPages() {
    }

    /** The phone page, after the user ticked the terms and chose the phone. */
    static SignInActivity toPhonePage(AppRun run) throws Exception {
        run.untilOn(SignInActivity.class, 30000);
        SignInActivity screen = (SignInActivity) run.current;
        Button check = screen.signInAdapter.mPhoneFragmnent.getView().findViewById(R.id.check_phone);
        AppRun.tap(screen.findViewById(R.id.pp1));
        AppRun.tap(screen.findViewById(R.id.pp2));
        AppRun.tap(screen.findViewById(R.id.phone_button));
        // with no number yet, the button is off
        run.until(() -> screen.pageList.getCurrentItem() == 1 && !check.isEnabled(), 5000);
        return screen;
    }

    /** The PIN page, after the user sent the number. */
    static SignInActivity toPinPage(AppRun run, String number) throws Exception {
        SignInActivity screen = toPhonePage(run);
        Button check = screen.signInAdapter.mPhoneFragmnent.getView().findViewById(R.id.check_phone);
        ((TextView) screen.signInAdapter.mPhoneFragmnent.getView().findViewById(R.id.phone)).setText(number);
        run.until(check::isEnabled, 10000);
        AppRun.tap(check);
        run.until(() -> screen.pageList.getCurrentItem() == 2, 10000);
        return screen;
    }

    /** The start page once the user ticked the terms; its sign-in buttons are the user's to press. */
    static View startPage(AppRun run) throws Exception {
        SignInActivity screen = (SignInActivity) run.untilOn(SignInActivity.class, 30000).current;
        View start = (View) screen.findViewById(R.id.pp1).getParent();
        AppRun.tap(start.findViewById(R.id.pp1));
        AppRun.tap(start.findViewById(R.id.pp2));
        return start;
    }

    /** A new user of Google or Facebook picks a country (its place in the list), and goes home. */
    static void chooseCountry(AppRun run, int place) throws Exception {
        SignInActivity screen = (SignInActivity) run.current;
        run.until(() -> screen.pageList.getCurrentItem() == 3, 5000);
        View country = screen.signInAdapter.mCountryFragment.getView();
        Spinner countries = country.findViewById(R.id.spCountry);
        run.until(() -> countries.getCount() == 3, 10000);
        countries.setSelection(place);
        AppRun.tap(country.findViewById(R.id.save_country));
        run.untilOn(MaineActivity.class, 30000);
    }

    static String lastSms(String phone) {
        String text = null;
        for (JsonObject sms : AppRun.backend.store.rows("sms")) if (phone.equals(Store.str(sms, "Phone"))) text = Store.str(sms, "Text");
        return text;
    }
}
