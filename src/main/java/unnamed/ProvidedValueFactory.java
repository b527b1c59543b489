/*
 * Factory that returns the ThemeSource2 from ThemeModule.themeSource; get() delegates to the
 * static provideValue, which passes the value through Preconditions3.checkNotNull.
 */
package unnamed;

public final class ProvidedValueFactory implements Factory2 {
    public final ThemeModule module;

    public ProvidedValueFactory(ThemeModule module) {
        this.module = module;
    }

    public static ProvidedValueFactory create(ThemeModule module) {
        return new ProvidedValueFactory(module);
    }

    public static ThemeSource2 provideValue(ThemeModule module) {
        return (ThemeSource2) Preconditions3.checkNotNull(module.themeSource());
    }

    @Override
    public ThemeSource2 get() {
        return provideValue(this.module);
    }
}
