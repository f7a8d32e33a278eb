/*
 * Dispatches deferred actions that take a target and an argument: run() switches on __id, and each
 * branch casts both to the types it needs. Most branches drive camera work: releasing a camera
 * according to its state, forwarding an unavailability event, passing one image through a
 * processing pipeline, cancelling a reader's pending future and offering a runnable to a queue.
 * The rest forward to payment approval, a post-detail activity, a pending action and login
 * heartbeat logging. Ids 0 to 10 are fixed, and any other id expects an activity and a list.
 */
package app.dispatch

import android.os.Bundle
import android.util.Size
import cameracompat.CameraManagerWrapper
import checks.Conditions
import com.paypal.pyplcheckout.data.api.callbacks.ApprovePaymentCallback
import com.paypal.pyplcheckout.data.model.pojo.ApprovePaymentResponse
import com.ixravo.ixravo.activity.PostDetailActivity
import executors.ExecutorProvider
import futureadapter.FutureHelper
import futures.FutureUtils
import guard.CrashGuard
import imaging.CameraLog
import imaging.ImageFrame
import imaging.ImageReaderProcessor
import imaging.ProcessorPipeline
import imaging.SettableImage
import imaging.SingleImageBundle
import java.util.Collections
import pending.PendingOperation
import sdk.PendingAction

class MultiTaskRunnable(val __id: Int, val __target: Any?, val __argument: Any?) : Runnable {
    override fun run() {
        when (__id) {
            0 -> { release(__target, __argument); Unit }
            1 -> { notifyCameraUnavailable(__target, __argument); Unit }
            2 -> { processImage(__target, __argument); Unit }
            3 -> { cancelPending(__target, __argument); Unit }
            4 -> { failPendingOperation(__target); Unit }
            5 -> { failWithTarget(__target); Unit }
            6 -> { enqueue(__target, __argument); Unit }
            7 -> { runAction(__target, __argument); Unit }
            8 -> { notifySuccess(__target); Unit }
            9 -> { logHeartbeat(__target, __argument); Unit }
            10 -> { ApprovePaymentCallback.a(__target as ApprovePaymentCallback, __argument as ApprovePaymentResponse); Unit }
            else -> {
                PostDetailActivity.onProductVideoListReady(__target as PostDetailActivity, __argument as ArrayList<*>)
            }
        }
    }

    /**
     * The release future is created once and reused by later calls; a camera that is already
     * RELEASED gets an immediately completed future instead of a new resolver.
     */
    private fun release(target: Any?, argument: Any?) {
        val camera = target as CameraImpl
        val completer = argument as FutureHelper.Completer<Void>?
        if (camera.releaseFuture == null) {
            if (camera.state != CameraImpl.CameraState.RELEASED) {
                camera.releaseFuture = FutureHelper.getFuture(CameraResolver(camera, 1))
            } else {
                camera.releaseFuture = FutureUtils.immediate(null)
            }
        }
        val releaseFuture = camera.releaseFuture
        when (camera.state) {
            // No device may exist in these states, so the release completes at once after entering
            // RELEASING; requireState enforces both conditions.
            CameraImpl.CameraState.INITIALIZED, CameraImpl.CameraState.PENDING_OPEN -> {
                Conditions.requireState(null, camera.cameraDevice == null)
                camera.setState(CameraImpl.CameraState.RELEASING)
                Conditions.requireState(null, camera.isReadyToRelease())
                camera.finishRelease()
            }
            CameraImpl.CameraState.CLOSING, CameraImpl.CameraState.OPENING,
            CameraImpl.CameraState.REOPENING, CameraImpl.CameraState.RELEASING -> {
                // Release finishes here only if cancelReopen() succeeded; otherwise only the state
                // moves to RELEASING.
                val reopenCancelled = camera.stateCallback.cancelReopen()
                camera.setState(CameraImpl.CameraState.RELEASING)
                if (reopenCancelled) {
                    Conditions.requireState(null, camera.isReadyToRelease())
                    camera.finishRelease()
                }
            }
            // An open device is closed after entering RELEASING; finishRelease() is not called in
            // this branch.
            CameraImpl.CameraState.OPENED -> {
                camera.setState(CameraImpl.CameraState.RELEASING)
                camera.closeCamera()
            }
            else -> camera.debugLog("release() ignored due to being in state: " + camera.state, null)
        }
        // Runs in every branch, the ignored one included, and links the caller's completer (which
        // may be null) to the shared release future on the direct executor.
        FutureUtils.propagate(true, releaseFuture, completer, ExecutorProvider.direct())
    }

