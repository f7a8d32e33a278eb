package app.session;

import android.os.Looper;

import androidx.annotation.NonNull;

import u.d0_2;

/**
 * Holds a flag, by default whether a {@code d0_2} component is registered.
 */
public final class MainThreadFlag
{
    public final boolean enabled;

    public MainThreadFlag(){
        enabled = false;
    }

    public MainThreadFlag(@NonNull ComponentHolder componentHolder) {
        // hasComponent accepts subclasses of d0_2 as well.
        this.enabled = componentHolder.hasComponent(d0_2.class);
    }

    public MainThreadFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public static boolean isMainThread(){
        // Threads without a looper get null from myLooper, so they compare false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
