/*
 * Builds release futures for a camera. Mode 0 runs a task holding the camera and completer on the
 * camera's executor and labels it with a request number; other modes store the completer as the
 * one release completer, after checking that none was set.
 */
package app.dispatch;

import diagnostics.Diagnostics;
import futures.FutureAdapter;

/** {@link FutureAdapter.FutureCallback} that attaches release completers to a {@link CameraImpl}. */
public final class CameraReleaser implements FutureAdapter.FutureCallback {
    public final int mode;
    public final CameraImpl camera;

    public CameraReleaser(CameraImpl camera, int i) {
        this.mode = i;
        this.camera = camera;
    }

    /** {@inheritDoc} */
    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
    int i = this.mode;
    CameraImpl cam = this.camera;
    switch( i)
     {
case 0: {
 MultiTaskRunnable task = new MultiTaskRunnable( 0,cam,completer);
    cam.executor.execute(task);
// Example: with the counter at 0, the label reads Release[request=0] and the counter moves to 1.
return "Release["+"request="+cam.releaseRequestCounter.getAndIncrement()+"]"; }
default: {
    boolean completerUnset=false;

    if( cam.releaseCompleter == null) {
            completerUnset=true;
    }

Diagnostics.checkState("Camera can only be released once, so release completer should be null on creation.",completerUnset);


    cam.releaseCompleter=completer;
    return  "Release[camera="+cam+"]";
}
 }

    }
}
