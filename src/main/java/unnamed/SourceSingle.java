/*
 * Single that passes each subscriber straight to the wrapped SingleSource, adding no work of its
 * own.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class SourceSingle extends Single {
    public final SingleSource source;

    public SourceSingle(SingleSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ObservableSingleObserver observableSingleObserver) {
        this.source.subscribe(observableSingleObserver);
    }
}
