/*
 * One class serving four callback roles, each of which casts the single activity field to its own
 * type. Events and the timeout need a PaymentActivity, the authorization header needs a String,
 * and get needs a ContextProvider. Construct it with the object the role in use needs, because any
 * other object fails with ClassCastException.
 */
package appupdate;

import android.content.Context;
import android.util.Base64;

import androidx.appcompat.widget.y0_2;

import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.openid.ClientAuthentication;

import events.PaymentEvent;

import helpers.PaymentActivityHelper;

import internal.ValueProvider;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Timer;

import payment.PaymentFlowCallbacks;
import payment.TimeoutTask;

public final class PaymentActivityCallbacks
        implements ValueProvider, PaymentFlowCallbacks, ClientAuthentication {

    public final Object activity;

    public PaymentActivityCallbacks(Object genEncryptApiServiceActivity) {
        this.activity = genEncryptApiServiceActivity;
    }

    @Override
    public final void onEvent(PaymentEvent event) {
        PaymentActivityHelper.handleEvent((PaymentActivity) this.activity, event);
    }

    @Override
    public final void scheduleTimeout() {

        Date time = Calendar.getInstance().getTime();

        Object target = this.activity;

        // If the activity's b Date is later than now, a TimeoutTask is scheduled for the remaining
        // milliseconds: b 5000 ms ahead gives a 5000 ms delay. Otherwise a() is called at once.
        if (((PaymentActivity) target).b.compareTo(time) > 0) {
            long delay = (((PaymentActivity) target).b.getTime()) - time.getTime();

            int uniqueCounter = PaymentActivity.f;

            ((PaymentActivity) this.activity).a = new Timer();
            ((PaymentActivity) this.activity).a.schedule(new TimeoutTask(this), delay);
        } else {
            ((PaymentActivity) this.activity).a();
        }
    }

    @Override
    public final Map g(String str) {
        String secret = (String) this.activity;

        // The credential is str, a colon, then the secret, encoded as Base64 without line breaks.
        // getBytes uses the platform default charset.
        String encodeToString = android.util.Base64.encodeToString(y0_2.f(str, ":").append(secret).toString().getBytes(), android.util.Base64.NO_WRAP);

        return Collections.singletonMap("Authorization", "Basic " + encodeToString);
    }

    @Override
    public final Map b(String str) {
        // This role supplies no map and returns null.
        return null;
    }

    @Override
    public final Object get() {
        ValueProvider provider = (ValueProvider) this.activity;
        // Reads the Context straight from the ContextProvider's holder instead of calling its get,
        // then checks that it is non-null.
        Context context = (Context) ((ContextProvider) provider).dependency.value;
        ProviderChecks.checkNotNull(context);
        return new SaveGiftErrorListener(context);
    }
}
