package unnamed;

import android.app.Application;

/**
 * The module ServiceFactory11 and ApplicationServiceFactory call: provideDeviceInfo, provideEventBus.
 */
public interface NymModule {
    DeviceInfo2 provideDeviceInfo();

    EventBus provideEventBus(NymRequest nymRequest, Application application);
}
