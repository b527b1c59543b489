package unnamed;

import com.evtetec.api.session.MigrateApi;
import com.evtetec.api.session.SessionApi;

/**
 * The session module its factories call: the session built from the session and migration APIs,
 * and the presenter made from the app component.
 */
public interface SessionModule {
    CardEventStream createSession(SessionApi sessionApi, MigrateApi migrateApi, SingleProviders clientFactory, EntitlementSource2 config, LayoutSpec authInternal, PreferenceStore tokenStore, SessionConfig vault);

    Presenter providePresenter(AppComponent3 appComponent);
}
