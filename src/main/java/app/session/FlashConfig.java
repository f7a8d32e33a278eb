package app.session;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.z0_2;

import java.util.ArrayList;
import java.util.Iterator;

import u.c0_2;

/**
 * Tells whether a {@code c0_2} instance is available and inspects flash settings of requests.
 */
public final class FlashConfig {

    /** Whether {@code u.k_2} provides a {@code c0_2} instance. */
    public final boolean flashSupported;

    public FlashConfig() {
        this.flashSupported = u.k_2.a(c0_2.class) != null;
    }

    /**
     * Returns a copy of the capture config with FLASH_MODE set to OFF.
     *
     * @param captureConfig the original config.
     */
    @NonNull
    public static androidx.camera.core.impl.c0_2 withFlashMode(@NonNull final androidx.camera.core.impl.c0_2 captureConfig) {
        androidx.camera.core.impl.c0_2.a_2 builder = new androidx.camera.core.impl.c0_2.a_2();
        // Copies c, the surfaces and the options b, then adds an option that sets FLASH_MODE to
        // OFF (0).
        builder.c = captureConfig.c;

        for (DeferrableSurface surface : captureConfig.a()) {
            builder.a.add(surface);
        }
        builder.c(captureConfig.b);
        z0_2 mutableConfig = z0_2.E();
        mutableConfig.H(q.a_2.D(CaptureRequest.FLASH_MODE),
                CaptureRequest.FLASH_MODE_OFF);
        builder.c(new q.a_2(d1_2.D(mutableConfig)));
        return builder.d();
    }

    /**
     * Returns whether flash is supported, {@code enabled} is set and any request has
     * FLASH_MODE torch (2).
     *
     * @param repeatingRequest requests to inspect.
     * @param enabled          whether the check applies at all.
     * @return whether a request uses the torch.
     */
    public final boolean isTorchOn(@NonNull ArrayList<CaptureRequest> repeatingRequest, boolean enabled) {
        // Without flash support, or when enabled is false, the requests are not inspected and the
        // result is false. An empty list also gives false.
        boolean enabled2 = false;
        if (flashSupported && enabled) {
            Iterator<CaptureRequest> iterator = repeatingRequest.iterator();
            while (true) {
                boolean flag = false;
                if (!iterator.hasNext()) {
                    break;
                }
                Integer num = iterator.next().get(CaptureRequest.FLASH_MODE);
                // 2 is CaptureRequest.FLASH_MODE_TORCH. get returns null when a request does not
                // set the key, and such a request does not count.
                if (num != null && num.intValue() == 2) {
                    flag = true;
                }
                if (flag) {
                    enabled2 = true;
                    // The first torch request ends the scan.
                    break;
                }
            }
        }
        return enabled2;
    }
}
