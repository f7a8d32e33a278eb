/*
 * Keeps one event accumulator per key, created on first use from the app context and its
 * identifiers, and adds batches of events to them under the store's lock. addEvents and
 * getEventCount first ask i6.a_2.b whether to skip an object and report any exception through
 * i6.a_2.a, treating that object as holding nothing.
 */
package events.state

import com.facebook.appevents.a_2
import com.facebook.appevents.k_2
import com.facebook.appevents.t_2
import com.facebook.appevents.u_2

class EventStateStore(kind: Int) {

    val stateMap: HashMap<Any?, Any?> = if (kind != 1) HashMap() else HashMap()

    @Synchronized
    fun addEvents(eventsPerKey: t_2) {
        val entries = if (!i6.a_2.b(eventsPerKey)) {
            try {
                eventsPerKey.a.entries
            } catch (e: Throwable) {
                i6.a_2.a(eventsPerKey, e)
                null
            }
        } else {
            null
        }
        // Null entries end the call with nothing added, and events for a key that gets no
        // accumulator are dropped.
        for ((key, events) in entries ?: return) {
            val state = getOrCreateAccumulator(key)
            if (state != null) {
                for (event in events) {
                    state.a(event)
                }
            }
        }
    }

    // A state that the shield reports as failing counts as empty.
    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (value in stateMap.values) {
            val state = value as u_2
            val size = synchronized(state) {
                if (!i6.a_2.b(state)) {
                    try {
                        state.c.size
                    } catch (e: Throwable) {
                        i6.a_2.a(state, e)
                        0
                    }
                } else {
                    0
                }
            }
            count += size
        }
        return count
    }

    /**
     * Returns null and stores nothing when no identifiers can be read for the context; an existing
     * accumulator comes back unchanged.
     */
    @Synchronized
    fun getOrCreateAccumulator(key: a_2): u_2? {

        var state = stateMap[key] as u_2?

        if (state == null) {

            val context = q5.u_2.a()

            val identifiers = com.facebook.internal.a_2.a_3.a(context)

            if (identifiers != null) {
                state = u_2(identifiers, k_2.a_2.a(context))
            }
        }

        if (state == null) {
            return null
        }

        stateMap[key] = state

        return state
    }

    @Synchronized
    fun getKeys(): Set<Any?> {
        return stateMap.keys
    }

    /**
     * Gives NaN when the key or name is absent or the array is null or empty, and otherwise the
     * first element, e.g. [2.5, 1.0] gives 2.5.
     */
    fun getFloatValue(name: String?, key: Any?): Float {
        val hashMap = stateMap
        if (!hashMap.containsKey(key)) return Float.NaN
        return (hashMap[key] as HashMap<*, *>?)?.takeIf { it.containsKey(name) }
            ?.let { (it[name] as FloatArray?)?.takeIf { array -> array.isNotEmpty() }?.get(0) }
            ?: Float.NaN
    }
}
