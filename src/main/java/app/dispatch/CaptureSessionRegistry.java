/*
 * Tracks camera capture sessions in three insertion-ordered sets that share one lock, and reacts
 * to camera device state changes through an inner state callback. Closing older sessions,
 * dispatching sessions and forgetting sessions all copy the sets under the lock and then call
 * close outside it. On a disconnect or an error, a snapshot is first handed to the executor, and
 * only then are the sets cleared and the open and pending sessions closed. When the device closes,
 * the sessions are only cleared and closed.
 */
package app.dispatch;

import android.hardware.camera2.CameraDevice;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class CaptureSessionRegistry
{
    public final Executor executor;
    public final Object lock;
    /**
     * Insertion order matters, because closeSessionsBefore uses it to decide which sessions came
     * first.
     */
    public final LinkedHashSet openSessions;
    public final LinkedHashSet closingSessions;
    public final LinkedHashSet pendingSessions;
    /**
     * Its callbacks read this registry's sets, lock and executor.
     */
    public final CameraDevice.StateCallback stateListener;

    public CaptureSessionRegistry(executors.SerialExecutor executor) {
        this.lock = new Object();
        this.openSessions = new LinkedHashSet();
        this.closingSessions = new LinkedHashSet();
        this.pendingSessions = new LinkedHashSet();
        this.stateListener = new DeviceStateListener();
        this.executor = executor;
    }

    // Closes every open or pending session that comes before the given one.
    public final void closeSessionsBefore(CaptureSession session) {
        // Open sessions go into the list first and pending ones after them, so for a pending
        // session every open session and every earlier pending one is closed; a session that is
        // not tracked at all closes every open and pending session.
        ArrayList sessions;
        synchronized (this.lock) {
            sessions = new ArrayList<>();
            ArrayList open;
            synchronized (this.lock) {
                open = new ArrayList<>(this.openSessions);
            }
            sessions.addAll(open);
            ArrayList pending;
            synchronized (this.lock) {
                pending = new ArrayList<>(this.pendingSessions);
            }
            sessions.addAll(pending);
        }
        for (CaptureSession other : (ArrayList<CaptureSession>) sessions) {
            if (other == session) {
                break;
            }
            other.close();
        }
    }

    private final class DeviceStateListener extends CameraDevice.StateCallback {
        // Hands the pending and open sessions to the executor.
        public final void dispatchSessions() {
            // Merging into a set means a session present in both sets is handed over only once,
            // with the pending ones first.
            AbstractCollection sessions = new LinkedHashSet<>();
            synchronized (lock) {
                sessions.addAll(pendingSessions);
                sessions.addAll(openSessions);
            }
            // The executor receives the snapshot rather than the live sets, so later changes to
            // the registry don't alter what it gets.
            executor.execute(new ActionRunnable(1, sessions));
        }

        // Forgets all tracked sessions and closes the open and pending ones.
        public final void closeSessions() {
            // The list is built before the sets are cleared, both under the lock, so every session
            // tracked at that moment is still closed even though the registry forgets it.
            ArrayList sessions;
            synchronized (lock) {
                synchronized (lock) {
                    sessions = new ArrayList<>();
                    ArrayList open;
                    synchronized (lock) {
                        open = new ArrayList<>(openSessions);
                    }
                    sessions.addAll(open);
                    ArrayList pending;
                    synchronized (lock) {
                        pending = new ArrayList<>(pendingSessions);
                    }
                    sessions.addAll(pending);
                }
                pendingSessions.clear();
                openSessions.clear();
                // Sessions that are already closing are forgotten but not closed again.
                closingSessions.clear();
            }
            for (CaptureSession session : (ArrayList<CaptureSession>) sessions) {
                session.close();
            }
        }

        @Override
        public final void onOpened(CameraDevice cameraDevice) {
        }

        @Override
        public final void onClosed(CameraDevice camera) {
            // A closed device only needs its sessions cleared and closed; nothing is dispatched.
            closeSessions();
        }

        @Override
        public final void onDisconnected(CameraDevice camera) {
            // The dispatch must come first, because closeSessions empties the very sets that the
            // dispatch reads.
            dispatchSessions();
            closeSessions();
        }

        @Override
        public final void onError(CameraDevice camera, int error) {
            dispatchSessions();
            closeSessions();
        }
    }
}
