/*
 * Builds SessionReferenceTable objects from a session reference DAO, the configuration provider
 * and a coroutine dispatcher. get() resolves all three providers on every call and hands them to
 * newInstance, which calls the SessionReferenceTable constructor in the same order. create() wraps
 * the three providers in a new factory.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.eventedge.db.SessionReferenceDao;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Factory2;

public final class SessionReferenceTable_Factory implements Factory2 {
  private final Provider<SessionReferenceDao> daoProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SessionReferenceTable_Factory(Provider<SessionReferenceDao> daoProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.daoProvider = daoProvider;
    this.configurationProvider = configurationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached here, so a new SessionReferenceTable is built for each call, after the DAO,
   * configuration and dispatcher providers are resolved left to right.
   */
  @Override
  public SessionReferenceTable get() {
    return newInstance(daoProvider.get(), configurationProvider.get(), dispatcherProvider.get());
  }

  public static SessionReferenceTable_Factory create(
      Provider<SessionReferenceDao> daoProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SessionReferenceTable_Factory(daoProvider, configurationProvider, dispatcherProvider);
  }

  public static SessionReferenceTable newInstance(SessionReferenceDao dao,
      ConfigurationProvider configurationProvider, CoroutineDispatcher dispatcher) {
    return new SessionReferenceTable(dao, configurationProvider, dispatcher);
  }
}
