/*
 * Watches capture results on behalf of a flash controller and completes the controller's pending
 * flash callback once a request's flash mode matches the state the controller expects.
 */
package app.dispatch;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashModeResultListener implements CameraController.CaptureResultListener
{

    public FlashModeResultListener(FlashController session) {
        this.session = session;
    }

    // Completes the pending flash callback once a result shows the expected flash state.
    @Override
    public final boolean onCaptureResult(TotalCaptureResult captureResult) {
        FlashController controller = this.session;
        if (controller.flashCallback != null) {
            Integer flashMode = captureResult.getRequest().get(CaptureRequest.FLASH_MODE);
            // Only mode 2 counts as on, and a missing value counts as off, so when expectFlashOn
            // is false a null mode completes the callback.
            boolean isFlashOn = flashMode == null ? false : flashMode == 2;
            if (isFlashOn == controller.expectFlashOn) {
                controller.flashCallback.set(null);
                // Clearing the field stops later matching results from completing the callback a
                // second time.
                controller.flashCallback = null;
            }
        }

        // Returns false for every result, including the one that completed the callback.
        return false;
    }


    public final FlashController session;

}
