/*
 * Single operator that subscribes to a source and passes its success value through a mapper before
 * handing it downstream. MapObserver forwards subscription and errors unchanged, and turns mapper
 * exceptions and null results into onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

@SuppressWarnings("rawtypes")
public final class SingleMapper extends Single {

    public final SingleSource source;
    public final Function mapper;

    public SingleMapper(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ObservableSingleObserver downstream) {
        // Each subscription creates its own MapObserver, so subscribers share no per-subscription
        // state.
        source.subscribe(new MapObserver(downstream, mapper));
    }

    public static final class MapObserver implements ObservableSingleObserver {
        public final ObservableSingleObserver downstream;
        public final Function mapper;

        public MapObserver(ObservableSingleObserver downstream, Function mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(Object value) {
            Object result;
            try {
                // A null from the mapper becomes an exception here, so downstream never receives
                // null.
                result = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // Fatal errors are rethrown rather than delivered; any other error goes to onError
                // and onSuccess is skipped.
                Exceptions.throwIfFatal(ex);
                onError(ex);
                return;
            }

            downstream.onSuccess(result);
        }
    }
}
