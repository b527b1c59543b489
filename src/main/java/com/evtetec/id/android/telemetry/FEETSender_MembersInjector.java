/*
 * Fills the injectable fields of a FEETSender with a FEETService, a Gson and a Stumper taken from
 * three Dagger providers. The providers are captured once by create and read again on every
 * injectMembers call. Each value is handed to a static setter that writes the field directly.
 */
package com.evtetec.id.android.telemetry;

import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.network.FEETService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.google.gson.Gson;

public final class FEETSender_MembersInjector implements MembersInjector<FEETSender> {
  private final Provider<FEETService> feetServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Stumper> stumperProvider;

  private FEETSender_MembersInjector(Provider<FEETService> feetServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Stumper> stumperProvider) {
    this.feetServiceProvider = feetServiceProvider;
    this.gsonProvider = gsonProvider;
    this.stumperProvider = stumperProvider;
  }

  /**
   * Stands in for the private constructor and stores the providers without calling them, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<FEETSender> create(Provider<FEETService> feetServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<Stumper> stumperProvider) {
    return new FEETSender_MembersInjector(feetServiceProvider, gsonProvider, stumperProvider);
  }

  @Override
  public void injectMembers(FEETSender instance) {
    injectFeetService(instance, feetServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectStumper(instance, stumperProvider.get());
  }

  public static void injectFeetService(FEETSender instance, FEETService feetService) {
    instance.feetService = feetService;
  }

  public static void injectGson(FEETSender instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectStumper(FEETSender instance, Stumper stumper) {
    instance.stumper = stumper;
  }
}
