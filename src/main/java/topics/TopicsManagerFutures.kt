/*
 * Exposes the topics call as a future: getTopicsAsync starts manager.h in a new coroutine on the
 * main dispatcher and converts the resulting Deferred with n2.b_2.a.
 */
package topics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import qb.d_2
import r2.b_2
import r2.f

abstract class TopicsManagerFutures {
    class Api33Ext4JavaImpl(topicsManager: f) : TopicsManagerFutures() {
        val manager: android.support.v4.media.a_2 = topicsManager

        fun getTopicsAsync(request: r2.a_2): d_2<b_2> {
            return n2.b_2.a(CoroutineScope(Dispatchers.Main).async {
                manager.h(request)
            })
        }
    }
}
