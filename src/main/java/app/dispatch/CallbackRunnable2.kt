/*
 * Runnable that carries a kind code, a target and an argument, and on run casts both to the types
 * for that kind and performs one deferred step: completing a camera future through a
 * TimedResolver, shutting down a camera runtime's scheduler, reporting a still-capture processing
 * error, submitting a view tree for indexing, posting a record to a login button's UI thread, or
 * forwarding an exception to a quote callback. Kind 2 relies on a CallbackAdapter3 whose own
 * target is the capture request.
 */
package app.dispatch

import cameracore.CameraLog
import cameracore.CameraRuntime
import cameracore.ImageProcessing
import cameracore.LockedExecutor
import cameracore.StillCapture
import codeless.ViewIndexTracker
import com.facebook.login.widget.LoginButton
import com.paypal.pyplcheckout.data.api.callbacks.CryptoCurrencyQuoteCallback
import concurrent.FutureAdapter
import crashshield.CrashGuard
import executors.ExecutorProvider
import futures.FutureChains
import sdk.AuthToken
import sdk.SdkSettings

class CallbackRunnable2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Chains the future of a TimedResolver, built from the controller's current sequence
            // number, into the completer on the default executor.
            0 -> {
                val controller = target as CameraController
                val completer = argument as FutureAdapter.Completer
                val sequence = controller.sequenceNumber()
                FutureChains.propagate(
                    true,
                    FutureAdapter.getFuture(TimedResolver(sequence, controller)),
                    completer,
                    ExecutorProvider.defaultExecutor()
                )
            }
            // Shutdown runs under the executor's lock after an isShutdown check, so a repeated run
            // does not shut it down twice; the completer is set to null even with no scheduler
            // thread, so the future completes either way.
            1 -> {
                val runtime = target as CameraRuntime
                val completer = argument as FutureAdapter.Completer
                if (runtime.schedulerThread != null) {
                    val executor = runtime.cameraExecutor
                    if (executor is LockedExecutor) {
                        synchronized(executor.lock) {
                            if (!executor.delegate.isShutdown) {
                                executor.delegate.shutdown()
                            }
                        }
                    }
                    runtime.schedulerThread.quit()
                }
                completer.set(null)
            }
            // The cast throws unless the adapter is a CallbackAdapter3 whose target is a capture
            // request; the error goes out with code 2 plus the exception's message and cause.
            2 -> {
                val adapter = target as ImageProcessing.ErrorCallback
                val exception = argument as Exception
                val message = exception.message
                val cause = exception.cause
                val request = (adapter as CallbackAdapter3).target as StillCapture.CaptureRequest
                CameraLog.error("ImageCapture", "Processing image failed! $message")
                request.notifyError(2, message, cause)
            }
            // The tree is submitted when the value computed for MD5 over its UTF-8 bytes is null
            // or differs from the tracker's previousDigest, so an unchanged tree is not sent
            // again.
            3 -> {
                val tree = target as String
                val indexer = argument as ViewIndexTracker
                if (!CrashGuard.isObjectCrashing(ViewIndexTracker::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        val digest = com.facebook.internal.g0_2.t("MD5", bytes)
                        val token = AuthToken.Holder.current()
                        if (digest == null || digest != indexer.previousDigest) {
                            indexer.submitIndexingRequest(
                                ViewIndexTracker.RequestFactory.create(tree, token, SdkSettings.applicationId()),
                                digest
                            )
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ViewIndexTracker::class.java, e)
                    }
                }
            }
            // The record is obtained on this thread, then handed to the button's activity UI
            // thread through UiTaskRunnable kind 7.
            4 -> {
                val appId = target as String
                val button = argument as LoginButton
                val record = com.facebook.internal.r_2.h(appId, false)
                button.getActivity().runOnUiThread(UiTaskRunnable(7, button, record))
            }
            else -> {
                CryptoCurrencyQuoteCallback.a(target as CryptoCurrencyQuoteCallback, argument as Exception)
            }
        }
    }
}
