/*
 * Supplies an EventQueue built by DIModule.provideEventQueue from an application Context and two
 * coroutine scopes. get() pulls all three inputs from their providers and passes them through the
 * static provideEventQueue, whose result goes through Preconditions3.checkNotNull before it is
 * returned. No instance is kept, so each call goes back to the module.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import com.evtetec.id.android.telemetry.EventQueue;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideEventQueueFactory implements Factory2<EventQueue> {
  private final DIModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> telemetryScopeProvider;

  private final Provider<CoroutineScope> senderScopeProvider;

  private DIModule_ProvideEventQueueFactory(DIModule module, Provider<Context> appContextProvider,
      Provider<CoroutineScope> telemetryScopeProvider,
      Provider<CoroutineScope> senderScopeProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.telemetryScopeProvider = telemetryScopeProvider;
    this.senderScopeProvider = senderScopeProvider;
  }

  @Override
  public EventQueue get() {
    // Providers are read from left to right, the context first and the sender scope last.
    // telemetryScope and senderScope share a type, so swapping their order here or in create would
    // still compile but would hand each scope to the wrong parameter.
    return provideEventQueue(module, appContextProvider.get(), telemetryScopeProvider.get(), senderScopeProvider.get());
  }

  public static DIModule_ProvideEventQueueFactory create(DIModule module,
      Provider<Context> appContextProvider, Provider<CoroutineScope> telemetryScopeProvider,
      Provider<CoroutineScope> senderScopeProvider) {
    return new DIModule_ProvideEventQueueFactory(module, appContextProvider, telemetryScopeProvider, senderScopeProvider);
  }

  public static EventQueue provideEventQueue(DIModule instance, Context appContext,
      CoroutineScope telemetryScope, CoroutineScope senderScope) {
    return Preconditions3.checkNotNull(
        instance.provideEventQueue(appContext, telemetryScope, senderScope));
  }
}
