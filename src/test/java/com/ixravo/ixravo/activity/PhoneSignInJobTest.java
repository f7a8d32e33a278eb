package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.SignInPages.lastSms;
import static com.ixravo.ixravo.activity.SignInPages.toPinPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.services.BaseApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign in by phone number and SMS PIN, from the start on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";
    private static final String EMMA_PHONE = "447700900123";

    static {
        AppRun.startBackend();
    }

    @Test
    public void phoneAndSmsPinSignInGoesHome() throws Exception {
        AppRun run = AppRun.launch();
        SignInActivity screen = toPinPage(run, EMMA_PHONE);

        // the SMS the server sent comes as the SMS Retriever's broadcast
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, lastSms(EMMA_PHONE));
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        run.untilOn(MaineActivity.class, 30000);

        assertEquals(EMMA, BaseApiService.accountManager.getPassword(BaseApiService.account));
        String session = BaseApiService.accountManager.peekAuthToken(BaseApiService.account, "SessionUUID");
        assertNotNull(session);
    }
}
