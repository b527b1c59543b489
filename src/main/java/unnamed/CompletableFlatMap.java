/*
 * Subscribes to a FlowSource whose items are CompletableSources, runs each of them, and completes
 * the downstream observer once the upstream and all inner sources have finished. FlatMapSubscriber
 * counts unfinished work in its own integer and tracks inner observers in a composite, and each
 * InnerObserver reports back through innerComplete or innerError. With a bounded maxConcurrency it
 * requests that many items first and one more after each inner ends. delayErrors chooses between
 * failing at once and collecting errors until all work is done.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableFlatMap extends Completable
{
    public final FlowSource source;
    public final boolean delayErrors;
    public final int maxConcurrency;
    
    public CompletableFlatMap(final FlowSource source, final int maxConcurrency, final boolean delayErrors) {
        this.source = source;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
    }
    
    @Override
    public void subscribeActual(final CompletableObserver observer) {
        this.source.subscribe(new FlatMapSubscriber(observer, this.maxConcurrency, this.delayErrors));
    }
    
    /**
     * The inherited integer counts unfinished work, one for the upstream plus one per running
     * inner, and the terminal event is sent when it reaches zero.
     */
    public static final class FlatMapSubscriber extends AtomicInteger implements FlowSubscriber, Disposable
    {
        public final CompletableObserver downstream;
        public final boolean delayErrors;
        public final int maxConcurrency;
        public final CompositeDisposable set;
        public final ErrorCollector errors;
        public Subscription2 upstream;
        
        public FlatMapSubscriber(final CompletableObserver downstream, final int maxConcurrency, final boolean delayErrors) {
            this.downstream = downstream;
            this.maxConcurrency = maxConcurrency;
            this.delayErrors = delayErrors;
            this.set = new CompositeDisposable();
            this.errors = new ErrorCollector();
            // The initial 1 stands for the upstream, so inners finishing before the upstream does
            // cannot bring the count to zero.
            this.lazySet(1);
        }
        
        public void innerComplete(final InnerObserver innerObserver) {
            this.set.b(innerObserver);
            // Example with maxConcurrency 2: two inners raise the count from 1 to 3, and the first
            // one finishing drops it to 2 and requests one item. Upstream onComplete then drops it
            // to 1, and the last inner takes it to 0 and completes downstream.
            if (this.decrementAndGet() == 0) {
                final Throwable throwable = (Throwable)this.errors.get();
                if (throwable != null) {
                    this.downstream.onError(throwable);
                }
                else {
                    this.downstream.onComplete();
                }
            }
            else if (this.maxConcurrency != Integer.MAX_VALUE) {
                this.upstream.request(1L);
            }
        }
        
        public void innerError(final InnerObserver innerObserver, final Throwable t) {
            this.set.b(innerObserver);
            // Fail-fast: the upstream and the other inners are cancelled, and getAndSet(0) lets
            // only a caller that still finds work outstanding emit the error. Later decrements go
            // below zero, so no second terminal event follows.
            if (!this.delayErrors) {
                this.upstream.cancel();
                this.set.dispose();
                if (!this.errors.addError(t)) {
                    RxPlugins.onError(t);
                }
                else if (this.getAndSet(0) > 0) {
                    this.downstream.onError(this.errors.terminate());
                }
            }
            else if (!this.errors.addError(t)) {
                RxPlugins.onError(t);
            }
            else if (this.decrementAndGet() == 0) {
                this.downstream.onError(this.errors.terminate());
            }
            else if (this.maxConcurrency != Integer.MAX_VALUE) {
                this.upstream.request(1L);
            }
        }
        
        public void subscribeInner(final CompletableSource completableSource) {
            // Raising the count before subscribing keeps a source that finishes synchronously
            // inside subscribe from dropping it to zero early.
            this.getAndIncrement();
            final InnerObserver innerObserver = new InnerObserver();
            this.set.c(innerObserver);
            completableSource.subscribe(innerObserver);
        }
        
        @Override
        public void dispose() {
            this.upstream.cancel();
            this.set.dispose();
        }
        
        @Override
        public boolean isDisposed() {
            return this.set.isDisposed();
        }
        
        @Override
        public void onComplete() {
            if (this.decrementAndGet() == 0) {
                final Throwable throwable = (Throwable)this.errors.get();
                if (throwable != null) {
                    this.downstream.onError(this.errors.terminate());
                }
                else {
                    this.downstream.onComplete();
                }
            }
        }
        
        @Override
        public void onError(final Throwable t) {
            // Upstream failure follows the same two paths as innerError, except that the upstream
            // is not cancelled, since it has already terminated.
            if (!this.delayErrors) {
                this.set.dispose();
                if (!this.errors.addError(t)) {
                    RxPlugins.onError(t);
                }
                else if (this.getAndSet(0) > 0) {
                    this.downstream.onError(this.errors.terminate());
                }
            }
            else if (!this.errors.addError(t)) {
                RxPlugins.onError(t);
            }
            else if (this.decrementAndGet() == 0) {
                this.downstream.onError(this.errors.terminate());
            }
        }
        
        @Override
        public void onNext(final Object o) {
            this.subscribeInner((CompletableSource)o);
        }
        
        @Override
        public void onSubscribe(final Subscription2 upstream) {
            if (SubscriptionHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
                // Integer.MAX_VALUE means unbounded: everything is requested at once and
                // completions skip the one-by-one request.
                final int maxConcurrency = this.maxConcurrency;
                if (maxConcurrency == Integer.MAX_VALUE) {
                    upstream.request(Long.MAX_VALUE);
                }
                else {
                    upstream.request(maxConcurrency);
                }
            }
        }
        
        /**
         * Holds its own Disposable in the inherited reference, set once on subscribe, and forwards
         * terminal events to the enclosing subscriber.
         */
        public final class InnerObserver extends AtomicReference implements CompletableObserver, Disposable
        {
            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }
            
            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed((Disposable)this.get());
            }
            
            @Override
            public void onComplete() {
                FlatMapSubscriber.this.innerComplete(this);
            }
            
            @Override
            public void onError(final Throwable t) {
                FlatMapSubscriber.this.innerError(this, t);
            }
            
            @Override
            public void onSubscribe(final Disposable disposable) {
                DisposableHelper.setOnce(this, disposable);
            }
        }
    }
}
