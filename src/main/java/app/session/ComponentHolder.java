/*
 * Keeps a kind code and an untyped payload, and every method casts the payload to the type its
 * kind implies. The list constructor makes kind 1 with a list of g1_2 components, which
 * hasComponent and findComponent search. The int constructor stores an AtomicLong for kind 8,
 * which b() increments, or a u.n_2 looked up through u.k_2 for any other kind. Method a() packs a
 * wallet request and its extras into a Parcel and sends it to a remote service. Methods d() and
 * e() dispatch on kind 5, kind 6 or any other kind to PayPalProfileSharingActivity,
 * PaymentConfirmActivity or o1_2.
 */
package app.session;

import ah.m1_2;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.g1_2;

import com.google.android.gms.common.api.Status;
import com.paypal.android.sdk.payments.PayPalProfileSharingActivity;
import com.paypal.android.sdk.payments.PaymentConfirmActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicLong;

import app.resources.s3_2;

import zf.o0_2;
import zf.o1_2;
import zf.p1_2;
import zf.v0_2;

/**
 * Holds a kind and a payload; the kind selects how the callbacks treat the payload.
 */
public final class ComponentHolder
implements
        k8.j_2,
        hb.s_2,
        v0_2,
        m1_2 {
    /**
     * The payload's type depends on which constructor ran, so calling a method that does not match
     * that setup fails with a ClassCastException.
     */
    public Object payload;
    public final int kind;

    public ComponentHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The list is copied, so later changes to the caller's list do not change what the lookups
     * see.
     */
    public ComponentHolder(@NonNull ArrayList<g1_2> current) {
        this.kind = 1;
        this.payload = new ArrayList<>(current);
    }

    /**
     * Kind 8 gets a counter starting at zero. Every other kind gets the u.n_2 instance from u.k_2
     * instead.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
        if(kind != 8) {
            this.payload = (u.n_2) u.k_2.a(u.n_2.class);
            return;
        }
        this.payload = new AtomicLong();
    }

    @Override
    public final void a(@NonNull com.google.android.gms.common.api.a_2.e_2 googleApiClient, @NonNull s9.h_2 completion) {
        final i9.q_2 walletClient = (i9.q_2) googleApiClient;
        t9.j_2 request = (t9.j_2) payload;

        String packageName = walletClient.B.getPackageName();
        Bundle extras = new Bundle();
        extras.putInt("com.google.android.gms.wallet.EXTRA_ENVIRONMENT", walletClient.C);
        extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_ANDROID_PAY_BRAND", walletClient.F);
        extras.putString("androidPackageName", packageName);

        // The buyer account extra is added only when D is non-empty, and it always uses the
        // account type "com.google".
        String d = walletClient.D;
        if (!TextUtils.isEmpty(d)) {
            extras.putParcelable("com.google.android.gms.wallet.EXTRA_BUYER_ACCOUNT", new Account(d, "com.google"));
        }

        extras.putInt("com.google.android.gms.wallet.EXTRA_THEME", walletClient.E);
        extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
        // The callback wraps the completion, and the failure path below reaches the same
        // completion through callback.a.
        final i9.p_2 callback = new i9.p_2(completion);

        try {
            final i9.n_2 service = (i9.n_2) walletClient.x();
            final Parcel data = Parcel.obtain();
            // The write order must match what the receiving side reads: interface token, request
            // presence flag and request, then extras flag and extras, then the callback binder.
            data.writeInterfaceToken(service.b);
            int marker = i9.b_2.a;
            // A nullable parcelable is written as a presence flag followed by its contents.
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            // The extras are never null here, so their presence flag is always 1.
            data.writeInt(1);
            extras.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and results arrive
                // later through the callback binder.
                service.a.transact(19, data, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                data.recycle();
            }
        } catch (RemoteException ex) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", ex);
            final Status status = Status.h;
            Bundle extras2 = Bundle.EMPTY;
            int code = t9.b_2.c;
            boolean success = status.r();
            s9.h_2 source = callback.a;
            // When status.r() is true the completion gets a null result; otherwise it gets the
            // exception that zg.s_2.k builds from the status.
            if (success) {
                source.b(null);
            } else {
                source.a(zg.s_2.k(status));
            }
        }
    }

    /**
     * Works only when the payload is the AtomicLong that the kind-8 constructor set up.
     */
    @Override
    public final void b() {
        ((AtomicLong) payload).getAndAdd(1L);
    }

    /**
     * Returns whether any held component is an instance of {@code target}.
     */
    public final boolean hasComponent(@NonNull Class<?> target) {
        boolean hasComponent = false;
        Iterator<g1_2> iterator = ((List<g1_2>) this.payload).iterator();
        // The loop stops at the first match and returns false for an empty list. Because
        // isAssignableFrom is used, subclasses of target also count, unlike the exact-class check
        // in findComponent.
        while(!hasComponent && iterator.hasNext()){
            hasComponent = target.isAssignableFrom(iterator.next().getClass());
        }
        return hasComponent;
    }

    @Override
    public final void d() {
        switch (kind) {
            case 5:{
                // Schedule the timer for the time left, or act at once when the date has passed.
                final Date time = Calendar.getInstance().getTime();
                // A strictly later date schedules the timer. For example, a date 1500 ms ahead
                // fires o0_2 after 1500 ms. A date that equals or precedes now calls the static
                // handler at once.
                if (((PayPalProfileSharingActivity) this.payload).a.compareTo(time) > 0) {
                    long time2 = ((PayPalProfileSharingActivity) this.payload).a.getTime() - time.getTime();
                    int i = PayPalProfileSharingActivity.f;
                    ((PayPalProfileSharingActivity) this.payload).b = new Timer();
                    ((PayPalProfileSharingActivity) this.payload).b.schedule(new o0_2(this), time2);
                    return;
                }
                PayPalProfileSharingActivity.a((PayPalProfileSharingActivity)this.payload);
                return;
            }
            case 6:{
                final int i2 = PaymentConfirmActivity.m;
                ((PaymentConfirmActivity)this.payload).h();
                return;
            }
            default:{
                final p1_2 instance = o1_2.k;
                ((o1_2)this.payload).a.o();
            }
        }
    }

    @Override
    public final void e(@NonNull k5.a_2 response) {
        Object errorCode = response.b;
        switch (kind) {
            case 5: {
                ad.a_2.p(((PayPalProfileSharingActivity) this.payload), response);
                return;
            }
            case 6:{
                final Activity activity = ((PaymentConfirmActivity)this.payload);
                final int i3 = PaymentConfirmActivity.m;
                // dismissDialog throws IllegalArgumentException when dialog 2 was never shown. The
                // exception is swallowed so the error display still runs.
                try {
                    activity.dismissDialog(2);
                }
                catch (IllegalArgumentException ex) {}
                ad.a_2.o(((PaymentConfirmActivity)this.payload), s3_2.a((String)errorCode), 1);
                // Only non-PayPal payment types get f.b(true) after the error is shown.
                if (((PaymentConfirmActivity)this.payload).h != zf.g1_2.PayPal) {
                    ((PaymentConfirmActivity)this.payload).f.b(true);
                    return;
                }
                return;
            }
            default:{
                final Activity activity2 = (o1_2)this.payload;
                final p1_2 instance = o1_2.k;
                try {
                    activity2.dismissDialog(2);
                }
                catch (IllegalArgumentException ex2) {}
                ad.a_2.o(((o1_2)this.payload), s3_2.a((String)errorCode), 1);
            }
        }
    }

    /**
     * Returns the held component whose class is exactly {@code type}, or {@code null}.
     */
    @Nullable
    public final g1_2 findComponent(@NonNull Class<?> type) {
        for (g1_2 component : (List<g1_2>) this.payload) {
            // This uses exact class equality, so a subclass of type is not returned, and the first
            // match in list order wins.
            if (component.getClass() == type) {
                return component;
            }
        }
        return null;
    }

    /** Builds a {@code bb.o_2} from the context held by the payload. */
    @Override
    public final Object zza() {
        // The payload must be a bb.k_2 whose field a holds a Context in b. bb.d_2.j receives that
        // context before the result is built.
        Context context = (Context) ((bb.k_2) (hb.s_2) this.payload).a.b;
        bb.d_2.j(context);
        return new bb.o_2(context);
    }
}
