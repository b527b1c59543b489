/*
 * Tracks a three-valued state under one lock. Each advance call first returns state 3 to 1 once
 * the configured cooldown has passed since the stored timestamp. It then moves state 2 to 3 and
 * records the time.
 */
package unnamed;

public final class RefreshStateTracker {
    public final Object lock = new Object();
    public volatile int state = 1;
    public volatile long timestamp = 0L;

    public RefreshStateTracker(RefreshOwner owner) {
    }

    public final void advance() {
        long now = SupplierCache.getClock().currentTimeMillis();
        synchronized (this.lock) {
            // State 3 falls back to 1 once the configured interval has passed.
            if (this.state == 3) {
                long j = this.timestamp;
                Flag flag = Flags2.COOLDOWN_MILLIS;
                // Example: with a cooldown of 1000 and a timestamp of 5000, state 3 resets once
                // now is 6000 or later.
                if (j + ((Long) ConfigStore.getInstance().get(flag)).longValue() <= now) {
                    this.state = 1;
                }
            }
        }
        long currentTimeMillis = SupplierCache.getClock().currentTimeMillis();
        synchronized (this.lock) {
            // Only state 2 advances in this step.
            if (this.state != 2) {
                return;
            }
            this.state = 3;
            if (this.state == 3) {
                this.timestamp = currentTimeMillis;
            }
        }
    }
}
