package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.EMMA;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.stored;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.texts;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The language chosen in "Me" (its own class: the user's language stays changed on the backend). */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {
    static {
        AppRun.startBackend();
    }

    /** Another language chosen is saved, and the app starts again in it. */
    @Test
    public void anotherLanguageIsSavedAndTheAppRestarts() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        View me = PersonalRun.<PersonalMeFragment>tab(run, 0).getView();
        run.until(() -> texts(me).contains("English"), 10000);

        AppRun.tap(me.findViewById(R.id.language));
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPicker languages = sheet.findViewById(R.id.string_list);
        run.until(() -> languages.getDisplayedValues() != null, 10000);
        languages.setValue(java.util.Arrays.asList(languages.getDisplayedValues()).indexOf("Українська"));
        AppRun.tap(sheet.findViewById(R.id.save_btn));
        run.until(() -> "445".equals(stored("profiles", EMMA, "LanguageID")), 10000);
        assertEquals("uk_UA", stored("users", EMMA, "LanguageCode"));
        run.until(() -> run.current instanceof SplashActivity || run.current instanceof MaineActivity, 10000); // the launcher, again
    }
}
