/*
 * Supplies a DefaultTokenProvider by delegating to EdgeSdkModule.provideTokenProvider. get()
 * resolves the access context updater and the access token provider when it runs. It then hands
 * those two values and the still-unresolved transaction provider to the static
 * provideTokenProvider, which callers holding resolved values can also use directly.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import javax.inject.Provider;

import unnamed.NullChecks;
import unnamed.InjectionFactory;

public final class EdgeSdkModule_ProvideTokenProviderFactory implements InjectionFactory {
  private final EdgeSdkModule module;

  private final Provider<AccessContextUpdater> accessContextUpdaterProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  /**
   * Untyped Provider forwarded as is and never resolved in this class.
   */
  private final Provider transactionProvider;

  public EdgeSdkModule_ProvideTokenProviderFactory(EdgeSdkModule module,
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider transactionProvider) {
    this.module = module;
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.transactionProvider = transactionProvider;
  }

  public static EdgeSdkModule_ProvideTokenProviderFactory create(EdgeSdkModule module,
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider transactionProvider) {
    return new EdgeSdkModule_ProvideTokenProviderFactory(module, accessContextUpdaterProvider, accessTokenProvider, transactionProvider);
  }

  public static DefaultTokenProvider provideTokenProvider(EdgeSdkModule module,
      AccessContextUpdater accessContextUpdaterProvider,
      AccessTokenProvider accessTokenProvider,
      Provider transactionProvider) {
    // The module's return value goes through NullChecks.requireNonNull before it reaches the
    // caller.
    return NullChecks.requireNonNull(module.provideTokenProvider(accessContextUpdaterProvider, accessTokenProvider, transactionProvider));
  }

  @Override
  public DefaultTokenProvider get() {
    // Java evaluates arguments left to right, so the updater provider is queried before the token
    // provider.
    return provideTokenProvider(module, accessContextUpdaterProvider.get(), accessTokenProvider.get(), transactionProvider);
  }
}
