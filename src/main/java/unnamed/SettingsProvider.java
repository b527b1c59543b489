/*
 * Factory that supplies settings data from its SettingsModule on each get call and rejects a null
 * result.
 */
package unnamed;

public final class SettingsProvider implements Factory2 {
    public final SettingsModule source;

    public SettingsProvider(SettingsModule module) {
        this.source = module;
    }

    public static SettingsProvider create(SettingsModule module) {
        return new SettingsProvider(module);
    }

    public static SettingsState.Data fetchSettings(SettingsModule module) {
        return (SettingsState.Data) Preconditions3.checkNotNull(module.provideSettings());
    }

    @Override
    public SettingsState.Data get() {
        return fetchSettings(this.source);
    }
}
