// Stand-in for the SMS Retriever API's entry point (play-services-auth-api-phone needs Google Play services, absent here): its client only says it is listening; the SMS_RETRIEVED broadcast itself is a real broadcast, sent to the app's receiver by whoever delivers the SMS (a test).
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Context;

/** The names of the real API: the action, the extras and the send permission of the broadcast. */
public final class SmsRetriever {
  public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
  public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
  public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
  public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

  private SmsRetriever() {}

  public static SmsRetrieverClient getClient(Activity activity) {
    return new SmsRetrieverClient(activity);
  }

  public static SmsRetrieverClient getClient(Context context) {
    return new SmsRetrieverClient(context);
  }
}
