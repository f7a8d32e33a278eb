package com.ixravo.ixravo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixravo.ixravo.intefaces.IStringCallbacks;

/**
 * Receives SMS Retriever broadcasts and forwards the message text to the static listener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * A single shared listener: setting it replaces the previous one, and while it is null
     * retrieved messages are dropped.
     */
    public static IStringCallbacks messageEvent = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Statuses other than SUCCESS and TIMEOUT are ignored.
            switch(status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                    // Pass the message on to the registered listener
                    if (messageEvent != null) {
                        messageEvent.response(message);
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    System.out.println("TIMEOUT");
                    break;
            }
        }
    }

}
