/*
 * Supplies a Tracker by reading the application Context from a provider, passing it to the
 * module's provideTracker method and returning that result after it goes through f_2.e.
 */
package com.evtetec.id.android.dagger;

import android.content.Context;

import com.evtetec.id.android.tracker.Tracker;

import q50.d_2;
import q50.f_2;
import q50.g_2;

public final class OneIDModule_ProvideTrackerFactory implements d_2 {
  private final OneIDModule module;

  private final g_2 appContextProvider;

  public OneIDModule_ProvideTrackerFactory(OneIDModule module, g_2 appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  public static OneIDModule_ProvideTrackerFactory create(OneIDModule module,
      g_2 appContextProvider) {
    return new OneIDModule_ProvideTrackerFactory(module, appContextProvider);
  }

  /**
   * Static so callers can build a Tracker without a factory instance; get delegates here.
   */
  public static Tracker provideTracker(OneIDModule instance, Context appContext) {
    return f_2.e(instance.provideTracker(appContext));
  }

  @Override
  public Tracker get() {
    // The provider is queried on every get call, and its value is cast to Context before use.
    return provideTracker(module, (Context) appContextProvider.get());
  }
}
