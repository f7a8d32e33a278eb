package app.dispatch

import android.util.Size
import records.TimedItem
import registry.Entries

/**
 * Comparator whose ordering is picked by [__id]: sizes by area, timed items by timestamp
 * (newest first, missing timestamps first), or entries by name.
 */
class MultiComparator(val __id: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (__id) {
        0 -> {
            val first = a as Size; val second = b as Size
            // Area is computed in Long so large sizes can't overflow Int. For example, 50000×50000
            // is 2,500,000,000. signum turns the Long difference into -1, 0 or 1.
            java.lang.Long.signum(first.getWidth().toLong() * first.getHeight() - second.getWidth().toLong() * second.getHeight())
        }
        1 -> {
            val first = a as TimedItem; val second = b as TimedItem
            val c1 = first.timestamp
            // A missing first timestamp sorts first. Otherwise the arguments are swapped, which
            // puts the newest first.
            if (c1 == null) (if (second.timestamp == null) 0 else -1)
            else {
                val c2 = second.timestamp
                if (c2 == null) 1
                else c2.compareTo(c1)
            }
        }
        else -> {
            val first = a as Entries.NamedEntry; val second = b as Entries.NamedEntry
            first.name().compareTo(second.name())
        }
    }

}
