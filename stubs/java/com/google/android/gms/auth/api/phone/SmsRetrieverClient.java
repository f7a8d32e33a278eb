// Stand-in for the SMS Retriever client (play-services-auth-api-phone needs Google Play services, absent here): starting the retriever succeeds at once; the SMS then comes as a real SMS_RETRIEVED broadcast (see SmsRetriever).
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
  private final Context context;

  SmsRetrieverClient(Context context) {
    this.context = context;
  }

  /** Listening has started: a Task already successful, as Play services answers. */
  public Task<Void> startSmsRetriever() {
    return Tasks.forResult(null);
  }
}
