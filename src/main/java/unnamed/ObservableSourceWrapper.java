package unnamed;

import io.reactivex.Observable;

/**
 * Every subscription gets its own WrappedObserver around the downstream observer.
 */
public final class ObservableSourceWrapper extends BaseObservable {

	public ObservableSourceWrapper(Observable source) {
		super(source);
	}

	// Subscribes to the wrapped source through a wrapping observer
	@Override
	public void subscribeActual(ValueObserver observer) {
		source.subscribe(new WrappedObserver(observer));
	}
}
