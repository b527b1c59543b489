/*
 * Task whose base is built with DefaultSettings.create(); it also implements DynamicMessage2.
 */
package unnamed;

public final class ProviderModule extends BaseTask3
        implements DynamicMessage2 {
    public ProviderModule(Settings2 configuration) {
        super(DefaultSettings.create());
    }
}
