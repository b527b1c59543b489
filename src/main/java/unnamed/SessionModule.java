package unnamed;

import com.evtetec.api.session.MigrateApi;
import com.evtetec.api.session.SessionApi;

/**
 * The session module its factories call: the session built from the session and migration APIs,
 * the presenter made from the app component, and the entity layout's view dependencies made for
 * its fragment with the three themes.
 */
public interface SessionModule {
    CardEventStream createSession(SessionApi sessionApi, MigrateApi migrateApi, SingleProviders clientFactory, EntitlementSource2 config, LayoutSpec authInternal, PreferenceStore tokenStore, SessionConfig vault);

    Presenter providePresenter(AppComponent3 appComponent);

    EntityLayoutViewDependencies provideChildNavigator(PageSkin pageSkin, CuentoApplicationThemeConfiguration theme, LayoutThemeConfiguration layoutTheme, CustomThemeConfiguration customTheme);
}
