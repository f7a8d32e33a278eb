/*
 * Holds a camera control session's capture option builder together with the completer of the
 * latest option update. getCurrentOptions builds options under lock and tags them with the pending
 * completer. updateSession installs a new completer and fails the one it replaces, and
 * CaptureResultListener completes the pending completer when a matching capture result arrives, so
 * pendingCompleter is shared between the two classes.
 */
package app.handlers;

import androidx.activity.k_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.d1_2;

import capture.CaptureOptions;

import dispatch.CaptureDispatcher;

import executors.SerialExecutor;

import futures.FutureAdapter.Completer;

import java.util.concurrent.Executor;

public final class Camera2ControlSession {
    public CaptureOptions.Builder options;
    public final CaptureDispatcher cameraControl;
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    public Completer<Void> pendingCompleter = null;
    public final CaptureResultListener listener;
    public boolean cancelled = false;
    public boolean updated = false;

    public Camera2ControlSession(@NonNull CaptureDispatcher cameraControl,
                                 @NonNull SerialExecutor executor) {
        this.options = new CaptureOptions.Builder();
        this.listener = new CaptureResultListener(this);

        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    @NonNull
    public final CaptureOptions getCurrentOptions() {
        synchronized (lock) {
            Completer<Void> completer = pendingCompleter;
            if (completer != null) {
                // Tags the options so a capture result can be matched to the pending completer.
                options.mutableConfig.H(CaptureOptions.OPTION_ID, completer.hashCode());
            }

            return new CaptureOptions(d1_2.D(options.mutableConfig));
        }
    }

    public final void updateSession(@NonNull Completer<Void> completer) {
        updated = true;
        @Nullable Completer<Void> oldCompleter = pendingCompleter;
        pendingCompleter = completer;
        // When cancelled is set, a k_2 task is posted to the dispatcher's executor right away, and
        // updated is reset after posting.
        if (cancelled) {
            CaptureDispatcher dispatcher = cameraControl;
            k_2 task = new k_2(1, dispatcher);
            dispatcher.executor.execute(task);
            updated = false;
        }
        if (oldCompleter != null) {
            // The replaced completer is failed only after the new one is installed. A result still
            // tagged with the old completer's hashCode therefore no longer matches, and the old
            // caller sees OperationCanceledException.
            oldCompleter.setException(
                    new CameraControl.OperationCanceledException(
                            "Camera2CameraControl was updated with new options."));
        }
    }
}
