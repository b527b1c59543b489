/*
 * Provider of ContainerThemes from the module: get delegates to the static provideValue, which
 * passes the module's result through jgi.e and casts it, so the module is called again on every
 * get.
 */
package unnamed;

public final class ModuleProvider22 implements Factory2 {
    public final ContainerThemesModule module;

    public ModuleProvider22(ContainerThemesModule module) {
        this.module = module;
    }

    public static ModuleProvider22 create(ContainerThemesModule module) {
        return new ModuleProvider22(module);
    }

    @Override
    public ContainerThemes get() {
        return provideValue(this.module);
    }

    public static ContainerThemes provideValue(ContainerThemesModule module) {
        return (ContainerThemes) jgi.e(module.provideContainerThemes());
    }
}
