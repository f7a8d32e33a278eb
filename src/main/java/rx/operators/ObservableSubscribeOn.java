/*
 * Subscribes to the source on a scheduler thread instead of on the caller's thread. The downstream
 * receives its Disposable first, and the subscription then runs as a task passed to
 * scheduleDirect. The observer forwards each event unchanged, on whatever thread the source emits
 * from.
 */
package rx.operators;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * 任务调度
 *
 * @param <T> 数据对象
 */
public final class ObservableSubscribeOn<T> extends AbstractObservable<T, T> {
    public final Scheduler scheduler;

    public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer<? super T> s) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(s);

        // onSubscribe comes first so the downstream can dispose even before the scheduled
        // subscription runs.
        s.onSubscribe(parent);

        SubscribeTask task = new SubscribeTask(parent);
        // The task's Disposable is stored in the observer itself, so dispose cancels a task that
        // has not yet run.
        DisposableHelper.setOnce(parent, scheduler.scheduleDirect(task));
    }

    public final class SubscribeTask implements Runnable {
        /**
         * Although named source, this field holds the observer; the source being subscribed is the
         * outer class's field.
         */
        public final SubscribeOnObserver<T> source;

        public SubscribeTask(SubscribeOnObserver<T> source) {
            this.source = source;
        }

        @Override
        public final void run() {
            ObservableSubscribeOn.this.source.subscribe(source);
        }
    }

    /**
     * Tracks two Disposables: the observer itself holds the scheduled task, and upstreamDisposable
     * holds the source's subscription. dispose clears both, while isDisposed checks only the task
     * slot, which dispose always sets.
     */
    public static final class SubscribeOnObserver<T> extends
            AtomicReference<Disposable> implements Observer<T>, Disposable {

        private static final long serialVersionUID = 8094547886072529208L;

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> upstreamDisposable;

        public SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.upstreamDisposable = new AtomicReference<Disposable>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstreamDisposable, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this.upstreamDisposable);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
