/*
 * Declares suspending calls for attribution registration and measurement status, which
 * MeasurementManagerImpl serves from the platform MeasurementManager. Each overridden call wraps
 * the callback API in suspendCancellableCoroutine. It passes an executor that runs the callback on
 * the thread that delivers it, and a receiver from asOutcomeReceiver that resumes the coroutine
 * with the result or the error.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

abstract class MeasurementManagerFacade {

    class MeasurementManagerImpl(context: Context) : MeasurementManagerFacade() {

        /**
         * Declared non-null, so construction throws NullPointerException if getSystemService
         * returns null.
         */
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        suspend fun deleteRegistrations(request: androidx.privacysandbox.ads.adservices.measurement.DeletionRequest) {
            suspendCancellableCoroutine<Unit> { buildDeletionRequest() }
        }

        suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
            suspendCancellableCoroutine<Unit> { buildWebSourceRequest() }
        }

        suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
            suspendCancellableCoroutine<Unit> { buildWebTriggerRequest() }
        }

        /**
         * The call suspends until the continuation is resumed through the receiver built by
         * asOutcomeReceiver.
         */
        override suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(
                    uri,
                    Executor { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        /**
         * The input event may be null; the value delivered to the receiver is discarded, so
         * callers only see completion or the thrown error.
         */
        override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(
                    uri,
                    inputEvent,
                    Executor { it.run() },
                    continuation.asOutcomeReceiver(),
                )
            }
        }

        /**
         * Returns the status Int that the manager delivers to the receiver; an error reported by
         * the manager is thrown here instead.
         */
        override suspend fun getMeasurementApiStatus(): Int {
            return suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(
                    Executor { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        companion object {
            // These builders always fail at runtime.
            @JvmStatic
            fun buildDeletionRequest() {
                DeletionRequest.Builder()
                throw NullPointerException()
            }

            @JvmStatic
            fun buildWebSourceRequest() {
                throw NullPointerException()
            }

            @JvmStatic
            fun buildWebTriggerRequest() {
                throw NullPointerException()
            }
        }
    }

    /**
     * Overridden by MeasurementManagerImpl, which forwards the URI to the platform manager.
     */
    abstract suspend fun registerTrigger(uri: Uri)

    abstract suspend fun registerSource(uri: Uri, inputEvent: InputEvent?)

    abstract suspend fun getMeasurementApiStatus(): Int
}
