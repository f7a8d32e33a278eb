package com.ixravo.ixravo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.ListView;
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
        slid(run, screen, 1);
        // with no number yet, the button is off
        run.until(() -> !check.isEnabled(), 5000);
        return screen;
    }

    /** The PIN page, after the user sent the number. */
    static SignInActivity toPinPage(AppRun run, String number) throws Exception {
        SignInActivity screen = toPhonePage(run);
        Button check = screen.signInAdapter.mPhoneFragmnent.getView().findViewById(R.id.check_phone);
        ((TextView) screen.signInAdapter.mPhoneFragmnent.getView().findViewById(R.id.phone)).setText(number);
        run.until(check::isEnabled, 10000);
        AppRun.tap(check);
        slid(run, screen, 2);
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

    /** A new user of Google or Facebook picks a country (its place in the list), and goes home, leaving the gender page over it with back. */
    static void chooseCountry(AppRun run, int place) throws Exception {
        SignInActivity screen = (SignInActivity) run.current;
        slid(run, screen, 3);
        View country = screen.signInAdapter.mCountryFragment.getView();
        Spinner countries = country.findViewById(R.id.spCountry);
        run.until(() -> countries.getCount() == 3, 10000);
        AppRun.tap(countries); // the list drops down
        run.until(() -> dropDownList().getChildCount() == 3, 5000);
        AppRun.tap(dropDownList().getChildAt(place));
        AppRun.tap(country.findViewById(R.id.save_country));
        run.back(GenderDateActivity.class).untilOn(MaineActivity.class, 30000);
    }

    /** The pager slides to the page as the screen draws its frames (the test's screen draws none of itself). */
    static void slid(AppRun run, SignInActivity screen, int page) throws Exception {
        run.until(() -> run.frames(100) != null && screen.pageList.getCurrentItem() == page
                && screen.pageList.getScrollX() == page * screen.pageList.getWidth(), 10000);
    }

    /** The list in the window that opened last: a spinner's drop-down. */
    private static ListView dropDownList() {
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View view = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        while (!(view instanceof ListView)) view = ((ViewGroup) view).getChildAt(0);
        return (ListView) view;
    }

    static String lastSms(String phone) {
        String text = null;
        for (JsonObject sms : AppRun.backend.store.rows("sms")) if (phone.equals(Store.str(sms, "Phone"))) text = Store.str(sms, "Text");
        return text;
    }
}
