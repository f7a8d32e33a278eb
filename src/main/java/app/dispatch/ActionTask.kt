/*
 * Runs one of five task bodies chosen by `kind` when executed, casting the three untyped
 * constructor values to the types that body needs. Kind 0 registers a capture callback together
 * with its executor, and kind 1 swaps one LiveData observer for another. Kind 2 reloads cached
 * Facebook app settings and gatekeepers, rewrites both preference stores and records the load
 * state. Kind 3 completes a login request, and every other kind hands a contact request to
 * ChatViewModel. A mismatch between `kind` and the supplied values shows up as a
 * ClassCastException inside run().
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData

import com.facebook.FacebookException
import com.ixravo.ixravo.intefaces.Live.IContact
import com.ixravo.ixravo.model.Users.ContactrRequst
import com.ixravo.ixravo.viewmodel.ChatViewModel

import java.util.concurrent.Executor

import org.json.JSONException
import org.json.JSONObject

// One task object for many call sites; `kind` selects which body runs.
class ActionTask(
        val kind:  Int ,
        val owner:  Any? ,
        val extra:  Any? ,
        val payload:  Any? ) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The callback is added to `a` and mapped to its executor in `b` in the same step,
                // so looking up in `b` any callback added here finds the executor it was
                // registered with.
                val control = owner as r.p_2
                val executor: Executor = extra as Executor
                val captureCallback = payload as androidx.camera.core.impl.j_2
                val callbacks = control.x_3
                callbacks.a.add(captureCallback)
                callbacks.b.put(captureCallback, executor)
            }

            1 -> {
                val observable = owner as androidx.camera.core.impl.w0
                val oldObserver = extra as androidx.camera.core.impl.w0.a_2?
                val newObserver = payload as androidx.camera.core.impl.w0.a_2
                val liveData: LiveData<Any?> = observable.a as LiveData<Any?>
                // The previous observer is detached before the new one is attached. observeForever
                // keeps an observer active without a lifecycle owner, so skipping the removal
                // would leave both observers receiving updates. LiveData requires both calls to
                // run on the main thread.
                if (oldObserver != null) {
                    liveData.removeObserver(oldObserver)
                }
                liveData.observeForever(newObserver)
            }

            2 -> {
                val context: Context = owner as Context
                val key: String = extra as String
                val applicationId: String = payload as String
                var fetchedAppSettings: com.facebook.internal.q_2? = null
                val applicationSettings = com.facebook.internal.r_2.a
                // Cached settings are read before this store is overwritten below, so
                // fetchedAppSettings reflects the JSON saved earlier, not the freshly built
                // parameters.
                val sharedPrefs: SharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS",
                        Context.MODE_PRIVATE
                )
                val settingsJSONString = sharedPrefs.getString(key, null)
                if (!com.facebook.internal.g0_2.y(settingsJSONString)) {
                    var settingsJSON: JSONObject? = null
                    try {
                        settingsJSON = JSONObject(settingsJSONString
                                ?: error("Required value was null."))
                    } catch (je: JSONException) {
                        com.facebook.internal.g0_2.C(
                                "FacebookSDK",
                            je
                        )
                    }
                    if (settingsJSON != null) {
                        fetchedAppSettings = com.facebook.internal.r_2.e(applicationId, settingsJSON)
                    }
                }
                val appSettingsParams = com.facebook.internal.r_2.a()
                com.facebook.internal.r_2.e(applicationId, appSettingsParams)
                // The fresh parameters replace the cached string under the same key, whether or
                // not the cached one parsed.
                sharedPrefs.edit()
                        .putString(key, appSettingsParams.toString())
                        .apply()
                // r_2.g is set once the first non-empty error message is logged, so while it stays
                // true later runs skip this warning.
                if (fetchedAppSettings != null && !com.facebook.internal.r_2.g) {
                    val errorMessage: String? = fetchedAppSettings.l
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        com.facebook.internal.r_2.g = true
                        Log.w(com.facebook.internal.r_2.b, errorMessage)
                    }
                }

                val gatekeeper = com.facebook.internal.p_2.a()

                val context2 = q5.u_2.a()
                // The preference key is built from the format string and applicationId, so each
                // application ID gets its own gatekeeper entry in the APP_GATEKEEPERS store.
                val dataString = androidx.appcompat.widget.d_2.c(arrayOf<Any>(applicationId), 1,
                        "com.facebook.internal.APP_GATEKEEPERS.%s", "java.lang.String.format(format, *args)"
                )
                context2.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                        .putString(
                                dataString,
                            gatekeeper.toString()
                        )
                        .apply()
                com.facebook.internal.p_2.d(applicationId, gatekeeper)

                val appContext: Context = q5.u_2.a()
                val eventsAppId = q5.u_2.b()
                // Event logging is registered only when n0_2.c() is true and the context is an
                // Application; any other context only produces the warning.
                if (q5.n0_2.c()
                ) {
                    if (appContext is Application) {
                        com.facebook.appevents.m_2.a_2.b(
                                appContext,
                            eventsAppId
                        )
                    } else {
                        Log.w(
                                y5.g_2.b,
                            "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context."
                        )
                    }
                }

                // The load state becomes SUCCESS only if r_2.d holds an entry for applicationId at
                // this point; otherwise it becomes ERROR.
                com.facebook.internal.r_2.e.set(if (com.facebook.internal.r_2.d.containsKey(applicationId)) com.facebook.internal.r_2.a_2.SUCCESS
                else com.facebook.internal.r_2.a_2.ERROR
                )

                applicationSettings.g()

            }
            3 -> {
                val loginClient = owner as com.facebook.login.b_2
                val pendingRequest = extra as com.facebook.login.s_2.d_2
                val extras = payload as Bundle
                // o receives either the extras or the exception, never both. A FacebookException
                // from j or from the first o call turns into the failure call, while any other
                // exception propagates out of run().
                try {
                    loginClient.j(extras, pendingRequest)
                    loginClient.o(pendingRequest, extras, null)
                } catch (ex: FacebookException) {
                    loginClient.o(pendingRequest, null, ex)
                }
            }

            else -> {
                // Any kind other than 0 to 3 takes this branch.
                val viewModel = owner as ChatViewModel
                val request = extra as ContactrRequst
                val callback = payload as IContact
                ChatViewModel.runContactRequest(viewModel, request, callback)
            }
        }
    }
}
