// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet is not served): hands the outcome of a payment task to the activity's onActivityResult, as the real helper does.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * When the task completes (on the main thread) the activity gets onActivityResult(requestCode,
 * ...): RESULT_OK with the PaymentData in the Intent for a payment, RESULT_ERROR with the failure's
 * Status (read with getStatusFromIntent) otherwise. A finishing activity gets nothing.
 */
public final class AutoResolveHelper {
  public static final int RESULT_ERROR = 1;
  private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

  private AutoResolveHelper() {}

  public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
    task.addOnCompleteListener(completed -> {
      if (activity.isFinishing()) {
        return;
      }
      Intent data = new Intent();
      int resultCode;
      if (completed.isSuccessful()) {
        resultCode = Activity.RESULT_OK;
        Object result = completed.getResult();
        if (result instanceof PaymentData) {
          data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) result).toJson());
        }
      } else {
        resultCode = RESULT_ERROR;
        Exception e = completed.getException();
        Status status = e instanceof ApiException ? ((ApiException) e).getStatus()
            : new Status(CommonStatusCodes.INTERNAL_ERROR, e == null ? null : e.getMessage());
        data.putExtra(EXTRA_STATUS, status);
      }
      deliver(activity, requestCode, resultCode, data);
    });
  }

  /** The Status of a RESULT_ERROR result, or null. */
  public static Status getStatusFromIntent(Intent data) {
    return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
  }

  // The real helper reaches onActivityResult through a hidden fragment and a pending result; the
  // same call is made here directly.
  private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
    try {
      Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
      onActivityResult.setAccessible(true);
      onActivityResult.invoke(activity, requestCode, resultCode, data);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new IllegalStateException(cause);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
