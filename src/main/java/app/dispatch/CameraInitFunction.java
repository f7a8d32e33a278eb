/*
 * Turns any input into a future from the camera control: a fresh result condition and the
 * pipeline's fixed timeout build a result listener, the listener is registered with the torch
 * task's camera control, and its future is returned so that later steps chain on its outcome.
 */
package app.dispatch;

import java.util.Set;

import androidx.camera.core.impl.o_2;

import concurrent.PendingFuture;
import conditions.ResultCondition;
import futureutils.AsyncTransform;

public final class CameraInitFunction implements AsyncTransform {
    public final CapturePipeline.TorchTask cameraSource;

    public CameraInitFunction(CapturePipeline.TorchTask cameraSource) {
        this.cameraSource = cameraSource;
    }

    @Override
    public PendingFuture apply(Object input) {
        CapturePipeline.TorchTask task = this.cameraSource;
        ResultCondition condition = new ResultCondition(0);
        long timeout = CapturePipeline.TorchTask.TIMEOUT;
        Set<o_2> focusStates = CapturePipeline.FOCUS_STATES;
        CapturePipeline.ResultListener listener = new CapturePipeline.ResultListener(timeout, condition);
        task.cameraControl.addResultListener(listener);
        return listener.future;
    }
}
