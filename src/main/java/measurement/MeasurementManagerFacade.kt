package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import cb.a2_2
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import measurement.a_2
import measurement.d_2
import measurement.e_2

abstract class MeasurementManagerFacade {

    class MeasurementManagerImpl(context: Context) : MeasurementManagerFacade() {

        /**
         * The property is non-null, so construction throws if the system returns no
         * MeasurementManager.
         */
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        suspend fun deleteRegistrations(request: a_2) {
            suspendCancellableCoroutine<Unit> { buildDeletionRequest() }
        }

        suspend fun registerWebSource(request: d_2) {
            suspendCancellableCoroutine<Unit> { buildWebSourceRequest() }
        }

        suspend fun registerWebTrigger(request: e_2) {
            suspendCancellableCoroutine<Unit> { buildWebTriggerRequest() }
        }

        /**
         * The call suspends until the continuation is resumed through the receiver built by
         * a2_2.g.
         */
        override suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(
                    uri,
                    Executor { it.run() },
                    a2_2.g(continuation)
                )
            }
        }

        override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(
                    uri,
                    inputEvent,
                    Executor { it.run() },
                    a2_2.g(continuation),
                )
            }
        }

        override suspend fun getMeasurementApiStatus(): Int {
            // The status comes back as the Int that resumes the continuation.
            return suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(
                    Executor { it.run() },
                    a2_2.g(continuation)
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

    abstract suspend fun registerTrigger(uri: Uri)

    abstract suspend fun registerSource(uri: Uri, inputEvent: InputEvent?)

    abstract suspend fun getMeasurementApiStatus(): Int
}
