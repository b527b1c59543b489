/*
 * Factory that supplies a SeekBarControl taken from PlayerStyles.getPlayIcon; get() delegates to
 * the static provideAdManager, which passes the value through Preconditions3.checkNotNull before
 * casting it.
 */
package unnamed;

public final class ManagerFactory implements Factory2 {
    public final PlayerStyles module;

    public ManagerFactory(PlayerStyles module) {
        this.module = module;
    }

    public static ManagerFactory create(PlayerStyles module) {
        return new ManagerFactory(module);
    }

    public static SeekBarControl provideAdManager(PlayerStyles module) {
        return (SeekBarControl) Preconditions3.checkNotNull(module.getPlayIcon());
    }

    @Override
    public SeekBarControl get() {
        return provideAdManager(this.module);
    }

}
