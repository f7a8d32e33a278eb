package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.EMMA;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.stored;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.GenderDateActivity;
import com.ixravo.ixravo.activity.MaineActivity;

import backend.Store;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The profile ("Me"): shown and saved (gender, name), the phone re-validated by an SMS code, Google and Facebook linked; the start asks a profile without gender and birthday for them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private static final String OLIVIA = "3f0c1d52-8b7e-4a4e-9d55-2c1f6b0e7a11"; // no profile yet
    private static final String LIAM = "5b9e3c71-4d2a-4f86-b0e7-8c1a2d3e4f50"; // no profile yet

    static {
        AppRun.startBackend();
    }

    @After
    public void noSignIn() {
        for (String p : new String[]{"google.signin.id", "google.signin.displayName", "facebook.login.id", "facebook.login.token", "facebook.login.name", "facebook.login.pictureUrl"})
            System.clearProperty(p);
    }

    /** The SMS the server sent last for a number: its code. */
    private static String smsCode(String phone) {
        synchronized (AppRun.backend) {
            String pin = null;
            for (JsonObject o : AppRun.backend.store.rows("phoneCodes"))
                if (phone.equals(Store.str(o, "Phone"))) pin = Store.str(o, "Pin");
            return pin;
        }
    }

    /** Types a new end of the phone number, as keys do, then asks for an SMS code. */
    private static void askCode(AppRun run, View me, String end) throws Exception {
        AppRun.tap(me.findViewById(R.id.editPhone));
        Editable phone = ((TextView) me.findViewById(R.id.tel)).getEditableText();
        phone.delete(phone.length() - end.length(), phone.length());
        phone.append(end);
        run.settle(1000);
        AppRun.tap(me.findViewById(R.id.resend));
        run.until(() -> me.findViewById(R.id.sms_code).getVisibility() == View.VISIBLE, 10000);
    }

    @Test
    public void theProfileIsShownSavedAndThePhoneRevalidated() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        PersonalMeFragment fragment = PersonalRun.tab(run, 0);
        View me = fragment.getView();
        run.until(() -> texts(me).contains("Emma") && texts(me).contains("15. 07. 1990") && texts(me).contains("English"), 10000);

        AppRun.tap(me.findViewById(R.id.radioMale));
        run.until(() -> "1".equals(stored("profiles", EMMA, "GenderID")), 10000).settle(2000); // the profile is shown again

        AppRun.tap(me.findViewById(R.id.user_avatar_name));
        ((TextView) me.findViewById(R.id.edit_name)).setText("Emma H");
        run.later(300).until(() -> "Emma H".equals(stored("profiles", EMMA, "AvatarName")), 10000).settle(1000);

        askCode(run, me, "456");
        String code = smsCode("447700900456");
        ((TextView) me.findViewById(R.id.sms_code)).setText(code);
        assertTrue(me.findViewById(R.id.check_phone).isEnabled());
        AppRun.tap(me.findViewById(R.id.check_phone));
        run.until(() -> "447700900456".equals(stored("users", EMMA, "Phone")), 10000);
        run.until(() -> me.findViewById(R.id.sms_code).getVisibility() == View.GONE, 10000);
    }

    /** A wrong SMS code keeps the number and shows the server's message in red. */
    @Test
    public void aWrongSmsCodeKeepsTheNumber() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        View me = PersonalRun.<PersonalMeFragment>tab(run, 0).getView();
        run.until(() -> texts(me).contains("Emma"), 10000);
        String before = stored("users", EMMA, "Phone");

        askCode(run, me, "789");
        String code = smsCode(before.substring(0, before.length() - 3) + "789");
        ((TextView) me.findViewById(R.id.sms_code)).setText(code.equals("0000") ? "1111" : "0000");
        AppRun.tap(me.findViewById(R.id.check_phone));
        TextView message = me.findViewById(R.id.phone_sms_text);
        run.until(() -> "Wrong code from SMS".equals(message.getText().toString()), 10000);
        assertEquals(Color.RED, message.getCurrentTextColor());
        assertEquals(before, stored("users", EMMA, "Phone"));
    }

    /** Leaving "Me" without editing it keeps the stored name and phone. */
    @Test
    public void leavingMeKeepsTheNameAndPhone() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        View me = PersonalRun.<PersonalMeFragment>tab(run, 0).getView();
        String name = stored("profiles", EMMA, "AvatarName"), phone = stored("users", EMMA, "Phone");
        run.until(() -> texts(me).contains(name), 10000);

        Activity screen = run.current;
        screen.onBackPressed(); // back: the system pauses the screen as it closes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        run.untilOn(MaineActivity.class, 10000).settle(2000);
        assertEquals(name, stored("profiles", EMMA, "AvatarName"));
        assertEquals(phone, stored("users", EMMA, "Phone"));
    }

    /** Google and Facebook, signed in from "Me" through their stand-ins, are linked to the profile. */
    @Test
    public void googleAndFacebookAreLinked() throws Exception {
        System.setProperty("google.signin.id", "104477002");
        System.setProperty("google.signin.displayName", "Emma Hale");
        System.setProperty("facebook.login.id", "5550002");
        System.setProperty("facebook.login.token", "fb-token-5550002");
        System.setProperty("facebook.login.name", "Emma Hale");
        System.setProperty("facebook.login.pictureUrl", AppRun.backend.baseUrl() + "AppMedia/AppGetPhotoDCompress?PhotoUUID=fb-5550002");
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        View me = PersonalRun.<PersonalMeFragment>tab(run, 0).getView();
        run.until(() -> texts(me).contains("Emma"), 10000);

        AppRun.tap(((ViewGroup) me.findViewById(R.id.sign_in_button)).getChildAt(0));
        ShadowActivity screen = shadowOf(run.current);
        Intent picker = screen.getNextStartedActivityForResult().intent; // Google's account picker
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent());
        run.until(() -> "104477002".equals(stored("profiles", EMMA, "GKey")), 10000);

        AppRun.tap(me.findViewById(R.id.login_button));
        run.until(() -> "fb-token-5550002".equals(stored("profiles", EMMA, "FBKey")), 10000);
        assertTrue(stored("profiles", EMMA, "FBData").contains("5550002"));
        assertEquals("104477002", stored("profiles", EMMA, "GKey"));
    }

    /** A profile without gender and birthday: the start asks for both over home and stores the answers. */
    @Test
    public void aProfileWithoutGenderAndBirthdayIsAskedForThem() throws Exception {
        AppRun run = PersonalRun.start(OLIVIA).untilOn(GenderDateActivity.class, 30000);
        Activity ask = run.current;
        ViewPager pages = ask.findViewById(R.id.pager);
        run.until(() -> pages.getAdapter() != null && pages.getChildCount() > 0, 10000);
        View gender = pages.findViewById(0);
        AppRun.tap(gender.findViewById(R.id.female));
        AppRun.tap(gender.findViewById(R.id.checked1));
        AppRun.tap(gender.findViewById(R.id.checked2));
        assertTrue(gender.findViewById(R.id.button).isEnabled());
        AppRun.tap(gender.findViewById(R.id.button));
        run.until(() -> "2".equals(stored("profiles", OLIVIA, "GenderID")) && pages.findViewById(1) != null, 10000);
        run.slid(pages.findViewById(1));

        View birthday = pages.findViewById(1);
        ((DatePicker) birthday.findViewById(R.id.date_calendar)).updateDate(1985, 4, 7);
        AppRun.tap(birthday.findViewById(R.id.button));
        run.until(() -> "1985-05-07T00:00:00".equals(stored("profiles", OLIVIA, "BirthDate")), 10000);
        run.untilOn(MaineActivity.class, 10000);
        assertTrue(ask.isFinishing());
    }

    /** A person who left the gender page with back still has "Me": today's date stands for the birthday. */
    @Test
    public void meShowsAProfileWithoutBirthday() throws Exception {
        AppRun run = PersonalRun.start(LIAM).back(GenderDateActivity.class).untilOn(MaineActivity.class, 10000);
        View me = PersonalRun.<PersonalMeFragment>tab(PersonalRun.open(run, R.id.personal), 0).getView();
        String today = new SimpleDateFormat("dd. MM. yyyy").format(new Date());
        run.until(() -> texts(me).contains("447700900321") && texts(me).contains(today), 10000);
    }
}
