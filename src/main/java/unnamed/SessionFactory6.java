/*
 * Dagger-style factory that produces a CardEventStream from a SessionModule and seven providers.
 * Each get call pulls one value from every provider, casts it to the matching parameter type and
 * calls provideSession. provideSession calls component.createSession with the same values in the
 * same order and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import com.evtetec.api.session.MigrateApi;
import com.evtetec.api.session.SessionApi;

import dagger.internal.Provider;

public final class SessionFactory6 implements Factory2 {
  public final SessionModule component;
  /**
   * Field names differ from the types they yield: clientProvider gives SingleProviders,
   * configProvider EntitlementSource2, authProvider LayoutSpec, tokenProvider PreferenceStore and
   * vaultProvider SessionConfig.
   */
  public final Provider sessionApiProvider;
  public final Provider migrateApiProvider;
  public final Provider clientProvider;
  public final Provider configProvider;
  public final Provider authProvider;
  public final Provider tokenProvider;
  public final Provider vaultProvider;

  public SessionFactory6(SessionModule component, Provider sessionApiProvider, Provider migrateApiProvider, Provider clientProvider, Provider configProvider, Provider authProvider, Provider tokenProvider, Provider vaultProvider) {
    this.component = component;
    this.sessionApiProvider = sessionApiProvider;
    this.migrateApiProvider = migrateApiProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.authProvider = authProvider;
    this.tokenProvider = tokenProvider;
    this.vaultProvider = vaultProvider;
  }

  @Override
  public final CardEventStream get() {
    // The casts follow constructor order, so swapping two providers of different types throws a
    // ClassCastException here.
    return provideSession(component, (SessionApi) sessionApiProvider.get(), (MigrateApi) migrateApiProvider.get(), (SingleProviders) clientProvider.get(), (EntitlementSource2) configProvider.get(), (LayoutSpec) authProvider.get(), (PreferenceStore) tokenProvider.get(), (SessionConfig) vaultProvider.get());
  }

  /**
   * Static creation path whose arguments map one to one onto the constructor's.
   */
  public static SessionFactory6 create(SessionModule component, Provider sessionApiProvider, Provider migrateApiProvider, Provider clientProvider, Provider configProvider, Provider authProvider, Provider tokenProvider, Provider vaultProvider) {
    return new SessionFactory6(component, sessionApiProvider, migrateApiProvider, clientProvider, configProvider, authProvider, tokenProvider, vaultProvider);
  }

  /**
   * Static, so it can be called directly with ready values instead of providers.
   */
  public static CardEventStream provideSession(SessionModule component, SessionApi sessionApi, MigrateApi migrateApi, SingleProviders clientFactory, EntitlementSource2 config, LayoutSpec authInternal, PreferenceStore tokenStore, SessionConfig vault) {
    return Preconditions3.checkNotNull(component.createSession(sessionApi, migrateApi, clientFactory, config, authInternal, tokenStore, vault));
  }
}
