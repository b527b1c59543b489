/*
 * Builds a new PlaybackSessionListeners on each get() call from three providers: a coroutine
 * scope, a raw MutableSharedFlow of events and a CoroutineDispatcher. get() reads the providers in
 * field order and passes their values to newInstance, which calls the constructor in that same
 * order. create is a static shortcut for the constructor.
 */
package com.evtetec.dmp.internal.utils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class PlaybackSessionListeners_Factory implements Factory2 {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<MutableSharedFlow> eventsProvider;

  private final Provider<CoroutineDispatcher> singleThreadDispatcherProvider;

  public PlaybackSessionListeners_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MutableSharedFlow> eventsProvider,
      Provider<CoroutineDispatcher> singleThreadDispatcherProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.eventsProvider = eventsProvider;
    this.singleThreadDispatcherProvider = singleThreadDispatcherProvider;
  }

  @Override
  public PlaybackSessionListeners get() {
    // Provider values are fetched left to right on every call. Whether the same scope, flow or
    // dispatcher comes back each time depends on the providers passed in, not on this class.
    return newInstance(coroutineScopeProvider.get(), eventsProvider.get(), singleThreadDispatcherProvider.get());
  }

  public static PlaybackSessionListeners_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MutableSharedFlow> eventsProvider,
      Provider<CoroutineDispatcher> singleThreadDispatcherProvider) {
    return new PlaybackSessionListeners_Factory(coroutineScopeProvider, eventsProvider, singleThreadDispatcherProvider);
  }

  public static PlaybackSessionListeners newInstance(CoroutineScope coroutineScope,
      MutableSharedFlow events, CoroutineDispatcher singleThreadDispatcher) {
    return new PlaybackSessionListeners(coroutineScope, events, singleThreadDispatcher);
  }
}
