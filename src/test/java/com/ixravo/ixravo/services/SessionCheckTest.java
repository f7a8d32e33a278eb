package com.ixravo.ixravo.services;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.activity.SplashActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without a user and session nothing but the start-up calls is sent. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void withoutASessionNothingIsSentAndTheSplashOpens() throws Exception {
        Config.setUser(null, null);
        List<Object> replies = new ArrayList<>();
        new SignInViewModel().getOpenLeftMenu(replies::add);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertTrue(replies.isEmpty());
    }
}
