/*
 * Holds a zoom range and the current zoom, both as a ratio and as a linear 0 to 1 value.
 * updateLinearZoom sets the ratio to 1.0, throws if that lies outside [minZoom, maxZoom], and then
 * derives the linear value from reciprocals.
 */
package app.dispatch;

public final class ZoomState {

    public float zoomRatio;

    public float linearZoom;
    public final float maxZoom;
    public final float minZoom;

    /**
     * The arguments are taken in the order max, then min.
     */
    public ZoomState(float maxZoom, float minZoom) {
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    /**
     * Sets zoomRatio and linear zoom based on calculations using zoom ratio
     *
     */
    public final void updateLinearZoom() throws IllegalArgumentException {
        float newZoomRatio = 1.0f;
        if (newZoomRatio > maxZoom || newZoomRatio < minZoom) {
            throw new IllegalArgumentException("Requested zoomRatio " + newZoomRatio
                    + " is not within valid range [" + minZoom + " , "
                    + maxZoom + "]");
        }

        this.zoomRatio = newZoomRatio;

        float linear;
        // When min equals max there is only one zoom level, which maps to 0 and so avoids a
        // division by zero.
        if (maxZoom == minZoom) {
            linear = 0.0f;
        } else if (zoomRatio == maxZoom) {
            linear = 1.0f;
        } else if (zoomRatio == minZoom) {
            linear = 0.0f;
        } else {
            float inverseMinZoom = 1.0f / minZoom;
            // Example: with min 0.5, max 2 and ratio 1, the inverse of min is 2, so the result is
            // (1 - 2) / (0.5 - 2) = 0.667.
            linear = (1.0f / zoomRatio - inverseMinZoom) / (1.0f / maxZoom - inverseMinZoom);
        }
        linearZoom = linear;
    }
}
