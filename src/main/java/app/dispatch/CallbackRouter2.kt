/*
 * Implements several callback, reader and predicate interfaces in one class, so that a single
 * instance tagged by kind can be handed to different APIs. Most entry points behave the same for
 * every kind, while e and the string response choose a branch from kind. The heaviest path is
 * e(true), which either starts CrashFeature or installs a process-wide uncaught-exception handler
 * and, when the CrashShield check passes, uploads stored crash reports as one request batch. The
 * state it touches sits in shared static fields such as CrashHandler.handler and
 * CrashShieldHelper.enabled, so later calls see what earlier ones set.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.util.JsonReader
import android.util.Log
import com.android.volley.VolleyError
import com.paypal.pyplcheckout.data.api.interfaces.Progression
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor
import com.paypal.pyplcheckout.data.model.DebugConfigManager
import com.ixravo.ixravo.activity.PostDetailActivity
import com.ixravo.ixravo.activity.SplashActivity
import com.ixravo.ixravo.fragments.Personal.PersonalGiftsListFragment
import com.ixravo.ixravo.intefaces.IGiftsCallbacks
import com.ixravo.ixravo.intefaces.IStringCallbacks
import com.ixravo.ixravo.viewmodel.ChatViewModel
import crashfeature.CrashFeature
import crashhandler.CrashHandler
import crashshield.CrashShieldHelper
import defaults.DefaultValue
import eventstore.CursorLoader
import instrument.InstrumentReport
import instrument.ReportFileFilter
import model.ThreadFrameInfo
import network.RequestResult
import parsing.FrameReaders
import predicates.Condition
import sdk.ApiRequest
import sdk.ApiRequestBatch
import sdk.BatchTask
import sdk.DebugConfig
import sdk.DebugFlags
import sdk.ReportCallback
import storage.InstrumentStorage
import supply.ValueSource
import threadcheck.ThreadChecker
import java.io.File
import org.json.JSONException
import org.json.JSONObject

// One object serving several callback interfaces; kind picks the behaviour where a method has more than one.
class CallbackRouter2(val kind: Int) :
    ValueSource,
    com.facebook.internal.m_2.a_2,
    CursorLoader.Transform,
    FrameReaders.ObjectReader,
    Condition,
    SDKInterceptor,
    IStringCallbacks,
    IGiftsCallbacks,
    RequestResult.FailureListener {

    /**
     * Returns one row per transport context that has at least one event: the join with events
     * filters out contexts with none, and distinct collapses the repeats a context with many
     * events would produce. No selection arguments are bound, and each row is mapped by the
     * GeneralCallbackDispatcher passed to readCursor.
     */
    override fun apply(value: Any?): Any? {
        val database = value as SQLiteDatabase
        val format = CursorLoader.defaultFormat
        return CursorLoader.readCursor(
            database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            ),
            GeneralCallbackDispatcher(3)
        ) as List<*>
    }

    /**
     * Reads one JSON object into a ThreadFrameInfo. Unknown keys are skipped, a repeated key keeps
     * its last value, and the three required properties are checked only after endObject, so every
     * missing name is reported in one exception.
     */
    override fun readJson(reader: JsonReader): Any {
        val config = FrameReaders.config
        reader.beginObject()
        var s: String? = null
        var integer: Int? = null
        var list: List<*>? = null
        while (reader.hasNext()) {
            val key = reader.nextName()
            when (key) {
                "frames" -> {
                    list = FrameReaders.readList(reader, ReaderCallbackDispatcher(7))
                    if (list == null) {
                        throw NullPointerException("Null frames")
                    }
                    continue
                }
                "name" -> {
                    s = reader.nextString()
                    if (s == null) {
                        throw NullPointerException("Null name")
                    }
                    continue
                }
                "importance" -> {
                    integer = reader.nextInt()
                    continue
                }
                else -> {
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Collects the names of missing properties, each with a leading space. Example: an object
        // with importance and frames but no name gives " name", and the thrown message reads
        // "Missing required properties: name".
        var missing: String = if (s == null) " name" else ""
        if (integer == null) {
            missing = missing.plus(" importance")
        }
        if (list == null) {
            missing = androidx.biometric.c_2.c(missing, " frames")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(missing))
        }
        // The non-null assertions cannot fail here, because the check above throws whenever any of
        // the three is null.
        return ThreadFrameInfo(s!!, integer!!, list!!)
    }

    override fun e(enabled: Boolean) {
        // Kind 3 starts CrashFeature, and every other kind installs the crash handler and uploads
        // reports; in both branches enabled being false does nothing.
        when (kind) {
            3 -> {
                if (enabled) {
                    val feature = CrashFeature
                    // Skipped when the shield already marks CrashFeature as crashing; a failure in
                    // start is handed to the shield rather than thrown.
                    if (!CrashShieldHelper.isObjectCrashing(CrashFeature::class.java)) {
                        try {
                            CrashFeature.enabled = true
                            CrashFeature.start()
                        } catch (e: Throwable) {
                            CrashShieldHelper.handleThrowable(CrashFeature::class.java, e)
                        }
                    }
                }
                return
            }
            else -> {
                if (enabled) {
                    // Holding the lock makes the check and the install of the default handler one
                    // step, so concurrent calls install at most one CrashHandler.
                    synchronized(CrashHandler.lock) {
                        val debugConfig = DebugConfig
                        if (DebugFlags.isDebugEnabled()) {
                            CrashHandler.instance.enable()
                        }
                        if (CrashHandler.handler != null) {
                            Log.w("h6.c", "Already enabled!")
                        } else {
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            // The previous default handler goes into the new one, which then
                            // replaces it for the whole process; a later call finds handler set
                            // and only logs a warning.
                            val handler = CrashHandler(defaultUncaughtExceptionHandler)
                            CrashHandler.handler = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    val crashShieldManager = com.facebook.internal.m_2.a
                    if (com.facebook.internal.m_2.c(com.facebook.internal.m_2.b_2.CrashShield)) {
                        androidx.navigation.s_2.h = true
                        // Stored reports are uploaded only in debug mode and when g0_2.w() is
                        // false; a missing report directory or a null listFiles result yields no
                        // files.
                        if (DebugFlags.isDebugEnabled() && !com.facebook.internal.g0_2.w()) {
                            val dir: File? = InstrumentStorage.reportDirectory()
                            val files: Array<File>
                            if (dir == null) {
                                files = arrayOf()
                            } else {
                                files = dir.listFiles(ReportFileFilter(0)) ?: arrayOf()
                            }
                            val list = ArrayList<ApiRequest>()
                            for (file in files) {
                                val report = InstrumentReport(file)
                                // Each valid report becomes one request to
                                // "<applicationId>/instruments" whose JSON body carries the report
                                // text under crash_shield; a JSONException drops just that report.
                                if (report.isValid()) {
                                    val jsonObject = JSONObject()
                                    try {
                                        jsonObject.put("crash_shield", report.toString())
                                        val tag = ApiRequest.tag
                                        val s = String.format(
                                            "%s/instruments",
                                            *arrayOf<Any?>(DebugConfig.applicationId())
                                        )
                                        list.add(ApiRequest.Factory.newRequest(null, s, jsonObject, ReportCallback(1, report)))
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // An empty list sends nothing; otherwise all requests go out as one
                            // batch on the DebugConfig executor.
                            if (list.isNotEmpty()) {
                                val batch = ApiRequestBatch(list)
                                val tag = ApiRequest.tag
                                com.facebook.internal.h0_2.c(batch)
                                BatchTask(batch).executeOnExecutor(DebugConfig.executor(), *arrayOf<Void>())
                            }
                        }
                        // Set whenever the CrashShield check passes, whether or not debug mode is
                        // on or any reports were found.
                        CrashShieldHelper.enabled = true
                    }
                    val threadCheckManager = com.facebook.internal.m_2.a
                    if (com.facebook.internal.m_2.c(com.facebook.internal.m_2.b_2.ThreadCheck)) {
                        val threadState = ThreadChecker.state
                    }
                }
                return
            }
        }
    }

    /**
     * Each call builds a fresh DefaultValue rather than returning a cached one.
     */
    override fun get(): Any? {
        return DefaultValue()
    }

    override fun intercept(progression: Progression, listener: SDKInterceptFinishListener) {
        DebugConfigManager.c(progression, listener)
    }

    override fun onErrorResponse(e: VolleyError) {
        ChatViewModel.d(e)
    }

    override fun response(s: String) {
        // Kinds 9 and 10 go to two different PostDetailActivity helpers; every other kind goes to
        // SplashActivity.
        when (kind) {
            9 -> PostDetailActivity.b0(s)
            10 -> PostDetailActivity.G(s)
            else -> SplashActivity.h(s)
        }
    }

    override fun response(list: ArrayList<*>) {
        PersonalGiftsListFragment.g(list)
    }

    /**
     * Negates the input; a null or non-Boolean value makes the cast throw instead of returning.
     */
    override fun test(value: Any?): Boolean {
        return !(value as Boolean)
    }
}
