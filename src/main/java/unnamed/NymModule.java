package unnamed;

/**
 * The module ServiceFactory11 calls: provideDeviceInfo.
 */
public interface NymModule {
    DeviceInfo2 provideDeviceInfo();
}