    private fun notifyCameraUnavailable(target: Any?, argument: Any?) {
        val wrapper = target as CameraManagerWrapper.AvailabilityAdapter
        val cameraId = argument as String
        wrapper.callback.onCameraUnavailable(cameraId)
    }

    private fun processImage(target: Any?, argument: Any?) {
        val pipeline = target as ProcessorPipeline
        val image = argument as ImageFrame
        // The closed flag is read under the lock, but the image is processed outside it.
        val closed = synchronized(pipeline.lock) { pipeline.closed }
        if (!closed) {
            val size = Size(image.width, image.height)
            // The first key of the tag bundle and its Int value become the new bundle's tag; an
            // empty bundle throws NoSuchElementException, and a non-Int value throws
            // ClassCastException.
            val key = pipeline.sourceInfo.tagBundle().keys().iterator().next() as String
            val tag = pipeline.sourceInfo.tagBundle().get(key) as Int
            val settableImage = SettableImage(image, size, pipeline.sourceInfo)
            // sourceInfo is consumed here and must be set again before the next image is
            // processed.
            pipeline.sourceInfo = null
            val bundle = SingleImageBundle(Collections.singletonList(tag), key)
            bundle.addImage(settableImage)
            try {
                // Processor failures are only logged, so the reset below still runs.
                pipeline.processor.process(bundle)
            } catch (e: Exception) {
                CameraLog.error("CaptureProcessorPipeline", "Post processing image failed! " + e.message)
            }
        }
        // processing is reset on every path, whether the pipeline was closed, failed or succeeded,
        // and checkClose() runs after the lock is released.
        synchronized(pipeline.lock) {
            pipeline.processing = false
        }
        pipeline.checkClose()
    }

    /**
     * Cancelling the pending future and resetting the image bundle happen in one locked step; the
     * completer, when present, is set afterwards outside the lock.
     */
    private fun cancelPending(target: Any?, argument: Any?) {
        val processor = target as ImageReaderProcessor
        val completer = argument as FutureHelper.Completer<Void>?
        synchronized(processor.lock) {
            if (!processor.pendingFuture.isDone) {
                processor.pendingFuture.cancel(true)
            }
            processor.imageBundle.reset()
        }
        completer?.set(null)
    }

    private fun failPendingOperation(target: Any?) {
        target as PendingOperation
        throw NullPointerException()
    }

    private fun failWithTarget(target: Any?) {
        androidx.appcompat.widget.y0_2.h(target)
        throw NullPointerException()
    }

    private fun enqueue(target: Any?, argument: Any?) {
        val queue = target as androidx.lifecycle.e_2
        val runnable = argument as Runnable
        // If offer() returns false, check throws IllegalStateException with this message, and a()
        // is then skipped.
        check(queue.d.offer(runnable)) { "cannot enqueue any more runnables" }
        queue.a()
    }

    private fun runAction(target: Any?, argument: Any?) {
        val action = target as PendingAction
        androidx.appcompat.widget.y0_2.h(argument)
        action.execute()
    }

    private fun notifySuccess(target: Any?) {
        val callback = target as com.facebook.internal.r_2.b_2
        com.facebook.internal.r_2.a
        callback.onSuccess()
    }

    /**
     * Skipped while CrashGuard flags the logger class; any Throwable from logging the bundle as
     * fb_mobile_login_heartbeat goes to CrashGuard.handleThrowable.
     */
    private fun logHeartbeat(target: Any?, argument: Any?) {
        val logger = target as com.facebook.login.w_2
        val bundle = argument as Bundle
        com.facebook.login.w_2.d
        if (!CrashGuard.isObjectCrashing(com.facebook.login.w_2::class.java)) {
            try {
                logger.b.a(bundle, "fb_mobile_login_heartbeat")
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(com.facebook.login.w_2::class.java, e)
            }
        }
    }
}
