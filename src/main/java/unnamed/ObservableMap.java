/*
 * Applies mapper to each value from the source and passes the result downstream. MapObserver also
 * supports operator fusion: when fused, onNext only forwards a null signal, and downstream pulls
 * values through poll, which maps them there. A null returned by mapper is treated as an error in
 * both paths.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ObservableMap extends BaseObservable {
    public final Function mapper;

    public ObservableMap(ObservableSource source, Function function) {
        super(source);
        this.mapper = function;
    }

    @Override
    public void subscribeActual(ValueObserver observer) {
        this.SourceObservable.subscribe(new MapObserver(observer, this.mapper));
    }

    public static final class MapObserver extends FusionObserverBase {
        public final Function mapper;

        public MapObserver(ValueObserver observer, Function function) {
            super(observer);
            this.mapper = function;
        }

        @Override
        public void onNext(Object obj) {
            // Values arriving after termination are dropped.
            if (this.done) {
                return;
            }
            // A non-zero sourceMode means the values sit in queue; the null tells downstream to
            // drain them through poll.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            Object mapped;
            try {
                mapped = Preconditions2.checkNotNull(this.mapper.apply(obj), "The mapper function returned a null value.");
            } catch (Throwable th) {
                // Mapper exceptions, including the null check, end the stream through fail instead
                // of reaching downstream.
                fail(th);
                return;
            }
            this.downstream.onNext(mapped);
        }

        @Override
        public Object poll() throws Exception {
            // A null from the queue means it is empty; that null is passed on without calling
            // mapper.
            Object poll = this.queue.poll();
            if (poll != null) {
                return Preconditions2.checkNotNull(this.mapper.apply(poll), "The mapper function returned a null value.");
            }
            return null;
        }

        @Override
        public int requestFusion(int i) {
            return transitiveFusion(i);
        }
    }
}
