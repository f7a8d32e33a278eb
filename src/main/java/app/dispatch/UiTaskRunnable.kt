/*
 * Runs one deferred camera or UI job chosen by kind, casting target and payload to what that job
 * needs. Most kinds relay a camera event or an observer notification to the object in target, kind
 * 1 attaches a capture session to a controller's processor, and kind 5 points a surface callback
 * at a new surface request. Kinds 6 and 7 wrap their work in CrashShieldHelper, so a throw goes to
 * the shield instead of escaping run. Any other kind starts an animation helper with the given
 * view.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Size
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import camera.DeviceCallbacks
import camera.SessionCallbacks
import capture.CaptureLog
import capture.ImageQueue
import capture.PendingSurface
import com.facebook.login.widget.LoginButton
import com.paypal.pyplcheckout.ui.animation.base.AnimationUtils
import crashshield.CrashShieldHelper
import inputwatch.InputWatcher
import java.util.HashMap
import java.util.Objects

// Runs one of several deferred tasks; kind selects which, target and payload are its arguments.
class UiTaskRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        val taskKind = kind
        val data = payload
        val subject = target
        when (taskKind) {
            0 -> {
                val callback = subject as androidx.camera.core.impl.i1_2.c_2
                val error = androidx.camera.core.impl.i1_2.f.SESSION_ERROR_SURFACE_NEEDS_RESET
                callback.a()
                return
            }
            1 -> {
                val controller = subject as SessionController
                val captureSession = data as CaptureSession
                // requireNonNull makes a missing processor fail here with NullPointerException
                // before attach is called.
                Objects.requireNonNull(controller.sessionProcessor)
                controller.sessionProcessor.attach(captureSession)
                return
            }
            2 -> {
                val adapter = subject as SessionCallbacks.Adapter
                val session = data as CameraCaptureSession
                adapter.callback.onConfigured(session)
                return
            }
            3 -> {
                val adapter = subject as DeviceCallbacks.Adapter
                val device = data as CameraDevice
                adapter.callback.onClosed(device)
                return
            }
            4 -> {
                val imageQueue = subject as ImageQueue
                val observer = data as androidx.camera.core.impl.t0_2.a_2
                observer.a(imageQueue)
                return
            }
            5 -> {
                val implementation = subject as androidx.camera.view.d_2
                val request = data as PendingSurface
                // Example: a request at 1920x1080 resets the callback, stores the request and that
                // size, and clears d; if b() then returns false, the holder is fixed at 1920x1080
                // so that the next surface is created at the requested size.
                val surfaceCallback = implementation.f_3
                surfaceCallback.a()
                surfaceCallback.b = request
                val resolution: Size = request.resolution
                surfaceCallback.a = resolution
                surfaceCallback.d = false
                if (!surfaceCallback.b()) {
                    CaptureLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                    surfaceCallback.`this$0`.e.holder.setFixedSize(resolution.width, resolution.height)
                }
                return
            }
            6 -> {
                val view = subject as View
                val watcher = data as InputWatcher
                val registry: HashMap<*, *> = InputWatcher.registry
                // Skipped entirely when the shield marks InputWatcher as crashing; only EditText
                // views are tracked, and any other view is ignored.
                if (!CrashShieldHelper.isObjectCrashing(InputWatcher::class.java)) {
                    try {
                        if (view is EditText) {
                            watcher.track(view)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHelper.handleThrowable(InputWatcher::class.java, e)
                    }
                }
                return
            }
            7 -> {
                val button = subject as LoginButton
                val settings = data as com.facebook.internal.q_2?
                val buttonState = LoginButton.y
                // Acts only when settings is non-null, settings.c is true and the button is
                // visible (0 is View.VISIBLE); otherwise the button is left unchanged.
                if (!CrashShieldHelper.isObjectCrashing(button) && settings != null) {
                    try {
                        if (settings.c && button.visibility == 0) {
                            button.g(settings.b)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHelper.handleThrowable(button, e)
                    }
                }
                return
            }
            else -> {
                // Every kind not matched above, including negative values, reaches this branch, so
                // both casts must hold.
                AnimationUtils.c(subject as View, data as Animation)
                return
            }
        }
    }
}
