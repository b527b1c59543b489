/*
 * Module whose constructor hands a fresh ModuleRegistry.create() result to its base class.
 */
package unnamed;

public final class CoreModule extends AbstractCoreModule implements CoreModuleContract {
    public CoreModule(SourceConfig sourceConfig) {
        super(ModuleRegistry.create());
    }
}
