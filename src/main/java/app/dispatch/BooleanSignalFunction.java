/*
 * Turns a Boolean flag into a future for capture-result checking. A TRUE flag registers a result
 * listener, built with the coordinator's check timeout, on the coordinator's camera control and
 * returns that listener's future. Any other input returns an already finished future holding null.
 */
package app.dispatch;

import app.async.AsyncMapper;
import app.async.FutureResults;
import app.concurrency.ListenableResult;

import java.util.Set;

public final class BooleanSignalFunction implements AsyncMapper {
    public final CapturePipeline.CaptureCoordinator controller;

    public BooleanSignalFunction(CapturePipeline.CaptureCoordinator captureCoordinator) {
        this.controller = captureCoordinator;
    }

    @Override
    public final ListenableResult apply(Object obj) {
        ListenableResult result;
        // A non-Boolean argument fails this cast with ClassCastException.
        Boolean bool = (Boolean) obj;
        CapturePipeline.CaptureCoordinator captureCoordinator = this.controller;
        // Boolean.TRUE.equals also takes a null flag safely, sending it to the else branch just
        // like FALSE.
        if (Boolean.TRUE.equals(bool)) {
            long checkTimeout = captureCoordinator.checkTimeout;
            GeneralCallbackDispatcher generalCallbackDispatcher = new GeneralCallbackDispatcher(0);
            Set<androidx.camera.core.impl.o_2> states = CapturePipeline.TRACKED_STATES;
            CapturePipeline.ResultListener listener = new CapturePipeline.ResultListener(checkTimeout, generalCallbackDispatcher);
            // The listener is registered before its future is returned, so the caller gets a
            // future tied to a listener that is already attached.
            captureCoordinator.cameraControl.addCaptureResultListener(listener);
            result = listener.future;
        } else {
            result = FutureResults.immediateResult(null);
        }
        return result;
    }
}
