/*
 * Factory whose get() returns the module's getCallback() as a ClickCallback, passed through
 * checkNotNullFromProvides. The static provideBuilder follows the same path without needing an
 * instance.
 */
package unnamed;

public final class BuilderProviderFactory implements Factory2 {
    public final BuilderModule module;

    public BuilderProviderFactory(BuilderModule module) {
        this.module = module;
    }

    public static BuilderProviderFactory create(BuilderModule module) {
        return new BuilderProviderFactory(module);
    }

    public static ClickCallback provideBuilder(BuilderModule instance) {
        return Preconditions3.checkNotNullFromProvides(instance.getCallback());
    }

    @Override
    public ClickCallback get() {
        return provideBuilder(this.module);
    }
}
