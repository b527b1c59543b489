/*
 * Sets an IdentityActivity's configuration, Telemetry, Stumper and AccountAccess from Dagger
 * providers captured at creation. Each injectMembers call fetches one value from every provider in
 * that order. It then writes each value into the activity's field, so the fields are filled only
 * when injectMembers runs.
 */
package com.evtetec.id.android.ui;

import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.storage.account.AccountAccess;
import com.evtetec.id.android.telemetry.Telemetry;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IdentityActivity_MembersInjector implements MembersInjector<IdentityActivity> {
  private final Provider<IdentityConfig> identityConfigProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<Stumper> stumperProvider;

  private final Provider<AccountAccess> accountAccessProvider;

  private IdentityActivity_MembersInjector(Provider<IdentityConfig> identityConfigProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<Stumper> stumperProvider,
      Provider<AccountAccess> accountAccessProvider) {
    this.identityConfigProvider = identityConfigProvider;
    this.telemetryProvider = telemetryProvider;
    this.stumperProvider = stumperProvider;
    this.accountAccessProvider = accountAccessProvider;
  }

  /**
   * Keeps the four providers unresolved until injection.
   */
  public static MembersInjector<IdentityActivity> create(
      Provider<IdentityConfig> identityConfigProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<Stumper> stumperProvider,
      Provider<AccountAccess> accountAccessProvider) {
    return new IdentityActivity_MembersInjector(identityConfigProvider, telemetryProvider, stumperProvider, accountAccessProvider);
  }

  /**
   * Each get is made here, once per call. If one throws, the fields assigned before it keep their
   * new values and the rest are left unchanged. A null from any provider is written as is.
   */
  @Override
  public void injectMembers(IdentityActivity instance) {
    injectIdentityConfig(instance, identityConfigProvider.get());
    injectTelemetry(instance, telemetryProvider.get());
    injectStumper(instance, stumperProvider.get());
    injectAccountAccess(instance, accountAccessProvider.get());
  }

  public static void injectIdentityConfig(IdentityActivity instance,
      IdentityConfig identityConfig) {
    instance.identityConfig = identityConfig;
  }

  public static void injectTelemetry(IdentityActivity instance, Telemetry telemetry) {
    instance.telemetry = telemetry;
  }

  public static void injectStumper(IdentityActivity instance, Stumper stumper) {
    instance.stumper = stumper;
  }

  /**
   * Direct assignment means IdentityActivity.accountAccess cannot be private. A null instance
   * raises NullPointerException here.
   */
  public static void injectAccountAccess(IdentityActivity instance, AccountAccess accountAccess) {
    instance.accountAccess = accountAccess;
  }
}
