/*
 * Supplies fixed zoom bounds from camera characteristics: the minimum ratio is always 1 and the
 * reported ratio is the camera's maximum digital zoom.
 */
package app.dispatch;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

public final class ZoomStateProvider
        implements ZoomHandler.ZoomController
{
    public final compat.CameraCharacteristicsHolder characteristics;

    public ZoomStateProvider(compat.CameraCharacteristicsHolder characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * No zoom is applied here, so reset, zoom updates and capture results have no state to change.
     */
    @Override public final void reset() {
    }

    @Override public final void onZoomUpdate(camera2config.CaptureOptions.ZoomUpdate zoomUpdate) {

    }

    @Override public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }



    @Override public final float getMinZoomRatio() {
        return 1f;
    }

    // Largest digital zoom the camera reports, never below 1.
    @Override
    public final float getZoomRatio() {
        // A missing key and a value below 1 both fall back to 1; for example, a reported 0.5
        // returns 1 while 4.0 returns 4.0.
        Float maxZoom = this.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1f;
        }
        if (maxZoom < 1.0f) {
            return 1f;
        }
        return maxZoom.floatValue();
    }
}
