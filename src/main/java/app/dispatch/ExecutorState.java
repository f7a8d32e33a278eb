/*
 * Groups what one camera executor needs: a new task queue, a released flag that starts false, and
 * the executor the work runs on.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import executors.CameraExecutor;

public final class ExecutorState {
    public final TaskQueue queue;
    public boolean released;
    public final Executor executor;

    public ExecutorState(CameraController controller, CameraExecutor executorService) {
        this.queue = new TaskQueue();
        this.released = false;
        this.executor = executorService;
    }
}
