/*
 * Produces a CoroutineScope for refresh-token work from another scope. get() reads
 * defaultScopeProvider and passes the value to the static provideRefreshTokenScope, which returns
 * what DIModule.provideRefreshTokenScope makes of it after Preconditions3.checkNotNull. Input and
 * output share the type CoroutineScope, so if defaultScopeProvider were this factory itself, get()
 * would call itself without end.
 */
package com.evtetec.id.android.dependencyinjection;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideRefreshTokenScopeFactory implements Factory2<CoroutineScope> {
  private final DIModule module;

  private final Provider<CoroutineScope> defaultScopeProvider;

  private DIModule_ProvideRefreshTokenScopeFactory(DIModule module,
      Provider<CoroutineScope> defaultScopeProvider) {
    this.module = module;
    this.defaultScopeProvider = defaultScopeProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideRefreshTokenScope(module, defaultScopeProvider.get());
  }

  public static DIModule_ProvideRefreshTokenScopeFactory create(DIModule module,
      Provider<CoroutineScope> defaultScopeProvider) {
    return new DIModule_ProvideRefreshTokenScopeFactory(module, defaultScopeProvider);
  }

  public static CoroutineScope provideRefreshTokenScope(DIModule instance,
      CoroutineScope defaultScope) {
    return Preconditions3.checkNotNull(
        instance.provideRefreshTokenScope(defaultScope));
  }
}
