/*
 * Builds a new LivePointProvider on each get() call from a CoroutineScope provider and a raw
 * MutableSharedFlow provider. The two are read in that order and passed to newInstance; create
 * wraps the constructor.
 */
package com.evtetec.dmp.media3;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class LivePointProvider_Factory implements Factory2 {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<MutableSharedFlow> eventsProvider;

  public LivePointProvider_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<MutableSharedFlow> eventsProvider) {
    this.scopeProvider = scopeProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public LivePointProvider get() {
    // The scope comes first, then events. The two have different types, so swapping them in
    // newInstance would not compile.
    return newInstance(scopeProvider.get(), eventsProvider.get());
  }

  public static LivePointProvider_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<MutableSharedFlow> eventsProvider) {
    return new LivePointProvider_Factory(scopeProvider, eventsProvider);
  }

  public static LivePointProvider newInstance(CoroutineScope scope,
      MutableSharedFlow events) {
    return new LivePointProvider(scope, events);
  }
}
