/*
 * Wraps one target object behind five listener interfaces, and each method casts that target to
 * the type its callback needs: e8_2, n4_2, n7.g_2, o1_2, PaymentConfirmActivity or w7.c_2. An
 * instance therefore works only for the callbacks that match the object it was built with. Methods
 * e and f drive a PaymentConfirmActivity. Method e handles a failed response by retrying through
 * PayPalService.g with a kind-6 ComponentHolder, or by showing an error. Method f finishes the
 * activity with a confirmation or records an error. Method logEvent picks a log channel from a
 * level and two flags.
 */
package app.session;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.cq1;
import com.google.android.gms.internal.ads.sh1;
import com.google.android.gms.internal.ads.x10;
import com.google.android.gms.internal.measurement.wd_2;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import n9.e8_2;
import n9.n4_2;
import n9.t3_2;
import n9.x3;

import w7.u_2;

import app.resources.c3_2;
import app.resources.f3_2;
import app.resources.q1_2;
import app.resources.s3_2;
import app.resources.v3_2;

import zf.k1_2;
import zf.o1_2;
import zf.r0_2;
import zf.t0_2;

public final class MultiListener implements sh1, cq1, x3, t0_2, r0_2 {

    public final Object target;
    
    public MultiListener(Object target){
        this.target = target;
    }

    public MultiListener(@NonNull t8.b_2 googleApiClient) {
        l8.n_2.h(googleApiClient);
        this.target = googleApiClient;
    }

    /**
     * Type 2 gets a ConcurrentHashMap. Any other type gets the immutable empty set.
     */
    public MultiListener(int type){
        if(type != 2) {
            this.target = Collections.emptySet();
            return;
        }
        this.target = new ConcurrentHashMap<>();
    }

    /**
     * All arguments are forwarded unchanged to e8_2.l.
     */
    @Override
    public final void a(String str, int t, Throwable th, byte[] bArr, Map map) {
        ((e8_2)target).l(str, t, th, bArr, map);
    }

    /**
     * Logs {@code str} through the channel picked by {@code level} and the two flags,
     * passing up to three entries of {@code list} as arguments.
     */
    public final void logEvent(wd_2 level, String str, List list, boolean flag, boolean flag1) {
        t3_2 channel;
        // Ordinal 0 maps to n and ordinal 3 to o. Ordinals 1 and 4 use flag first, then flag1,
        // then a fallback: h, g, i for ordinal 1 and k, j, l for ordinal 4. Every other ordinal
        // uses m.
        switch (level.ordinal()) {
            case 0:
                channel = ((n4_2) target).i().n;
                break;
            case 1:
                if (flag) {
                    channel = ((n4_2) target).i().h;
                    break;
                }
                if (!flag1) {
                    channel = ((n4_2) target).i().i;
                    break;
                }
                channel = ((n4_2) target).i().g;
                break;
            case 4:
                if (flag) {
                    channel = ((n4_2) target).i().k;
                    break;
                }
                if (!flag1) {
                    channel = ((n4_2) target).i().l;
                    break;
                }
                channel = ((n4_2) target).i().j;
                break;
            case 3:
                channel = ((n4_2) target).i().o;
                break;
            default:
                channel = ((n4_2) target).i().m;
                break;
        }
        // One entry calls b and two call a. Exactly three call d with str first. Any other size,
        // such as 0 or 5, logs str alone through c with no arguments.
        if (list.size() == 1) {
            channel.b(list.get(0), str);
        } else if (list.size() == 2) {
            channel.a(list.get(0), list.get(1), str);
        } else if (list.size() != 3) {
            channel.c(str);
        } else {
            channel.d(str, list.get(0), list.get(1), list.get(2));
        }
    }

