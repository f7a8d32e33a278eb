/*
 * Runs one deferred action chosen by an integer kind on two captured values. The actions cover
 * camera surface and session teardown, image-capture result and error delivery, typeface and
 * event-logging callbacks, and a fragment strict-mode violation. Branches are listed from 11 down
 * to 0, and any other kind goes to UserAndCheckoutCallback.a. The image-processing branch (kind 4)
 * does not deliver its outcome directly; it posts further tasks to the ViewFinder executor.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.Log
import android.view.Surface
import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.strictmode.Violation
import appindexing.EventLogging
import cameracore.PreviewSurfaceRequest
import cameracore.SurfaceResult
import camerasession.callbacks.StateCallbackAdapter
import com.paypal.pyplcheckout.data.api.callbacks.UserAndCheckoutCallback
import com.paypal.pyplcheckout.data.model.pojo.UserCheckoutResponse
import concurrent.ScheduledTaskFuture
import consumers.ResultConsumer
import crashguard.CrashGuard
import executors.ViewFinder
import imagecapture.CallbackHolder
import imagecapture.CaptureProcessor
import resources.fonts.TypefaceListener
import sdkcore.DebugConfig
import viewinternal.SurfaceReleaseListener
import java.util.Objects

// Runs one of several small deferred actions, selected by [kind], on two captured values.
class DispatchTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val runnable = first as Runnable
                val completer = second as ScheduledTaskFuture.Completer
                try {
                    // On success the outer future is completed with null. If the runnable throws
                    // an Exception, the future is failed with it instead.
                    runnable.run()
                    (completer as ScheduledTaskFuture.CompleterImpl).outer.complete(null)
                } catch (e: Exception) {
                    (completer as ScheduledTaskFuture.CompleterImpl).outer.fail(e)
                }
            }
            10 -> {
                val eventName = first as String
                val parameters = second as Bundle
                // Nothing is logged while CrashGuard blocks EventLogging. Any Throwable from
                // building or logging the event goes to CrashGuard.handle.
                if (CrashGuard.isBlocked(EventLogging::class.java)) return
                try {
                    com.facebook.appevents.m_2(DebugConfig.applicationContext(), null).e(eventName, parameters)
                } catch (idempotentMarker: Throwable) {
                    CrashGuard.handle(EventLogging::class.java, idempotentMarker)
                }
            }
            9 -> {
                val tag = first as String?
                val violation = second as Violation
                // The violation is logged with the fragment tag and then thrown again, so run()
                // ends by throwing it to whatever is executing the task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
            8 -> (first as TypefaceListener).onLoaded(second as Typeface)
            7 -> {
                val cameraController = first as androidx.camera.view.e_2
                val surfaceTexture = second as PreviewSurfaceRequest?
                if (cameraController.h != null && cameraController.h === surfaceTexture) {
                    cameraController.h = null
                    cameraController.g = null
                }
                // The release listener is notified and then set to null, so running this branch
                // again does not notify the same listener twice.
                if (cameraController.l != null) {
                    (cameraController.l as SurfaceReleaseListener).onReleased()
                    cameraController.l = null
                }
                return
            }
            6 -> {
                val surface = first as androidx.camera.core.impl.w0
                val observer = second as androidx.camera.core.impl.w0.a_2
                surface.a.removeObserver(observer)
                return
            }
            5 -> {
                val value = first as CallbackHolder
                val value2 = second as ImageCaptureException
                // Exactly one of the two callbacks must be set. With only the capture callback
                // set, it gets onError. With only the save callback set, it gets onSaveFailed. If
                // both are set or both are null, IllegalStateException is thrown.
                val hasConsumer = value.captureCallback() != null
                val hasErrorConsumer = value.saveCallback() != null
                when {
                    hasConsumer && !hasErrorConsumer -> Objects.requireNonNull(value.captureCallback()).onError(value2)
                    !hasErrorConsumer || hasConsumer -> throw IllegalStateException("One and only one callback is allowed.")
                    else -> Objects.requireNonNull(value.saveCallback()).onSaveFailed()
                }
                return
            }
            4 -> {
                val value = first as CaptureProcessor
                val value2 = second as CaptureProcessor.Request
                // The callback is read before the try block so that both error paths can still
                // reach it.
                val callbackToNotify = value2.callback()
                try {
                    // A null callback throws NullPointerException, which is a RuntimeException.
                    // The second catch therefore reports it as "Processing failed." with error
                    // code 0.
                    Objects.requireNonNull(value2.callback())
                    val photo = value.process(value2)
                    // Both outcomes are delivered on the ViewFinder executor rather than on the
                    // thread running this task. The photo goes through CallbackTask kind 3 and
                    // errors go through MultiTaskRunnable kind 4.
                    ViewFinder.executor()
                        .execute(CallbackTask(3, callbackToNotify, photo))
                } catch (callbackError: ImageCaptureException) {
                    ViewFinder.executor()
                        .execute(MultiTaskRunnable(4, callbackToNotify, callbackError))
                } catch (callbackError: RuntimeException) {
                    // Other runtime errors are wrapped as well, so this branch reports every
                    // failure as an ImageCaptureException.
                    val imageCaptureException = ImageCaptureException(
                        0,
                        "Processing failed.",
                        callbackError
                    )
                    ViewFinder.executor()
                        .execute(MultiTaskRunnable(4, callbackToNotify, imageCaptureException))
                }
                return
            }
            3 -> {
                val callback = first as ResultConsumer
                val recyclerView = second as Surface
                callback.accept(SurfaceResult(4, recyclerView))
                return
            }
            2 -> {
                val surfaceTextureListener = first as StateCallbackAdapter
                val session = second as CameraCaptureSession
                surfaceTextureListener.delegate.onConfigureFailed(session)
                return
            }
            1 -> {
                val textureView = first as Surface
                val surfaceTexture = second as SurfaceTexture
                // Both objects are released, the Surface first and then the SurfaceTexture.
                textureView.release()
                surfaceTexture.release()
                return
            }
            0 -> {
                val tabLayout = first as androidx.camera.core.impl.j_2
                val tab2 = second as androidx.camera.core.impl.r_2
                tabLayout.b(tab2)
                return
            }
            else -> UserAndCheckoutCallback.a(first as UserAndCheckoutCallback, second as UserCheckoutResponse)
        }
    }
}
