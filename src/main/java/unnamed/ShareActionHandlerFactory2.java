/*
 * Dagger-style factory for ShareActionHandler that stores a module and three providers. Each get
 * call pulls one value from every provider, in the order activity finisher, share data, courier,
 * and has the module build the handler. provide is the static path for dependencies that are
 * already resolved.
 */
package unnamed;

import dagger.internal.Provider;

public final class ShareActionHandlerFactory2 implements Factory2 {
    public final ShareActionHandlerFactory module;
    public final Provider activityFinisherProvider;
    public final Provider shareApplicationDataProvider;
    public final Provider courierProvider;

    public ShareActionHandlerFactory2(ShareActionHandlerFactory shareActionHandlerFactory, Provider activityFinisherProvider, Provider shareApplicationDataProvider, Provider courierProvider) {
        this.module = shareActionHandlerFactory;
        this.activityFinisherProvider = activityFinisherProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.courierProvider = courierProvider;
    }

    public static ShareActionHandlerFactory2 create(ShareActionHandlerFactory shareActionHandlerFactory, Provider activityFinisherProvider, Provider shareApplicationDataProvider, Provider courierProvider) {
        return new ShareActionHandlerFactory2(shareActionHandlerFactory, activityFinisherProvider, shareApplicationDataProvider, courierProvider);
    }

    public static ShareActionHandler provide(ShareActionHandlerFactory shareActionHandlerFactory, ActivityHelper activityFinisher, ShareApplicationData shareApplicationData, Courier courier) {
        // The module's result passes through checkNotNullFromProvides before the cast to
        // ShareActionHandler.
        return (ShareActionHandler) Preconditions3.checkNotNullFromProvides(shareActionHandlerFactory.create(activityFinisher, shareApplicationData, courier));
    }

    @Override
    public ShareActionHandler get() {
        return provide(this.module, (ActivityHelper) this.activityFinisherProvider.get(), (ShareApplicationData) this.shareApplicationDataProvider.get(), (Courier) this.courierProvider.get());
    }
}
