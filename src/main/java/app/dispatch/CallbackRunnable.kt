/*
 * Dispatches deferred actions that need a target and an argument: run() switches on __id, and each
 * helper casts both to the types it expects. Camera device and session events are forwarded to
 * wrapped callbacks, a session close is awaited, state snapshots are delivered, a capture callback
 * is removed from a camera control and click queries are recorded. Two helpers do analytics work
 * behind CrashGuard: an install ping that is sent until one succeeds, and adding an app event,
 * which then either triggers an immediate call or schedules a delayed task.
 */
package app.dispatch

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import cameracompat.DeviceCallbacks
import cameracompat.SessionCallbacks
import com.facebook.FacebookException
import eventutils.GraphPayloads
import futureadapter.FutureHelper
import guard.CrashGuard
import imaging.StateStore
import java.util.concurrent.TimeUnit
import org.json.JSONException
import pending.PendingCallback
import sdk.ApiRequest
import sdk.SdkCore
import session.SessionCloser
import suggestions.ClickRecorder

class CallbackRunnable(val __id: Int, val __target: Any?, val __argument: Any?) : Runnable {
    override fun run() {
        // Ids 0 to 7 are fixed; every other id goes to processQuery, which expects two Strings.
        when (__id) {
            0 -> { removeCaptureCallback(__target, __argument); Unit }
            1 -> { notifySessionClosed(__target, __argument); Unit }
            2 -> { notifyDisconnected(__target, __argument); Unit }
            3 -> { awaitSessionClose(__target, __argument); Unit }
            4 -> { deliverSnapshot(__target, __argument); Unit }
            5 -> { failPendingCallback(__target); Unit }
            6 -> { publishInstall(__target, __argument); Unit }
            7 -> { addEvent(__target, __argument); Unit }
            else -> { processQuery(__target, __argument) }
        }
    }

    private fun processQuery(target: Any?, argument: Any?) {
        val queriedEvent = target as String
        val buttonText = argument as String
        ClickRecorder.attachedViews
        ClickRecorder.Registry.processQuery(queriedEvent, buttonText, FloatArray(0))
    }

    private fun notifyDisconnected(target: Any?, argument: Any?) {
        val adapter = target as DeviceCallbacks.Adapter
        val device = argument as CameraDevice
        adapter.callback.onDisconnected(device)
    }

    private fun awaitSessionClose(target: Any?, argument: Any?) {
        (target as SessionCloser).awaitClose(argument as FutureHelper.Completer<Void>?)
    }

    private fun notifySessionClosed(target: Any?, argument: Any?) {
        val adapter = target as SessionCallbacks.Adapter
        val session = argument as CameraCaptureSession
        adapter.callback.onClosed(session)
    }

    private fun deliverSnapshot(target: Any?, argument: Any?) {
        (target as StateStore.Subscriber).deliver(argument as StateStore.Snapshot)
    }

    private fun failPendingCallback(target: Any?) {
        target as PendingCallback
        throw NullPointerException()
    }

    /**
     * Nothing runs while CrashGuard flags the SDK instance; an Exception inside is logged under
     * Facebook-publish, so only other Throwables reach CrashGuard.
     */
    private fun publishInstall(target: Any?, argument: Any?) {
        val applicationContext = target as Context
        val applicationId = argument as String
        SdkCore.INSTANCE
        val sdk = SdkCore.INSTANCE
        if (!CrashGuard.isObjectCrashing(sdk)) {
            try {
                try {
                    com.facebook.internal.a_2.f
                    val identifiers = com.facebook.internal.a_2.a_3.a(applicationContext)
                    // Mode 0 is Context.MODE_PRIVATE; the file holds one timestamp per application
                    // id, keyed by "ping" plus the id.
                    val preferences = applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                    val pingKey = "ping" + applicationId
                    // 0 is both the default for a missing key and the value the check below reads
                    // as never sent.
                    val lastPing = preferences.getLong(pingKey, 0L)
                    val payload = try {
                        GraphPayloads.typeNames
                        GraphPayloads.build(GraphPayloads.EventType.MOBILE_INSTALL_EVENT, identifiers,
                            com.facebook.appevents.k_2.a_2.a(applicationContext), SdkCore.limitEventUsage(applicationContext),
                            applicationContext)
                    } catch (e: JSONException) {
                        // FacebookException is a RuntimeException, so the catch below logs it and
                        // it never leaves run().
                        throw FacebookException("An error occurred while publishing install.", e)
                    }
                    // Example: application id 123 gives the path 123/activities.
                    val path = String.format("%s/activities", applicationId)
                    ApiRequest.tag
                    val request = ApiRequest.Factory.newPost(null, path, payload, null)
                    // The && short-circuits, so the POST runs only when no ping time is stored
                    // (lastPing 0), and the time is saved only after an error-free response; a
                    // failed send is therefore tried again on a later run, and a recorded one is
                    // never resent.
                    if (lastPing == 0L && request.executeAndWait().error == null) {
                        val editor = preferences.edit()
                        editor.putLong(pingKey, System.currentTimeMillis())
                        editor.apply()
                    }
                } catch (e: Exception) {
                    com.facebook.internal.g0_2.C("Facebook-publish", e)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(sdk, e)
            }
        }
    }

    private fun addEvent(target: Any?, argument: Any?) {
        val accessTokenAppId = target as com.facebook.appevents.a_2
        val appEvent = argument as com.facebook.appevents.d_2
        com.facebook.appevents.i_2.a
        if (!CrashGuard.isObjectCrashing(com.facebook.appevents.i_2::class.java)) {
            try {
                val collection = com.facebook.appevents.i_2.c
                // The event is added while holding the lock of i_2.c; if eventsFor returns null,
                // the event is dropped.
                synchronized(collection) {
                    val events = collection.eventsFor(accessTokenAppId)
                    events?.a(appEvent)
                }
                com.facebook.appevents.m_2.c
                // When m_2.a_2.c() is not EXPLICIT_ONLY and i_2.c holds more than i_2.b entries,
                // i_2.d runs at once with EVENT_THRESHOLD. Otherwise f_3 is scheduled 15 seconds
                // ahead, but only while e is null; e keeps the returned handle, so repeated events
                // do not stack delayed tasks.
                if (com.facebook.appevents.m_2.a_2.c() != com.facebook.appevents.k_2.b_2.EXPLICIT_ONLY
                    && com.facebook.appevents.i_2.c.size() > com.facebook.appevents.i_2.b) {
                    com.facebook.appevents.i_2.d(com.facebook.appevents.p_2.EVENT_THRESHOLD)
                } else if (com.facebook.appevents.i_2.e == null) {
                    com.facebook.appevents.i_2.e = com.facebook.appevents.i_2.d.schedule(com.facebook.appevents.i_2.f_3,
                        15L, TimeUnit.SECONDS)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(com.facebook.appevents.i_2::class.java, e)
            }
        }
    }

    /**
     * The callback is removed from both callbacks and executors, so neither holds it afterwards.
     */
    private fun removeCaptureCallback(target: Any?, argument: Any?) {
        val control = target as CameraControlHandler
        val callback = argument as androidx.camera.core.impl.j_2
        val callbacks = control.captureCallbacks
        callbacks.callbacks.remove(callback)
        callbacks.executors.remove(callback)
    }
}
