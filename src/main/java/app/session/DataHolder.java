package app.session;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cb.g2_2;
import cb.o1_2;
import cb.u_2;

import com.google.android.gms.internal.measurement.zzig;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.w_2;
import com.ixravo.ixravo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import k8.t0_2;

import o7.g1_2;

/**
 * Holds two values whose meaning depends on the constructor used.
 */
public final class DataHolder implements hb.s_2, s9.a_2{

    /**
     * What these fields hold depends on the constructor; each method casts them, so calling a
     * method meant for another constructor throws ClassCastException.
     */
    public Object primary;
    public Object secondary;

    public DataHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The dialog goes to primary and the helper to secondary, the reverse of the parameter order.
     */
    public DataHolder(@NonNull t0_2 helper, @NonNull AlertDialog dialog) {
        this.secondary = helper;
        this.primary = dialog;
    }

    /**
     * Keeps the resources of the context and the package name they belong to.
     *
     * @param context The context
     */
    public DataHolder(@NonNull Context context) {
        l8.n_2.h(context);
        this.primary = context.getResources();
        // The package name comes from a resource id in this app's R, so loadStringByName searches
        // that package.
        this.secondary = ((Resources) primary).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Returns {@code c()} of the primary {@code dd.a_2} when its flag is set.
     *
     * @return The primary value, or null
     */
    @Nullable
    public final gd.n_2 getPrimary() {
        return ((dd.a_2) this.primary).a ? ((dd.a_2) this.primary).c() : null;
    }

    /**
     * Returns {@code c()} of the secondary {@code dd.a_2} when its flag is set.
     *
     * @return The secondary value, or null
     */
    @Nullable
    public final gd.n_2 getSecondary() {
        return ((dd.a_2) this.secondary).a ? ((dd.a_2) this.secondary).c() : null;
    }

    public DataHolder(int size){
        // A negative size throws NegativeArraySizeException here.
        byte[] buffer = new byte[size];
        this.secondary = buffer;
        // Reading the static field makes sure zzig is initialized first.
        Logger logger = zzig.b;
        this.primary = new zzig.a_2(buffer, size);
    }

    /**
     * For kind 2 both fields stay null; the second argument is never read.
     */
    public DataHolder(int kind, int ignored){
        if (kind != 2) {
            this.primary = new AtomicReference<>();
            this.secondary = new m0.b_2<>();
            return;
        }
    }

    public DataHolder(@Nullable u.e_2 facing){
        this.primary = facing;
        // The HashSet copy drops duplicates and is not affected by later changes to facing.a; a
        // null facing gives an immutable empty set.
        this.secondary = facing != null ? new HashSet<>(new ArrayList<>(facing.a)) : Collections.emptySet();
    }

    /** Builds a {@code u_2} from the primary's context and the secondary's result. */
    @Override
    public final Object zza() {
        Context context = ((g2_2) (hb.s_2) this.primary).a();
        o1_2 dependency = (o1_2) ((hb.s_2) this.secondary).zza();

        return new u_2(context, dependency);
    }

    /**
     * Returns a new holder with a {@code dd.a_2} built from {@code options} and the two flags,
     * keeping the secondary value of this instance.
     *
     * @param options options of the new primary value
     */
    @NonNull
    public final DataHolder withOptions(
            @NonNull gd.i_2 options,
            boolean first,
            boolean second) {
        // The secondary is cast, so this holder's secondary must be a dd.a_2 or null.
        return new DataHolder(
                new dd.a_2(options, first, second), (dd.a_2) this.secondary);
    }

    /**
     * Loads the resource string with the given {@code name}.
     *
     * @param resourceName the variable resource to load
     * @return the string, or null if not found
     */
    @Nullable
    public final String loadStringByName(@NonNull final String resourceName) {
        int id = ((Resources) primary).getIdentifier(resourceName, "string", (String) secondary);
        // 0 is never a valid resource id, so it means no string with that name exists.
        if (id == 0) {
            return null;
        }
        return ((Resources) primary).getString(id);
    }

    /**
     * Only one request is kept per token: a caller either joins the stored request or starts one
     * and stores it.
     */
    @Override
    public final Object k(@NonNull s9.g_2 task) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) primary;
        final String token = (String) secondary;

        String token1;
        w_2 requests = firebaseMessaging.f;
        s9.g_2 request;
        // The lookup and the put share this lock, so two callers with the same token cannot both
        // start a request.
        synchronized (requests) {
            token1 = token;
            request = (s9.g_2) requests.b.getOrDefault(token1, null);
            if (request != null) {
                // Level 3 is Log.DEBUG, so these messages only appear when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    String key = String.valueOf(token1);
                    Log.d("FirebaseMessaging", key.length() != 0 ? "Joining ongoing request for: ".concat(key) : new String("Joining ongoing request for: "));
                }
            } else {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    String key = String.valueOf(token1);
                    Log.d("FirebaseMessaging", key.length() != 0 ? "Making new request for: ".concat(key) : new String("Making new request for: "));
                }
                String result = (String) task.k();
                final com.google.firebase.messaging.p_2 client = firebaseMessaging.e;
                String identifier = com.google.firebase.messaging.s_2.a(client.a);
                request = client.a(client.b(new Bundle(), result, identifier, "*")).h(requests.a, new g1_2(requests, token1, 10));
                requests.b.put(token1, request);
            }
        }
        return request;
    }
}
