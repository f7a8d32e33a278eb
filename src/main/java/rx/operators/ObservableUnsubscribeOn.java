/*
 * Runs the upstream's disposal on a given scheduler rather than on the thread that disposes. The
 * observer extends AtomicBoolean and uses it as its disposed flag. Once the flag is set, events
 * are no longer forwarded, and the upstream is disposed by a task posted to the scheduler.
 */
package rx.operators;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * Disposes the upstream on the given scheduler once the observer disposes.
 *
 * @param <T> the value type
 */
public final class ObservableUnsubscribeOn<T> extends AbstractObservable<T, T> {

    public final Scheduler scheduler;

    public ObservableUnsubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        final UnsubscribeObserver<T> parent = new UnsubscribeObserver<T>(observer, scheduler);
        // The downstream receives its onSubscribe from the observer, once the upstream provides a
        // Disposable.
        source.subscribe(parent);
    }

    public static final class UnsubscribeObserver<T> extends AtomicBoolean implements Observer<T>, Disposable {
        private static final long serialVersionUID = 1015244841293359600L;

        public final Observer<? super T> downstream;
        public final Scheduler scheduler;

        public Disposable upstream;

        public UnsubscribeObserver(Observer<? super T> actual, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // The downstream receives this observer rather than the upstream, so its dispose
                // goes through the scheduler.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!get()) {
                downstream.onError(t);
            } else {
                // After disposal an error has no receiver, so it is routed to the global error
                // handler instead of being lost.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // compareAndSet lets only the first dispose call schedule the task; repeated calls do
            // nothing.
            if (compareAndSet(false, true)) {
                scheduler.scheduleDirect(new DisposeTask());
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        public final class DisposeTask implements Runnable {

            @Override
            public final void run() {
                // Runs on the scheduler, so the upstream is disposed on that scheduler's thread.
                upstream.dispose();
            }
        }
    }
}
