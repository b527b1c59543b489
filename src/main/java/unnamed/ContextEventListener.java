/*
 * Passes the data of each non-null item configuration to the event tracker, together with the
 * stored context and with both boolean flags set to true. A null configuration is dropped without
 * any call.
 */
package unnamed;

import android.content.Context;

public final class ContextEventListener extends EventListenerBase {

	public final Context context;
	public final EventTracker eventSink;

	public ContextEventListener(EventTracker eventSink, Context context) {
		this.context = context;
		this.eventSink = eventSink;
	}

	@Override
	public final void onItemConfig(final ItemConfig itemConfig) {
		if (itemConfig == null) return;

		eventSink.track(context, 
                itemConfig.data, 
                true, 
                true);
	}

}
