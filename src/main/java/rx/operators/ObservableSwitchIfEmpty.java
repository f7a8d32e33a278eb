/*
 * Relays the source, and if the source completes without emitting any item, subscribes the same
 * observer to the other source. The downstream holds one SequentialDisposable, so disposing it
 * cancels whichever source is current.
 */
package rx.operators;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * Switches to another source if the first source turns out to be empty.
 *
 * @param <T> the value type
 */
public final class ObservableSwitchIfEmpty<T> extends AbstractObservable<T, T> {
    public final ObservableSource<? extends T> other;
    public ObservableSwitchIfEmpty(ObservableSource<T> source, ObservableSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        final SwitchIfEmptyObserver<T> parent = new SwitchIfEmptyObserver<T>(observer, other);
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class SwitchIfEmptyObserver<T> implements Observer<T> {

        public final Observer<? super T> downstream;

        public final ObservableSource<? extends T> other;

        /**
         * True until the first item or the first completion, so the fallback runs at most once.
         */
        public boolean isFirst;

        public final SequentialDisposable arbiter;

        public SwitchIfEmptyObserver(Observer<? super T> actual, ObservableSource<? extends T> other) {
            this.downstream = actual;
            this.other = other;
            this.isFirst = true;
            this.arbiter = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // set disposes the previous Disposable, the finished first source, when the other
            // source subscribes.
            DisposableHelper.set(arbiter, d);
        }

        @Override
        public void onNext(T t) {
            if (isFirst) {
                isFirst = false;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Example: an empty source completes, so the observer subscribes to other. If other
            // then emits 1 and 2 and completes, the downstream sees 1, 2 and completion. If other
            // is also empty, its completion finds isFirst false and completes the downstream.
            if (isFirst) {
                isFirst = false;
                other.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }
    }
}
