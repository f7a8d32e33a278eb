/*
 * Holds one value for one observer and delivers it in one of two ways: run(), which calls onNext
 * and then onComplete, or synchronous fusion, where the consumer polls the value once. The integer
 * state is 0 when fresh, 1 when fused and ready to poll, 2 while run is emitting, and 3 when
 * finished or disposed.
 */
package rx.operators;

import io.reactivex.internal.fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;

/**
 * Emits a single value to an observer when run, or hands it out through synchronous fusion.
 *
 * @param <T> the value type
 */
public final class ScalarDisposable<T> extends AtomicInteger
        implements QueueDisposable<T>, Runnable {
    private static final long serialVersionUID = 3880992722410194083L;

    public final T value;

    public final Observer<? super T> downstream;

    public ScalarDisposable(T value, Observer<? super T> downstream) {
        this.downstream = downstream;
        this.value = value;
    }

    @Override
    public void run() {
        // Only a fresh, unfused instance emits, and the CAS keeps a second run from emitting
        // again.
        if (get() == 0 && compareAndSet(0, 2)) {
            Observer<? super T> a = downstream;
            a.onNext(value);
            // If dispose set the state to 3 during onNext, onComplete is skipped.
            if (get() == 2) {
                lazySet(3);
                a.onComplete();
            }
        }
    }

    @Override
    public void dispose() {
        set(3);
    }

    @Override
    public boolean isDisposed() {
        return get() == 3;
    }

    @Override
    public int requestFusion(int mode) {
        // Only synchronous fusion is supported. Accepting it moves the state to 1, after which run
        // does nothing.
        if ((mode & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }

    @Override
    public boolean offer(T v) {
        throw new java.lang.UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(T v1, T v2) {
        throw new java.lang.UnsupportedOperationException("Should not be called!");
    }

    @Override
    public T poll() throws Exception {
        // The value is returned once; the next poll sees state 3 and returns null.
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public void clear() {
        lazySet(3);
    }
}
