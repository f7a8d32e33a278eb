/*
 * Chooses the helper implementation from the device SDK level, which is read once by reflection
 * into a holder class. A known level below 34 gives LegacyHelper; any other value, including an
 * unreadable level, gives ModernHelper.
 */
package app.compat;

import platform.BaseFactory;

import sdk.ModernHelper;

import support.Helper;
import support.LegacyHelper;

public class SdkAwareFactory extends BaseFactory {

    @Override
    public final Helper createHelper() {
        // A null level means the level could not be read, and it takes the modern branch. For
        // example, 33 selects LegacyHelper, while 34 and null select ModernHelper.
        boolean legacy = SdkIntHolder.sdkVersion != null
                && SdkIntHolder.sdkVersion < 34;
        return legacy ? new LegacyHelper() : new ModernHelper();
    }

    public static final class SdkIntHolder {
        // Positive SDK level read by reflection, or null where it cannot be read.
        public static final Integer sdkVersion;

        static {
            Integer resolved = null;
            try {
                // Reflection lets this class load where the Build class is absent. Any Throwable
                // leaves the value null.
                Class<?> build = Class.forName("android.os.Build$VERSION");
                Object value = build.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    int sdkInt = (Integer) value;
                    if (sdkInt > 0) {
                        resolved = sdkInt;
                    }
                }
            } catch (Throwable ignored) {
            }
            sdkVersion = resolved;
        }
    }
}
