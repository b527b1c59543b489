/*
 * Returns a new EntitlementSource on every call, typed as an ObservableSource2.
 */
package unnamed;

public final class SchedulerFactory {
    public final ObservableSource2 createScheduler() {
        return new EntitlementSource();
    }
}
