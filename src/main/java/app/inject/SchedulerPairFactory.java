/*
 * Builds a new SchedulerPair on every get() from fresh provider results, so no pair is cached
 * between calls.
 */
package app.inject;

public final class SchedulerPairFactory implements td.b_2 {

    public final li.a_2<ih.s_2> firstProvider;

    public final li.a_2<ih.s_2> secondProvider;

    public final li.a_2<ih.s_2> thirdProvider;

    public SchedulerPairFactory(li.a_2<ih.s_2> firstProvider, li.a_2<ih.s_2> secondProvider, li.a_2<ih.s_2> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        ih.s_2 first = this.firstProvider.get();
        // The second provider is resolved but its value is not kept.
        this.secondProvider.get();
        ih.s_2 third = this.thirdProvider.get();
        // The third provider's scheduler becomes secondSource, so the pair's second slot never
        // holds the second provider's value.
        return new SchedulerPair(first, third);
    }
}
