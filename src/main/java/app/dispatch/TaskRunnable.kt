/*
 * Runnable that dispatches on kind to one deferred action, casting target and argument to the
 * types that action needs: closing capture sessions, forwarding camera and error callbacks,
 * closing image readers, checking a surface's termination, recording which SDK kit classes are
 * present, writing a preference value, scheduling a repeating indexing timer, and passing results
 * on to listeners and fragments. Each run executes exactly one branch, and any kind not listed
 * goes to the PDF fragment branch at the end.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.DeferrableSurface
import cameracompat.CameraServiceWrapper
import cameracore.CameraLog
import cameracore.ImageProcessing
import cameracore.ImageReaderHandle
import cameracore.StillCapture
import codeless.ViewIndexTracker
import com.paypal.pyplcheckout.data.api.callbacks.CryptoCurrencyQuoteCallback
import com.paypal.pyplcheckout.data.model.pojo.CryptoQuoteResponse
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment
import com.ixravo.ixravo.fragments.Personal.PersonalPdfFragment
import crashshield.CrashGuard
import listeners.Event
import listeners.EventListener
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // The session is dropped from both the open and closing sets under the repository lock
            // before finishing the close, so the repository no longer lists it by the time
            // onClosed runs.
            0 -> {
                val session = target as SynchronizedSession
                val closed = argument as CaptureSession
                val provider = session.repository
                synchronized(provider.lock) {
                    provider.openSessions.remove(session)
                    provider.closingSessions.remove(session)
                }
                session.finishClose(closed)
                // Throws NullPointerException when no state callback is set, before onClosed would
                // be called.
                Objects.requireNonNull(session.stateCallback)
                session.stateCallback.onClosed(closed)
            }
            1 -> {
                val holder = target as CameraServiceWrapper.AvailabilityCallbackWrapper
                val cameraId = argument as String
                holder.callback.onCameraAvailable(cameraId)
            }
            // Closes the new reader and, when argument is not null, the previous one as well.
            2 -> {
                val reader = target as ImageReaderHandle
                val previousReader = argument as ImageReaderHandle?
                reader.safeClose()
                previousReader?.safeClose()
            }
            // Reports error code 4 to the callback, with the capture's string form in the message.
            3 -> {
                val capture = target as StillCapture
                val callback = argument as StillCapture.CaptureCallback
                callback.onError(ImageCaptureException(4, "Not bound to a valid Camera [$capture]", null))
            }
            4 -> {
                val source = target as ImageProcessing.Source
                val attached = argument as androidx.camera.core.impl.t0_2.a_2
                attached.a(source.outer)
            }
            // Blocks on surface.e; if that finishes normally, surface.f is called with counter l
            // decremented and counter k. An Exception from the wait is logged with the stack trace
            // string passed in and rethrown as IllegalArgumentException built while holding
            // surface.a.
            5 -> {
                val surface = target as DeferrableSurface
                val stacktrace = argument as String
                try {
                    surface.e.get()
                    surface.f("Surface terminated", DeferrableSurface.l.decrementAndGet(), DeferrableSurface.k.get())
                } catch (e: Exception) {
                    CameraLog.error(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stacktrace"
                    )
                    synchronized(surface.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.c, surface.b
                            ),
                            e
                        )
                    }
                }
            }
            // The two arrays are parallel: finding class i sets keys[i] in the bundle and bit i in
            // the mask. Example: only Core and Login present gives bitmask 0b11, which is 3.
            7 -> {
                val context = target as Context
                val logger = argument as com.facebook.appevents.m_2
                val bundle = Bundle()
                val classNames = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val keys = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included"
                )
                // One bit per SDK kit class found on the classpath
                var bitmask = 0
                // 0..10 covers all 11 entries of both arrays.
                for (index in 0..10) {
                    try {
                        Class.forName(classNames[index])
                        bundle.putInt(keys[index], 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the mask differs from the stored one, so it fires
                // once per change of kits; a mask of 0 matches the default 0 and logs nothing on
                // first run.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.g("fb_sdk_initialize", bundle)
                }
            }
            8 -> {
                val key = target as String
                val data = argument as String
                // Skipped while CrashGuard marks v_2 as crashing; when flag v_2.d is false,
                // v_2.a.b() runs before the key and data are written to v_2.c.
                if (!CrashGuard.isObjectCrashing(com.facebook.appevents.v_2::class.java)) {
                    try {
                        if (!com.facebook.appevents.v_2.d.get()) {
                            com.facebook.appevents.v_2.a.b()
                        }
                        com.facebook.appevents.v_2.c.edit().putString(key, data).apply()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(com.facebook.appevents.v_2::class.java, e)
                    }
                }
            }
            9 -> {
                val self = target as ViewIndexTracker
                val indexingTask = argument as TimerTask
                if (!CrashGuard.isObjectCrashing(ViewIndexTracker::class.java)) {
                    try {
                        try {
                            // Cancelling the old timer and clearing previousDigest means the next
                            // comparison against previousDigest cannot match a stored value; the
                            // new timer runs the task at once and then every 1000 ms.
                            self.indexingTimer?.cancel()
                            self.previousDigest = null
                            val timer = Timer()
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            self.indexingTimer = timer
                        } catch (e: Exception) {
                            Log.e(ViewIndexTracker.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ViewIndexTracker::class.java, e)
                    }
                }
            }
            10 -> {
                val entry = target as Map.Entry<*, *>
                val result = argument as Event
                // The listener is the map entry's key, not its value.
                val listener = entry.key as EventListener
                listener.onEvent(result)
            }
            11 -> {
                // Forwards the quote response to the callback's static handler.
                CryptoCurrencyQuoteCallback.b(target as CryptoCurrencyQuoteCallback, argument as CryptoQuoteResponse)
            }
            12 -> {
                val fragment = target as SettingBottomFragment
                val options = argument as ArrayList<*>
                // Hands the fragment and the prepared option list to its time-picker handler.
                SettingBottomFragment.onTimePickerLayoutReady(fragment, options)
            }
            else -> {
                // Any other kind, including 6, forwards the bitmap to the PDF fragment's upload
                // handler.
                val fragment = target as PersonalPdfFragment
                val bitmap = argument as Bitmap
                PersonalPdfFragment.forwardUploadBitmap(fragment, bitmap)
            }
        }
    }
}
