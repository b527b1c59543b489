/*
 * Builds a core module from the default ServiceConfig instance.
 */
package unnamed;

public final class ConfiguredService extends AbstractCoreModule implements CoreModuleContract {
    public ConfiguredService(SdkInfoService sdkInfoService) {
        super(ServiceConfig.getDefaultInstance());
    }
}
