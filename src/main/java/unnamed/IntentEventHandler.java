/*
 * Handles events for a screen. A LaunchIntentEvent starts the stored intent through the
 * ActivityHelper, a DismissEvent finishes the screen, and any other event is ignored.
 */
package unnamed;

import android.content.Intent;

public final class IntentEventHandler implements EventListener4 {
	public final ActivityHelper presenter;
	public final Intent intent;

	public IntentEventHandler(ActivityHelper presenter, Intent intent) {
		presenter.getClass();
		intent.getClass();
		this.presenter = presenter;
		this.intent = intent;
	}

	@Override
	public void onEvent(Event2 event) {
		event.getClass();
		if (event instanceof LaunchIntentEvent) {
			launchIntent();
		} else if (event instanceof DismissEvent) {
			presenter.finish();
		}
	}

	public final void launchIntent() {
		presenter.startActivity(intent);
	}
}
