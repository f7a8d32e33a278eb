/*
 * Dispatches one deferred callback chosen by an integer kind. It casts the two captured values to
 * the types that branch expects and then calls the matching listener, adapter, provider or helper.
 * Each run takes exactly one branch, and any kind outside 0..14 goes to
 * PersonalMeFragment.onResponse. If a kind is paired with the wrong values, the first cast in that
 * branch throws ClassCastException. Several branches check CrashGuard first and pass any Throwable
 * to CrashGuard.handle instead of letting it leave run().
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import abtinfo.ExperimentInfo
import billing.PurchaseClient
import callbacks.RequestClient
import cameracore.ImageCapturer
import cameracore.ImageQueue
import camerasession.callbacks.StateCallbackAdapter
import campaigns.ExperimentPayload
import com.google.firebase.abt.AbtException
import com.ixravo.ixravo.activity.SplashActivity
import com.ixravo.ixravo.fragments.Personal.PersonalMeFragment
import components.DeferredProvider
import concurrent.ScheduledTaskFuture
import crashguard.CrashGuard
import deferred.ValueProvider
import imagecapture.CallbackHolder
import imagecapture.ResultCallback
import inappmessaging.ExperimentActivator
import inappmessaging.MessageStream
import logs.Logging
import sdkcore.RequestBatch
import java.util.Date
import java.util.Objects

// Runs one of several small deferred callbacks, selected by [kind], on two captured values.
class CallbackTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = first as CaptureCallbacks.ResultDispatcher
                val result = second as TotalCaptureResult
                // Listeners whose onResult returns true are collected here and removed only after
                // the loop. Removing them from the set during iteration would throw
                // ConcurrentModificationException.
                val completed = HashSet<CaptureCallbacks.ResultListener>()
                // The cast does not copy the set, so the removal below changes
                // dispatcher.listeners itself.
                @Suppress("UNCHECKED_CAST")
                val listeners = dispatcher.listeners as HashSet<CaptureCallbacks.ResultListener>
                for (listener in listeners) {
                    if (listener.onResult(result)) {
                        completed.add(listener)
                    }
                }
                // When no listener returns true, the set is left untouched. For example, three
                // listeners that all return false stay registered for the next result.
                if (!completed.isEmpty()) {
                    listeners.removeAll(completed)
                }
            }
            1 -> {
                val adapter = first as StateCallbackAdapter
                val session = second as CameraCaptureSession
                // The ready session is passed unchanged to the wrapped delegate.
                adapter.delegate.onReady(session)
            }
            2 -> {
                val queue = first as ImageQueue
                val listener = second as androidx.camera.core.impl.t0_2.a_2
                listener.a(queue)
            }
            3 -> {
                first as ResultCallback
                // This path never completes normally.
                throw NullPointerException()
            }
            4 -> {
                val holder = first as CallbackHolder
                val result = second as ImageCapturer.SaveResult?
                val saveCallback = holder.saveCallback()
                // The save callback and the result must both be non-null, or a
                // NullPointerException is thrown before onSaved runs. The result is only checked
                // and is not passed on.
                Objects.requireNonNull(saveCallback)
                Objects.requireNonNull(result)
                saveCallback.onSaved()
            }
            5 -> {
                val registry = first as androidx.camera.core.impl.y_2
                val entry = second as androidx.camera.core.impl.x_2
                // All reads and writes of c, d and e happen while holding the lock on registry.a.
                // When removing this entry leaves c empty, e.a(null) runs first and only then are
                // e and d cleared, so the call still reaches the current e.
                synchronized(registry.a) {
                    registry.c.remove(entry)
                    if (registry.c.isEmpty()) {
                        registry.e.a(null)
                        registry.e = null
                        registry.d = null
                    }
                }
            }
            6 -> (first as RequestBatch.ProgressCallback).onProgress()
            7 -> {
                val accessTokenAppId = first as com.facebook.appevents.a_2
                val appEvents = second as com.facebook.appevents.u_2
                // While CrashGuard blocks class i_2 the call is skipped. Otherwise any Throwable
                // from j_2.a goes to CrashGuard.handle and is not rethrown.
                if (!CrashGuard.isBlocked(com.facebook.appevents.i_2::class.java)) {
                    try {
                        com.facebook.appevents.j_2.a(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        CrashGuard.handle(com.facebook.appevents.i_2::class.java, e)
                    }
                }
            }
            8 -> {
                val client = first as PurchaseClient
                val queryPurchaseHistoryRunnable = second as Runnable
                if (!CrashGuard.isBlocked(PurchaseClient::class.java)) {
                    try {
                        // pendingIds is copied into a new ArrayList, so the list given to
                        // queryHistory does not change if the client's own collection changes
                        // later.
                        client.queryHistory(ArrayList(client.pendingIds), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        CrashGuard.handle(PurchaseClient::class.java, e)
                    }
                }
            }
            9 -> {
                val provider = first as DeferredProvider
                val value = second as ValueProvider
                // Any delegate other than EMPTY_PROVIDER means a value was already provided. A
                // second call therefore throws before any state is changed.
                if (provider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing the pending handler and setting the delegate happen in one
                // block synchronized on the provider. handle() is called only after that lock is
                // released.
                val handler = synchronized(provider) {
                    val pending = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = value
                    pending
                }
                handler.handle(value)
            }
            10 -> {
                val task = first as Runnable
                val completer = second as ScheduledTaskFuture.Completer
                // Only failure is reported here. An Exception from the task fails the outer
                // future, while a normal return leaves the completer untouched.
                try {
                    task.run()
                } catch (e: Exception) {
                    (completer as ScheduledTaskFuture.CompleterImpl).outer.fail(e)
                }
            }
            11 -> (first as RequestClient.Listener).onError(second as String?)
            12 -> {
                val activator = first as ExperimentActivator
                val payload = second as ExperimentPayload
                try {
                    Logging.info("Updating active experiment: " + payload.toString())
                    // The payload's start time in milliseconds is wrapped in a Date. The trigger
                    // timeout and time-to-live are passed on as raw millisecond values.
                    activator.experimentRegistry.setActive(
                        ExperimentInfo(
                            payload.experimentId(),
                            payload.variantId(),
                            payload.triggerEventName(),
                            Date(payload.startTimeMillis()),
                            payload.triggerTimeoutMillis(),
                            payload.timeToLiveMillis()
                        )
                    )
                } catch (e: AbtException) {
                    // An AbtException is only logged with its message. The experiment stays unset
                    // and run() returns normally.
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }
            13 -> {
                first as MessageStream.Listener
                // This path never completes normally.
                throw NullPointerException()
            }
            14 -> {
                val activity = first as SplashActivity
                val now = second as String?
                SplashActivity.completeSessionStart(activity, now)
            }
            else -> PersonalMeFragment.onResponse(first as PersonalMeFragment, second as String?)
        }
    }
}
