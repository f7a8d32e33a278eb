/*
 * Filters each newly available frame from an image reader into the control's ring buffer. Every
 * callback acquires one image; a frame whose metadata carries a capture result that passes all
 * three state checks is enqueued, and any other frame is closed at once. An IllegalStateException
 * while acquiring is logged, and that frame is skipped.
 */
package app.dispatch;

import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.p_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.t0_2;

import buffer.ImageRingBuffer;
import camera.CameraImage;
import camera.CameraLog;
import camera.ImageMetadata;
import capture.CaptureResultInfo;

public final class ZslImageListener implements t0_2.a_2 {
    public final ZslControlImpl zslControl;

    public ZslImageListener(ZslControlImpl zslControl) {
        this.zslControl = zslControl;
    }

    @Override
    public void a(t0_2 imageReader) {
        ZslControlImpl control = this.zslControl;
        try {
            CameraImage image = imageReader.a();
            // A null image means no frame was available, so the call does nothing.
            if (image != null) {
                ImageRingBuffer ringBuffer = control.imageRingBuffer;
                ImageMetadata imageInfo = image.getImageInfo();
                r_2 captureResult;
                // Metadata of any other type carries no capture result, so that frame is closed
                // below.
                if (imageInfo instanceof CaptureResultInfo) {
                    captureResult = ((CaptureResultInfo) imageInfo).captureResult;
                } else {
                    captureResult = null;
                }
                // Only focused frames with converged exposure and white balance are kept
                if (captureResult != null && (captureResult.i() == o_2.LOCKED_FOCUSED ||
                        captureResult.i() == o_2.PASSIVE_FOCUSED)
                        && captureResult.g() == m_2.CONVERGED
                        && captureResult.e() == p_2.CONVERGED) {
                    // Only this branch keeps the image open.
                    ringBuffer.enqueue(image);
                } else {
                    image.close();
                }
            }
        } catch (IllegalStateException e) {
            CameraLog.log("ZslControlImpl",
                    "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }
}
