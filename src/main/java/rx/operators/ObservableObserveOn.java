/*
 * Moves an observable's events onto a scheduler worker. Upstream signals go into a queue: a
 * bounded SpscArrayQueue, or the upstream's own queue when fusion is agreed. An atomic work
 * counter makes sure only one drain runs on the worker at a time. The drain, run(), polls and
 * emits items, then checks done and error to end the sequence and dispose the worker. Disposal
 * from downstream cancels the upstream and the worker, and lets the drain discard whatever is
 * still queued.
 */
package rx.operators;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.SimpleQueue;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.BasicIntQueueDisposable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.queue.SpscArrayQueue;

import io.reactivex.Observer;
import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.TrampolineScheduler;

/**
 * Delivers the source's events to the observer on a worker of the given scheduler.
 *
 * @param <T> the value type
 */
public final class ObservableObserveOn<T> extends AbstractObservable<T, T> {

    public final Scheduler scheduler;

    /**
     * Always false from this constructor. An error therefore reaches the observer as soon as the
     * drain sees it, and queued items are dropped.
     */
    public final boolean delayError;

    /**
     * Capacity of the SpscArrayQueue created when the upstream does not fuse.
     */
    public final int bufferSize;

    /**
     * Constructor
     *
     * @param source    the source observable.
     * @param scheduler used for the observers.
     * @param bufferSize Buffer size per observer.
     */
    public ObservableObserveOn(ObservableSubscribeOn source,
                               Scheduler scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = false;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer<? super T> s) {
        // A TrampolineScheduler gets no worker and no queue, so the source is subscribed to
        // the observer directly and events stay on the source's thread.
        if (scheduler instanceof TrampolineScheduler) {
            source.subscribe(s);
        } else {

            Scheduler.Worker w = scheduler.createWorker();

            // Each subscriber gets a fresh worker, which keeps that observer's drains serialized
            // on its own worker.
            source.subscribe(new ObserveOnObserver<T>(s, w, delayError, bufferSize));
        }
    }

    /**
     * @param <T> the value type
     */
    public static final class ObserveOnObserver<T> extends BasicIntQueueDisposable<T>
            implements Observer<T>, Runnable {
        private static final long serialVersionUID = 6576896619930983584L;

        public final Observer<? super T> downstream;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int bufferSize;

        /**
         * Set in onSubscribe to either the fused upstream queue or a new SpscArrayQueue. It is
         * read by the drain and by the fused poll methods.
         */
        public SimpleQueue<T> queue;

        public Disposable upstream;

        /**
         * Written before done is set, so a drain that reads done as true also sees the error.
         */
        public Throwable error;
        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * True when the downstream asked for asynchronous fusion. The downstream then polls this
         * queue itself, and run() only signals it.
         */
        public boolean outputFused;

        /**
         * Fusion mode agreed with the upstream: 0 for none, 1 for synchronous, 2 for asynchronous.
         */
        public int sourceMode;

        public ObserveOnObserver(Observer<? super T> actual, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so upstream and queue are set once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                if (d instanceof QueueDisposable) {
                    @SuppressWarnings("unchecked")
                    QueueDisposable<T> f = (QueueDisposable<T>) d;

                    // 1: synchronous fusion, 2: asynchronous fusion
                    int m = f.requestFusion(7);

                    if (m == 1) {
                        sourceMode = m;
                        queue = f;
                        // A synchronous queue already holds everything the upstream will produce.
                        // The sequence is therefore done at once, and a single scheduled drain
                        // delivers all of it.
                        done = true;

                        downstream.onSubscribe(this);

                        if (getAndIncrement() == 0) {
                            worker.schedule(this);
                        }
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = f;

                        // In asynchronous mode the upstream calls onNext to announce queued items,
                        // so nothing more is set up here.
                        downstream.onSubscribe(this);

                        return;
                    }
                }

                queue = new SpscArrayQueue<T>(bufferSize);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            // Under asynchronous fusion the item is already in the upstream queue and t is
            // ignored; onNext only triggers a drain.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            // Only the call that raises the counter from 0 schedules run(). Later calls only add
            // missed work, which the running drain picks up before it exits.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (done) {
                // A second terminal signal cannot be delivered downstream, so it goes to the
                // global error handler.
                RxJavaPlugins.onError(e);
                return;
            }
            error = e;
            done = true;

            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }

            done = true;
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public final void dispose() {
            if (!cancelled) {
                cancelled = true;

                upstream.dispose();
                worker.dispose();

                // The queue is cleared here only when no drain is running and the downstream does
                // not poll it. Otherwise the running drain clears it when it sees cancelled.
                if (!outputFused && getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public final boolean isDisposed() {
            return cancelled;
        }

        /**
         * Returns true when the drain must stop: after cancellation, or when the sequence is done
         * with an error or with an empty queue. Each terminal path sets cancelled first, so no
         * later drain emits again.
         */
        public final boolean checkTerminated(boolean d, boolean empty, Observer<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    // Without delayError, an error wins over queued items, which are cleared
                    // before onError.
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else
                    if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final int requestFusion(int mode) {
            // Only asynchronous fusion is offered. A request for synchronous fusion alone gets 0
            // and uses the normal queued path.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Override
        public final void run() {
            // In fused output mode the downstream polls the queue itself; onNext(null) only
            // signals that items may be ready.
            if (outputFused) {
                int missed = 1;

                for (;;) {
                    if (cancelled) {
                        return;
                    }

                    boolean d = done;

                    Throwable ex = error;
                    if (!delayError && d && ex != null) {
                        cancelled = true;
                        downstream.onError(error);
                        worker.dispose();
                        return;
                    }

                    downstream.onNext(null);

                    // done was read before the signal, so the downstream has already been told to
                    // poll everything that came before the terminal event.
                    if (d) {
                        cancelled = true;
                        ex = error;
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        worker.dispose();
                        return;
                    }

                    // Uses the same missed-work accounting as the queued drain below.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
                return;
            }

            int missed = 1;

            final SimpleQueue<T> q = queue;
            final Observer<? super T> a = downstream;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (;;) {
                    // done is read before poll. If done was true and poll then returns null,
                    // nothing more can arrive, so completing is safe.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        // A failing poll on a fused upstream queue cancels everything and reports
                        // the exception; throwIfFatal rethrows fatal errors instead.
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                // Example: two onNext calls during a drain raise the counter from 1 to 3.
                // addAndGet(-1) leaves 2, so the loop runs again, and the next pass subtracts 2 to
                // reach 0 and exits.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public final T poll() throws Exception {
            // These queue methods serve a downstream that has fused with this observer.
            return queue.poll();
        }

        @Override
        public final boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public final void clear() {
            queue.clear();
        }
    }
}
