/*
 * Builds GraphQlSDKExtensionHandler objects from a Storage and a SessionInfoUpdater. get()
 * resolves both providers on each call and passes them to newInstance, which calls the constructor
 * in that order, and create() wraps the two providers in a new factory.
 * DefaultApolloGraphQlManager_Factory takes a provider of this handler type as one of its inputs.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.internal.session.SessionInfoUpdater;

import javax.inject.Provider;

import unnamed.Factory2;

public final class GraphQlSDKExtensionHandler_Factory implements Factory2 {
  private final Provider<Storage> storageProvider;

  private final Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;

  public GraphQlSDKExtensionHandler_Factory(Provider<Storage> storageProvider,
      Provider<SessionInfoUpdater> sessionInfoUpdaterProvider) {
    this.storageProvider = storageProvider;
    this.sessionInfoUpdaterProvider = sessionInfoUpdaterProvider;
  }

  @Override
  public GraphQlSDKExtensionHandler get() {
    return newInstance(storageProvider.get(), sessionInfoUpdaterProvider.get());
  }

  public static GraphQlSDKExtensionHandler_Factory create(Provider<Storage> storageProvider,
      Provider<SessionInfoUpdater> sessionInfoUpdaterProvider) {
    return new GraphQlSDKExtensionHandler_Factory(storageProvider, sessionInfoUpdaterProvider);
  }

  public static GraphQlSDKExtensionHandler newInstance(Storage storage,
      SessionInfoUpdater sessionInfoUpdater) {
    return new GraphQlSDKExtensionHandler(storage, sessionInfoUpdater);
  }
}
