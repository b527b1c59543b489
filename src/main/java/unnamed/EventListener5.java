/*
 * Callbacks for start-type events, start, stop, dismissal, title changes and mute state.
 */
package unnamed;

public interface EventListener5 {
	void onEvent(StartType startType);

	void onDismiss();

	void onStart();

	void onStop();

	void onTitleChanged(String title);

	void setMuted(boolean muted);
}
