/*
 * Swaps the arguments to compareTo for descending order, e.g. 1 against 2 gives a positive result,
 * and reversed returns NaturalOrderComparator.
 */
package comparators

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
