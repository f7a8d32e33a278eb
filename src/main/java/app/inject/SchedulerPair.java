package app.inject;

/**
 * Holds two schedulers; SchedulerPairFactory fills them from its first and third providers.
 */
public final class SchedulerPair {

    public final ih.s_2 firstSource;

    public final ih.s_2 secondSource;

    public SchedulerPair(ih.s_2 first, ih.s_2 second) {
        this.firstSource = first;
        this.secondSource = second;
    }
}
