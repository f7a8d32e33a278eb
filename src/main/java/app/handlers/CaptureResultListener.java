/*
 * Completes the owning session's pending completer when a finished capture's request tag carries
 * an id equal to that completer's hashCode.
 */
package app.handlers;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.p1_2;

import dispatch.CaptureDispatcher;

import futures.FutureAdapter.Completer;

public final class CaptureResultListener implements CaptureDispatcher.ResultListener {
    public final Camera2ControlSession owner;

    public CaptureResultListener(Camera2ControlSession owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        Completer<Void> matched = null;
        Camera2ControlSession session = owner;
        if (session.pendingCompleter != null) {
            Object tag = result.getRequest().getTag();
            p1_2 cameraTag = tag instanceof p1_2 ? (p1_2) tag : null;

            if (cameraTag != null) {
                Integer tagId = (Integer) cameraTag.a("Camera2CameraControl");

                // pendingCompleter is cleared before set(null), so each completer completes once.
                // A result with no p1_2 tag, or with a different id, leaves the completer pending.
                if (tagId != null && tagId.equals(session.pendingCompleter.hashCode())) {
                    matched = session.pendingCompleter;
                    session.pendingCompleter = null;
                }
            }

            Completer<Void> completer = matched;
            if (completer != null) {
                completer.set(null);
            }
        }

        // Returns false on every path.
        return false;
    }
}
