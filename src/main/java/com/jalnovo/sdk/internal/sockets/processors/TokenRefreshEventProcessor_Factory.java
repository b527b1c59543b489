/*
 * Builds TokenRefreshEventProcessor objects from an access-context updater provider, a transaction
 * provider and a session-info extension provider. get resolves the first and third on each call
 * and passes the transaction provider through unresolved, for the processor to call itself.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.session.SessionInfoExtension;

import javax.inject.Provider;

import unnamed.Factory2;

public final class TokenRefreshEventProcessor_Factory implements Factory2 {
  private final Provider<AccessContextUpdater> accessContextUpdaterProvider;

  private final Provider transactionProvider;

  /**
   * Named managerProvider but typed to SessionInfoExtension. Its value becomes the processor's
   * third constructor argument.
   */
  private final Provider<SessionInfoExtension> managerProvider;

  public TokenRefreshEventProcessor_Factory(Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider transactionProvider,
      Provider<SessionInfoExtension> managerProvider) {
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.transactionProvider = transactionProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TokenRefreshEventProcessor get() {
    // The raw transactionProvider sits between the two resolved values, matching the constructor's
    // parameter order, and a new processor results from each call.
    return newInstance(accessContextUpdaterProvider.get(), transactionProvider, managerProvider.get());
  }

  public static TokenRefreshEventProcessor_Factory create(
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider transactionProvider,
      Provider<SessionInfoExtension> managerProvider) {
    return new TokenRefreshEventProcessor_Factory(accessContextUpdaterProvider, transactionProvider, managerProvider);
  }

  /**
   * Proxies {@link TokenRefreshEventProcessor#TokenRefreshEventProcessor(AccessContextUpdater, Provider, SessionInfoExtension)}.
   */
  public static TokenRefreshEventProcessor newInstance(
      AccessContextUpdater accessContextUpdater, Provider transactionProvider,
      SessionInfoExtension sessionInfoExtension) {
    return new TokenRefreshEventProcessor(accessContextUpdater, transactionProvider, sessionInfoExtension);
  }
}
