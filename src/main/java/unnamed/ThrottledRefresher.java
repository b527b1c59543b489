/*
 * Refreshes a listener when a result arrives or an action is performed, forcing a flush only from
 * perform. Both paths pass the same throttle, which is controlled by config flags and a count
 * shared by all instances.
 */
package unnamed;

public final class ThrottledRefresher implements Action5, ResultListener7 {
	/**
	 * Shared by all instances and only ever incremented, so once the count reaches the limit, no
	 * instance refreshes again.
	 */
	public static int instanceCount;
	public static final Object lock = new Object();
	public final ComponentBundle2 listener;
	public final ClientHolder settings;

	public ThrottledRefresher(ComponentBundle2 listener, ClientHolder settings) {
		this.listener = listener;
		this.settings = settings;
	}

	// Refreshes only while throttling is enabled and the shared count is below the configured limit.
	private void throttledRefresh(boolean forceFlush) {
		if ((Boolean) ConfigStore.getInstance().get(Flags2.REFRESH_THROTTLE_ENABLED) && !this.settings.isSuppressed()) {
			int count;
			int limit;
			// The lock makes reading and incrementing the count a single step, so two threads
			// cannot both take the last slot. For example, a limit of 3 with a count of 2 lets one
			// caller through and raises the count to 3.
			synchronized (lock) {
				count = instanceCount;
				limit = (Integer) ConfigStore.getInstance().get(Flags2.REFRESH_THROTTLE_LIMIT);
				if (count < limit) {
					instanceCount += 1;
				}
			}
			if (count < limit) {
				// Called outside the lock, so a slow refresh does not block other instances.
				this.listener.refresh(forceFlush);
			}
		}
	}

	@Override
	public final void onResult(ItemConfig param1) {
		throttledRefresh(false);
	}

	@Override
	public final void perform() {
		throttledRefresh(true);
	}
}
