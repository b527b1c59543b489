/*
 * Turns an ObservableSource into a blocking Iterable. Each iterator() call subscribes a new
 * BlockingIterator. It buffers onNext items in a single-producer single-consumer queue and wakes
 * waiting consumers through a lock and condition. hasNext blocks until an item, completion, error
 * or disposal arrives. The iterator is also the Disposable for its upstream subscription.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class BlockingObservableIterable implements Iterable {
    public final int bufferSize;
    public final ObservableSource source;

    public BlockingObservableIterable(ObservableSource source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    @Override
    public Iterator iterator() {
        // Subscribing before returning lets the source push items into the queue before the
        // caller's first hasNext.
        BlockingIterator blockingIterator = new BlockingIterator(this.bufferSize);
        this.source.subscribe(blockingIterator);
        return blockingIterator;
    }

    /**
     * The AtomicReference value is the upstream Disposable, set once in onSubscribe and read by
     * isDisposed and dispose.
     */
    public static final class BlockingIterator extends AtomicReference implements ItemObserver, Iterator, Disposable {
        public final Condition available;
        public volatile boolean done;
        public volatile Throwable error;
        public final Lock lock;
        public final SpscQueue queue;

        public BlockingIterator(int bufferSize) {
            super();
            this.queue = new SpscQueue(bufferSize);
            ReentrantLock lock = new ReentrantLock();
            this.lock = lock;
            this.available = lock.newCondition();
        }

        /**
         * Signalling under the lock means a consumer between its emptiness check and await cannot
         * miss the wakeup, because it re-checks while holding the same lock.
         */
        public void signalConsumer() {
            this.lock.lock();
            try {
                this.available.signalAll();
                return;
            } finally {
                this.lock.unlock();
            }
        }

        @Override  // io.reactivex.disposables.Disposable
        public void dispose() {
            DisposableStates.dispose(this);
            this.signalConsumer();
        }

        @Override
        public boolean hasNext() {
            while(!this.isDisposed()) {
                boolean empty;
                // done is read before the queue is checked. Because onNext always precedes
                // onComplete, seeing done and then an empty queue proves nothing is left. Reading
                // them in the other order could return false just as a last item arrives.
                boolean d = this.done;
                if(this.queue.isEmpty()) {
                    empty = true;
                }
                else {
                    empty = false;
                }

                if(d) {
                    Throwable error = this.error;
                    // A stored error is thrown as soon as done is seen, even if items are still
                    // queued.
                    if(error != null) {
                        throw ErrorWrapper.wrap(error);
                    }
                    if(empty) {
                        return false;
                    }
                }

                if(!empty) {
                    return true;
                }

                try {
                    BlockingChecks.verifyNonBlocking();
                    this.lock.lock();
                    try {
                        // The conditions are re-tested in a loop under the lock, which also covers
                        // spurious wakeups.
                        while(!this.done && this.queue.isEmpty() && !this.isDisposed()) {
                            this.available.await();
                        }
                    }
                    finally {
                        this.lock.unlock();
                    }
                }
                catch(InterruptedException e) {
                    // On interruption the upstream is cancelled and other waiters are woken before
                    // the wrapped exception is thrown.
                    DisposableStates.dispose(this);
                    this.signalConsumer();
                    throw ErrorWrapper.wrap(e);
                }
            }

            // Reached only after disposal: a stored error is still reported, otherwise iteration
            // ends.
            Throwable error = this.error;
            if(error != null) {
                throw ErrorWrapper.wrap(error);
            }
            return false;
        }

        @Override  // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return DisposableStates.isDisposed(((Disposable)this.get()));
        }

        @Override
        public Object next() {
            if(this.hasNext()) {
                // A true hasNext guarantees the queue is non-empty, so poll returns an item.
                return this.queue.poll();
            }
            // Reached when the stream is finished, so an exhausted iterator reports no such
            // element.
            IteratorErrors.noSuchElement();
            return null;
        }

        @Override
        public void onComplete() {
            this.done = true;
            this.signalConsumer();
        }

        @Override
        public void onError(Throwable t) {
            this.error = t;
            this.done = true;
            this.signalConsumer();
        }

        @Override
        public void onNext(Object t) {
            this.queue.offer(t);
            this.signalConsumer();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableStates.setOnce(this, d);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

}
