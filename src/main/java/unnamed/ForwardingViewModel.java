/*
 * Wraps a Presenter in an androidx ViewModel and forwards all three Presenter calls unchanged to
 * that delegate.
 */
package unnamed;

import io.reactivex.Observable;

public final class ForwardingViewModel extends androidx.lifecycle.ViewModel implements Presenter {

	public final Presenter delegate;

	public ForwardingViewModel(Presenter presenter) {
		// getClass() throws NullPointerException on null, so a null presenter fails here rather
		// than on first use.
		presenter.getClass();
		this.delegate = presenter;
	}

	@Override // unnamed.Presenter
	public final Observable observe(FastcastMessage fastcastMessage) {
		// Rejects a null message before delegating.
		fastcastMessage.getClass();
		return this.delegate.observe(fastcastMessage);
	}

	@Override // unnamed.Presenter
	public final void attach(FastcastMessage fastcastMessage) {
		fastcastMessage.getClass();
		this.delegate.attach(fastcastMessage);
	}

	@Override // unnamed.Presenter
	public final void clear() {
		this.delegate.clear();
	}
}