    /**
     * The elapsed time is wall-clock now minus j. For example, a j taken 200 ms earlier passes
     * 200.
     */
    @Override
    public final void c(int i, long j) {
        ((n7.g_2) target).h.d(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void d() {
        ((o1_2)target).a.c(c3_2.ConsentPayPalPrivacyUrl);
    }

    @Override
    public final void e(@NonNull k5.a_2 response) {
        // The payment state's a() runs before the progress dialog is dismissed.
        PaymentConfirmActivity paymentConfirmActivity = (PaymentConfirmActivity) this.target;
        paymentConfirmActivity.j.b.a();

        try {
            paymentConfirmActivity.dismissDialog(2);
        } catch (IllegalArgumentException e) {
        }

        // The retry path runs only when response.a() is true and the code is not
        // "UNAUTHORIZED_PAYMENT". PayPal shows the session-expired message with code 4. Card types
        // show dialog 2 and resubmit, and the kind-6 ComponentHolder later calls h() or shows the
        // error.
        if (response.a() && !"UNAUTHORIZED_PAYMENT".equals((String) response.b)) {
            switch (paymentConfirmActivity.h) {
                case PayPal: {
                    ad.a_2.o(paymentConfirmActivity, s3_2.b(v3_2.SESSION_EXPIRED_MESSAGE), 4);
                    return;
                }
                case CreditCardToken:
                case CreditCard: {
                    paymentConfirmActivity.showDialog(2);
                    Objects.toString(paymentConfirmActivity.j.b.b);
                    final PayPalService payPalService = paymentConfirmActivity.j;
                    payPalService.g(new ComponentHolder(6, paymentConfirmActivity), true);
                    break;
                }
                default:
                    break;
            }
            return;
        }
        // Otherwise, PayPal clears e and shows dialog 5 with the error code in its bundle. Card
        // types call f.b(true) and show the error message with code 1.
        switch (paymentConfirmActivity.h) {
            case PayPal: {
                paymentConfirmActivity.e = false;

                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_ERROR_CODE", (String) response.b);

                paymentConfirmActivity.showDialog(5, bundle);
                break;
            }
            case CreditCardToken:
            case CreditCard: {
                paymentConfirmActivity.f.b(true);
                ad.a_2.o(paymentConfirmActivity, s3_2.a((String) response.b), 1);
                return;
            }
            default:
                break;
        }
    }

    @Override
    public final void f(@NonNull Object status) {
        // A zf.h_2 result is wrapped with j.l() and g.l() into the confirmation extra. The state's
        // g and c are cleared when g is set and g.c is false. The activity then finishes with
        // RESULT_OK (-1).
        if (status instanceof zf.h_2) {
            zf.h_2 paymentResult = (zf.h_2) status;
            PaymentConfirmActivity paymentConfirmActivity = (PaymentConfirmActivity) this.target;
            final zf.g_2 paypalPayment = new zf.g_2(paymentConfirmActivity.j.l(), paymentConfirmActivity.g.l(), paymentResult);
            Intent intent = paymentConfirmActivity.getIntent();
            intent.putExtra("com.paypal.android.sdk.paymentConfirmation", paypalPayment);
            final q1_2 paymentState = paymentConfirmActivity.j.b;
            if (paymentState.g != null && !paymentState.g.c) {
                paymentState.g = null;
                paymentState.c = null;
            }
            paymentConfirmActivity.setResult(-1, intent);
            paymentConfirmActivity.finish();
        } else if (status instanceof f3_2 ) {
            PaymentConfirmActivity paymentConfirmActivity2 = (PaymentConfirmActivity) this.target;
            paymentConfirmActivity2.e = false;
            f3_2 payPalError = (f3_2) status;
            paymentConfirmActivity2.b = new k1_2(payPalError, paymentConfirmActivity2.g.l().i);
            paymentConfirmActivity2.getIntent().putExtra("com.paypal.android.sdk.payments.PaymentConfirmActivity.EXTRA_PAYMENT_INFO", paymentConfirmActivity2.b);
            paymentConfirmActivity2.d();
            try {
                paymentConfirmActivity2.dismissDialog(2);
            } catch (IllegalArgumentException e2) {
            }
        }
    }

    /**
     * Uses the same elapsed-time calculation as c, with two null arguments before str.
     */
    @Override
    public final void g(String str, int i, long j) {
        ((n7.g_2) this.target).h.e(i, System.currentTimeMillis() - j, null, null, str);
    }

    @Override
    public final void h(Object obj) {
        // The argument is ignored and only a success message is logged.
        x10.b("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final void p(@NonNull Throwable th) {
        // The throwable is reported first, then an "sgf" event with its message as the reason,
        // which is null when the throwable has none, and finally a log line.
        n7.q_2.A.g.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        w7.c_2 generator = (w7.c_2) this.target;
        u_2.c(generator.n, generator.f, "sgf", new Pair<>("sgf_reason", th.getMessage()));
        x10.e("Failed to initialize webview for loading SDKCore. ", th);
    }
}
