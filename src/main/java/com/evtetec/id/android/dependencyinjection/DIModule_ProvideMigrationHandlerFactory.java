/*
 * Assembles a MigrationHandler from seven inputs: a Context, the MigrationService, two
 * LocalStorage instances, the IdentityConfig, Telemetry and a Stumper. get() draws one value from
 * each provider in declaration order and hands them to the static provideMigrationHandler. That
 * method calls DIModule.provideMigrationHandler and returns the result after
 * Preconditions3.checkNotNull. Nothing is cached, so every get() repeats all seven provider
 * lookups and asks the module for a handler again.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.core.migration.MigrationHandler;
import com.evtetec.id.android.network.MigrationService;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.Telemetry;

import dagger.internal.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideMigrationHandlerFactory implements Factory2<MigrationHandler> {
  private final DIModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MigrationService> migrationServiceProvider;

  /**
   * secureStorageProvider and unsecureStorageProvider share the type Provider<LocalStorage>, so
   * only their position tells them apart. Swapping them in create, the constructor or get() would
   * still compile but would give the module each store in the other's role.
   */
  private final Provider<LocalStorage> secureStorageProvider;

  private final Provider<LocalStorage> unsecureStorageProvider;

  private final Provider<IdentityConfig> identityConfigProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<Stumper> stumperProvider;

  private DIModule_ProvideMigrationHandlerFactory(DIModule module, Provider<Context> contextProvider,
      Provider<MigrationService> migrationServiceProvider,
      Provider<LocalStorage> secureStorageProvider,
      Provider<LocalStorage> unsecureStorageProvider,
      Provider<IdentityConfig> identityConfigProvider, Provider<Telemetry> telemetryProvider,
      Provider<Stumper> stumperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.migrationServiceProvider = migrationServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.unsecureStorageProvider = unsecureStorageProvider;
    this.identityConfigProvider = identityConfigProvider;
    this.telemetryProvider = telemetryProvider;
    this.stumperProvider = stumperProvider;
  }

  @Override
  public MigrationHandler get() {
    // The argument order must match the module method's parameters exactly. With seven providers,
    // each handler costs seven provider lookups.
    return provideMigrationHandler(module, contextProvider.get(), migrationServiceProvider.get(), secureStorageProvider.get(), unsecureStorageProvider.get(), identityConfigProvider.get(), telemetryProvider.get(), stumperProvider.get());
  }

  public static DIModule_ProvideMigrationHandlerFactory create(DIModule module,
      Provider<Context> contextProvider, Provider<MigrationService> migrationServiceProvider,
      Provider<LocalStorage> secureStorageProvider,
      Provider<LocalStorage> unsecureStorageProvider,
      Provider<IdentityConfig> identityConfigProvider, Provider<Telemetry> telemetryProvider,
      Provider<Stumper> stumperProvider) {
    return new DIModule_ProvideMigrationHandlerFactory(module, contextProvider, migrationServiceProvider, secureStorageProvider, unsecureStorageProvider, identityConfigProvider, telemetryProvider, stumperProvider);
  }

  /**
   * This static entry point needs no providers, for example when a caller already has both
   * storages and the service in hand. The same positional care applies to its two LocalStorage
   * parameters.
   */
  public static MigrationHandler provideMigrationHandler(DIModule instance, Context context,
      MigrationService migrationService, LocalStorage secureStorage,
      LocalStorage unsecureStorage, IdentityConfig identityConfig, Telemetry telemetry,
      Stumper stumper) {
    return Preconditions3.checkNotNull(
        instance.provideMigrationHandler(context, migrationService, secureStorage, unsecureStorage, identityConfig, telemetry, stumper));
  }
}
