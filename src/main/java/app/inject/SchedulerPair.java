/*
 * Holds two schedulers fixed at construction; both fields are final and never replaced.
 */
package app.inject;

public final class SchedulerPair {

    public final io.reactivex.Scheduler firstSource;

    public final io.reactivex.Scheduler secondSource;

    public SchedulerPair(io.reactivex.Scheduler first, io.reactivex.Scheduler second) {
        this.firstSource = first;
        this.secondSource = second;
    }
}
