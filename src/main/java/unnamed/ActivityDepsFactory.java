/*
 * Builds an EntityLayoutViewDependencies by asking five providers for an activity, two theme
 * configurations, a color-scheme override and a Courier, then passing them with a
 * HomeFeedDependencies module to its createHomeFeedController. The static provideDeps does the
 * work, so it can run without a factory instance. get() only resolves the providers and delegates
 * to it. The result passes through Preconditions3.checkNotNull before it is returned.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

public final class ActivityDepsFactory implements Factory2 {
    public final HomeFeedDependencies module;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;

    /**
     * The providers must be given in the order get() casts them: activity, layout theme,
     * application theme, color override, Courier. A mismatch only shows up as a ClassCastException
     * when get() runs.
     */
    public ActivityDepsFactory(HomeFeedDependencies module2, Provider provider12, Provider provider22, Provider provider32, Provider provider42,
                               Provider provider52) {
        this.module = module2;
        this.provider1 = provider12;
        this.provider2 = provider22;
        this.provider3 = provider32;
        this.provider4 = provider42;
        this.provider5 = provider52;
    }

    /**
     * Forwards its arguments by position; the odd parameter numbering has no effect on which
     * provider lands in which field.
     */
    public static ActivityDepsFactory create(HomeFeedDependencies module2, Provider provider1, Provider provider3, Provider provider5,
                                             Provider provider7, Provider provider9) {
        return new ActivityDepsFactory(module2, provider1, provider3, provider5, provider7, provider9);
    }

    public static EntityLayoutViewDependencies provideDeps(HomeFeedDependencies module, AppCompatActivity appCompatActivity, LayoutThemeConfiguration layoutThemeConfiguration, CuentoApplicationThemeConfiguration cuentoApplicationThemeConfiguration, LayoutColorSchemeOverride layoutColorSchemeOverride, Courier eventSink) {
        return (EntityLayoutViewDependencies) Preconditions3.checkNotNull(module.createHomeFeedController(appCompatActivity, layoutThemeConfiguration, cuentoApplicationThemeConfiguration, layoutColorSchemeOverride, eventSink));
    }

    @Override
    public EntityLayoutViewDependencies get() {
        // Each call asks every provider again, so whether repeated calls share instances depends
        // entirely on the providers passed in.
        return provideDeps(this.module, (AppCompatActivity) this.provider1.get(), (LayoutThemeConfiguration) this.provider2.get(), (CuentoApplicationThemeConfiguration) this.provider3.get(), (LayoutColorSchemeOverride) this.provider4.get(), (Courier) this.provider5.get());
    }
}
