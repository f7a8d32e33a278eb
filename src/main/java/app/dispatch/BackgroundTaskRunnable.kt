/*
 * Runs one deferred job chosen by kind, casting target and payload to the types that job expects
 * and returning once it finishes. Kinds 0 to 3 and 6 to 10 do their work inline, from closing a
 * work tracker and relaying camera and request callbacks to requeueing failed events, applying
 * thread settings and forcing a high-priority upload behind a latch. Kinds 11 to 13, and every
 * other value, pass the pair to static helpers. When a kind's arguments have the wrong types, its
 * casts fail with ClassCastException before that job's own work starts.
 */
package app.dispatch

import android.database.SQLException
import android.graphics.drawable.AnimatedVectorDrawable
import android.hardware.camera2.CameraCaptureSession
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import android.view.Surface
import arrays.ArraySearch
import callbacks.Receiver
import camera.SessionCallbacks
import capture.CaptureUseCase
import capture.PendingSurface
import capture.SurfaceResult
import com.paypal.pyplcheckout.data.api.callbacks.UpdateOrderCallback
import com.paypal.pyplcheckout.ui.animation.sequences.CheckoutAnimationSequence
import com.paypal.pyplcheckout.ui.animation.sequences.`CheckoutAnimationSequence$cycleIV$animatedCallBack$1`
import com.ixravo.ixravo.activity.DeliveryActivity
import com.ixravo.ixravo.adapter.AdapterCross
import com.ixravo.ixravo.adapter.Personal.PersonalDocumentItemAdapter
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel
import concurrency.ManagedExecutor
import concurrency.ThreadSettings
import delivery.DeliveryRuntime
import delivery.TransportHandle
import eventfilter.EventDeduplicator
import logging.LogTags
import reporting.ReportSender
import sdk.ApiRequest
import sdk.ApiRequestBatch
import sdk.ApiResponse
import transport.SendPriority
import java.util.concurrent.CountDownLatch

// Runs one of several deferred tasks; kind selects which, target and payload are its arguments.
class BackgroundTaskRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        val taskKind = kind
        val data = payload
        val subject = target
        // Each branch returns after its job, so no branch falls through, and a kind not listed
        // reaches the else branch.
        when (taskKind) {
            0 -> {
                val processor = subject as WorkProcessor
                val list = data as List<*>
                val tracker = processor.tracker
                // finish() sits in finally, so the tracker is closed even when handle throws; the
                // exception still propagates afterwards.
                try {
                    processor.handle(list)
                } finally {
                    tracker.finish()
                }
                return
            }
            1 -> {
                val adapter = subject as SessionCallbacks.Adapter
                val session = data as CameraCaptureSession
                adapter.callback.onActive(session)
                return
            }
            2 -> {
                val listener = subject as CaptureUseCase.SurfaceListener
                val request = data as PendingSurface
                val defaults = CaptureUseCase.defaults
                listener.onSurface(request)
                return
            }
            3 -> {
                val receiver = subject as Receiver
                val surface = data as Surface
                receiver.accept(SurfaceResult(3, surface))
                return
            }
            6 -> {
                val list = subject as ArrayList<*>
                val batch = data as ApiRequestBatch
                // Per-request callbacks run first, each given the response paired with it, and the
                // batch-level callbacks run only after all of them; a pair whose second is not an
                // ApiResponse stops the loop with a cast failure.
                for (pair in list as ArrayList<Pair<*, *>>) {
                    val first = pair.first as ApiRequest.Callback
                    val second = pair.second
                    first.onCompleted(second as ApiResponse)
                }
                for (callback in batch.callbacks as ArrayList<ApiRequestBatch.Callback>) {
                    callback.onBatchCompleted(batch)
                }
                return
            }
            7 -> {
                val integer = subject as Int
                val list = data as List<*>
                // Requeueing happens only for a code that is in retryCodes and not in
                // excludedCodes; any other code leaves the pending list and the counter untouched.
                if (!ArraySearch.contains(EventDeduplicator.excludedCodes, integer) && ArraySearch.contains(EventDeduplicator.retryCodes, integer)) {
                    // Example: with retryCount at 4, the list is put back and the count becomes 5;
                    // the next retryable failure then drops every pending event and resets the
                    // count to 0 instead of requeueing.
                    if (EventDeduplicator.retryCount >= 5) {
                        EventDeduplicator.pendingEvents().clear()
                        EventDeduplicator.retryCount = 0
                    } else {
                        // Index 0 puts the failed events ahead of those queued since, keeping
                        // their own order at the head.
                        EventDeduplicator.pendingEvents().addAll(0, list as Collection<Nothing>)
                        EventDeduplicator.retryCount++
                    }
                }
                return
            }
            8 -> {
                val settings = subject as ThreadSettings
                val runnable = data as Runnable
                // Priority and StrictMode policy are applied to the calling thread before the task
                // runs, so the task sees both; a null policy leaves the thread's current policy in
                // place.
                android.os.Process.setThreadPriority(settings.priority)
                val policy: StrictMode.ThreadPolicy? = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
                return
            }
            9 -> {
                val runnable = subject as Runnable
                val completion = data as ManagedExecutor.Completion
                try {
                    // On success the branch returns here; on an exception the completion's owner
                    // is told first, and then the same exception is rethrown to the caller.
                    runnable.run()
                    return
                } catch (e: Exception) {
                    (completion as ManagedExecutor.TaskCompletion).owner.failWith(e)
                    throw e
                }
            }
            10 -> {
                val sender = subject as ReportSender
                val latch = data as CountDownLatch
                try {
                    val transport = sender.transport
                    val priority = SendPriority.HIGHEST
                    // Only a TransportHandle exposes the context needed to force the upload; any
                    // other transport is logged at warning level (5 is Log.WARN) when that tag
                    // allows it, and nothing is sent.
                    if (transport is TransportHandle) {
                        val context = transport.context.withPriority(priority)
                        DeliveryRuntime.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = LogTags.tagFor("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                }
                // Reached after an upload, after the warning path or after a swallowed
                // SQLException, so in those cases the thread waiting on the latch is released.
                latch.countDown()
                return
            }
            11 -> {
                // Kinds 11 to 13 pass the cast target and payload straight to static helpers.
                UpdateOrderCallback.a(subject as UpdateOrderCallback, data as String)
                return
            }
            12 -> {
                CheckoutAnimationSequence.f(
                    subject as AnimatedVectorDrawable,
                    data as `CheckoutAnimationSequence$cycleIV$animatedCallBack$1`
                )
                return
            }
            13 -> {
                DeliveryActivity.T(subject as DeliveryActivity, data as String)
                return
            }
            else -> {
                // Every kind not matched above, including 4, 5 and anything over 13, is sent here,
                // so both casts must hold for those values.
                PersonalDocumentItemAdapter.j(subject as AdapterCross, data as ReffDocumentLegalModel)
                return
            }
        }
    }
}
