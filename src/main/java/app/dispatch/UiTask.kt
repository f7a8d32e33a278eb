/*
 * Runs one deferred action chosen by an integer kind against a single captured target. Most
 * branches just forward the target to one call, but two branches are longer. Kind 4 recreates an
 * Activity, trying a reflective relaunch on older API levels and falling back to a plain
 * recreate(). Kind 5 posts device details to an app_indexing_session endpoint and records whether
 * indexing is enabled. Any kind outside 0..11 dismisses a CartBottomFragment.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.os.Bundle
import activitycompat.ActivityRecreation
import activitycompat.AttachTokenTask
import activitycompat.UnregisterCallbacksTask
import appindexing.IndexingSession
import camerasession.CaptureSession
import camerasession.SessionCleanup
import com.paypal.checkout.paymentbutton.PaymentButton
import com.paypal.pyplcheckout.data.api.calls.CompleteStrongCustomerAuthenticationCallback
import com.paypal.pyplcheckout.ui.animation.sequences.CheckoutAnimationSequence
import com.paypal.pyplcheckout.ui.feature.addshipping.ShippingUtils
import com.ixravo.ixravo.bottom_intent.CartBottomFragment
import crashguard.CrashGuard
import deviceutils.DeviceInfo
import futures.FutureAdapter
import pending.DeferredAction
import sdkcore.ApiRequest
import sdkcore.DebugConfig
import shipping.ShippingHandler
import java.util.Locale
import org.json.JSONArray

// Runs one of several deferred single-target actions, selected by [kind].
class UiTask(
    val kind: Int,
    val target: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            11 -> ShippingUtils.a(target as ShippingHandler)

            0 -> (target as DeferredAction).execute()

            1 -> SessionCleanup.release((target as CaptureSession.Listener).session)

            2 -> (target as FutureAdapter.Completer).complete(null)

            3 -> {
                val callback = target as CameraRunner.AvailabilityCallback
                // Opening is attempted only while the runner is still PENDING_OPEN. In any other
                // state this availability signal is ignored.
                if (callback.outer.state == CameraRunner.State.PENDING_OPEN) {
                    callback.outer.tryOpen(false)
                }
            }

            4 -> {
                val activity = target as Activity

                // A finishing activity is not recreated. On API 28 and above recreate() is called
                // directly; below that, the reflective path is tried first.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    var recreated = false
                    if (sdk >= 28) {
                        activity.recreate()
                        recreated = true
                    } else {
                        val isApi27 = sdk == 27
                        val relaunchMethod = ActivityRecreation.relaunchMethod
                        // Reflection-based relaunch; any failure falls back to a plain recreate() below.
                        do {
                            // The do/while(false) runs once and acts as a block that break can
                            // leave. Every break leaves recreated false, which triggers the plain
                            // recreate() at the end. On API 27 the relaunch method must exist, and
                            // below 28 at least one performStop method must have been found.
                            if (isApi27 && relaunchMethod == null) {
                                break
                            }
                            if (ActivityRecreation.performStopMethod == null && ActivityRecreation.performStopLegacyMethod == null) {
                                break
                            }
                            try {
                                // A null token or a null activity thread also ends the attempt
                                // through break.
                                val token = ActivityRecreation.tokenField.get(activity) ?: break
                                val activityThread = ActivityRecreation.threadField.get(activity) ?: break
                                val application = activity.application
                                val callbacks = ActivityRecreation.RecreationCallbacks(activity)
                                // The recreation callbacks are registered on the application
                                // before the relaunch, and the token is attached by a task posted
                                // to the main handler. The unregister task is posted in finally,
                                // so their removal is scheduled even if the relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = ActivityRecreation.mainHandler
                                try {
                                    handler.post(AttachTokenTask(callbacks, token))
                                    try {
                                        // Only API 27 invokes the reflected relaunch method. Lower
                                        // levels call recreate() while the callbacks are
                                        // registered.
                                        if (isApi27) {
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(UnregisterCallbacksTask(application, callbacks))
                                    }
                                    // recreated becomes true only when neither the post nor the
                                    // relaunch threw. A Throwable from either is swallowed, which
                                    // leads to the fallback.
                                    recreated = true
                                } catch (re: Throwable) {
                                    // Relaunch failed; handled by the fallback below.
                                }
                            } catch (re: Throwable) {
                                // Reflection unavailable; handled by the fallback below.
                            }
                        } while (false)
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }

            5 -> {
                val appId = target as String
                // The whole branch is skipped while CrashGuard blocks IndexingSession. Any
                // Throwable later in the branch goes to CrashGuard.handle.
                if (CrashGuard.isBlocked(IndexingSession::class.java)) {
                    return
                }

                try {
                    val bundle = Bundle()
                    val appContext = DebugConfig.applicationContext()
                    val appInfo = com.facebook.internal.a_2.a_3.a(appContext)
                    // extinfo is a five-element JSON array in a fixed order: device model,
                    // appInfo.a() or an empty string, the literal "0", an emulator flag of "1" or
                    // "0", and language_country. For example, a non-emulator device with an
                    // English US locale gives an array ending in "0", "0", "en_US".
                    val propsJson = JSONArray()
                    propsJson.put(Build.MODEL ?: "")
                    if (appInfo != null && appInfo.a() != null) {
                        propsJson.put(appInfo.a())
                    } else {
                        propsJson.put("")
                    }
                    propsJson.put("0")
                    propsJson.put(if (DeviceInfo.isEmulator()) "1" else "0")
                    // If reading the configuration locale throws or returns null,
                    // Locale.getDefault() is used instead.
                    val locale = try {
                        DebugConfig.applicationContext().resources.configuration.locale
                    } catch (e: Exception) {
                        null
                    } ?: Locale.getDefault()
                    propsJson.put(locale.language + "_" + locale.country)
                    val extinfo = propsJson.toString()
                    bundle.putString("device_session_id", IndexingSession.deviceSessionId())
                    bundle.putString("extinfo", extinfo)
                    // For an appId of 123, the request is posted to 123/app_indexing_session.
                    val endpoint = String.format(Locale.US, "%s/app_indexing_session", appId)
                    val jsonRe = ApiRequest.Factory.newPost(endpoint, bundle, null).execute().json
                    val enabled = IndexingSession.indexingEnabled
                    // Indexing is enabled only when a JSON body came back with
                    // is_app_indexing_enabled set to true. A missing body or a missing key yields
                    // false.
                    enabled.set(jsonRe != null && jsonRe.optBoolean("is_app_indexing_enabled", false))
                    // When indexing is disabled, indexingState is cleared. When it is enabled, the
                    // indexer is started only if one is already set.
                    if (!enabled.get()) {
                        IndexingSession.indexingState = null
                    } else {
                        val indexer = IndexingSession.indexer
                        if (indexer != null) {
                            indexer.start()
                        }
                    }
                    // requestPending is cleared only after the request completes. If anything
                    // above throws, it keeps its previous value.
                    IndexingSession.requestPending = false
                } catch (t: Throwable) {
                    CrashGuard.handle(IndexingSession::class.java, t)
                }
            }

            6 -> {
                val method = target as com.facebook.internal.r_2.b_2
                method.a()
            }

            7 -> {
                val vm = target as com.facebook.login.j_2
                vm.j()
            }

            8 -> {
                val btn = target as PaymentButton
                PaymentButton.b(btn)
            }

            9 -> {
                val tag = target as CompleteStrongCustomerAuthenticationCallback
                CompleteStrongCustomerAuthenticationCallback.b(tag)
            }

            10 -> {
                val seq = target as CheckoutAnimationSequence
                CheckoutAnimationSequence.d(seq)
            }

            else -> CartBottomFragment.dismissSafely(target as CartBottomFragment)
        }
    }
}
