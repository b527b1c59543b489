/*
 * Builds a LifecycleCallback by asking ServiceModule2 for a connector for the media source and
 * courier, passed through Preconditions3.checkNotNull before the cast.
 */
package unnamed;

public abstract class ViewModelFactoryProvider implements Factory2 {
    public static LifecycleCallback createFromSource(ServiceModule2 serviceModule, MediaSourceInfo mediaSourceInfo, Courier courier) {
        return (LifecycleCallback) Preconditions3.checkNotNull(serviceModule.provideConnector(mediaSourceInfo, courier));
    }
}
