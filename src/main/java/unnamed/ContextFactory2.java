/*
 * Builds the event store by passing the context, record DAO and feature flags to EventStoreImpl.
 */
package unnamed;

import android.content.Context;

public abstract class ContextFactory2 {
	public static EventStore create(Context context, RecordDao clock, FeatureFlags featureFlags, TimestampSource2 uiginfoStore) {
		return new EventStoreImpl(context, clock, featureFlags);
	}
}
