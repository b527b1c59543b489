/*
 * Adapts several callback interfaces onto one AdController and forwards only some of the events it
 * receives. Signal, item-list shown and closed, click, start, reset and perform calls reach the
 * controller. Item-list creation, ad errors, load reports, state and status changes, and the stop,
 * pause, resume, destroy and release callbacks are ignored. A signal is not passed on as the
 * listener object; the controller gets the clock's elapsed-realtime reading taken at the moment
 * the signal arrives.
 */
package unnamed;

public final class AdEventForwarder2 implements Action5, SuccessListener2, SignInListener, Resettable, ErrorReporter3, AdRewardListener {

	public final ClockSource2 clock;
	public final AdController listener;

	public AdEventForwarder2(ClockSource2 clock, AdController listener) {
		this.clock = clock;
		this.listener = listener;
	}

	@Override
	public final void onSignal(SignalListener signalListener) {
		listener.onSignalTime(clock.elapsedRealtime());
	}

	@Override
	public final void onItemListCreated(ItemList itemList) {
	}

	@Override
	public final void onItemListShown(ItemList itemList) {
		listener.onItemListShown();
	}

	@Override
	public final void onAdError(AdErrorEvent2 adErrorEvent) {
	}

	public final String getLabel() {
		return listener.getLabel();
	}

	@Override
	public final void onItemListClosed(ItemList itemList) {
		listener.onItemListClosed();
	}

	public final void forwardEvent(AdEventData eventData) {
		listener.forwardEvent(eventData);
	}

	@Override
	public final void report(AdLoadedEvent adLoadedEvent, String s, String s1) {
	}

	@Override
	public final void onAdClicked() {
		listener.onAdClicked();
	}

	@Override
	public final void onStateChanged(boolean z) {
	}

	@Override
	public final void onStatusChanged(boolean z) {
	}

	@Override
	public final void onStart() {
		listener.onStart();
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void onResume() {
	}

	@Override
	public final void onDestroy() {
	}

	@Override
	public final void onRelease() {
	}

	@Override
	public final void reset() {
		listener.reset();
	}

	@Override
	public final void perform() {
		// The no-argument perform carries no flag of its own, so the controller's perform is
		// always called with true.
		listener.perform(true);
	}

}
