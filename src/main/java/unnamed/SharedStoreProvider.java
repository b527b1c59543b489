/*
 * Provides a TimestampSource2 by passing the value from SchedulerFactory4.createIoScheduler,
 * together with a null-check message, to egi.c and casting the result. The provider itself is a
 * single instance held in the nested SingletonHolder class.
 */
package unnamed;

public final class SharedStoreProvider implements RendererProvider {
    public static SharedStoreProvider instance() {
        return SingletonHolder.instance();
    }

    @Override
    public TimestampSource2 get() {
        return provideStore();
    }

    public static TimestampSource2 provideStore() {
        // The cast assumes that value is a TimestampSource2; any other type throws
        // ClassCastException.
        return (TimestampSource2) egi.c(SchedulerFactory4.createIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public abstract static class SingletonHolder {
        public static final SharedStoreProvider holderInstance = new SharedStoreProvider();

        public static SharedStoreProvider instance() {
            return holderInstance;
        }
    }
}
