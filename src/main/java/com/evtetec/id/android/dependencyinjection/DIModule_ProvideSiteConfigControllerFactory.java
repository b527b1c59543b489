/*
 * Assembles the SiteConfigController that DIModule.provideSiteConfigController builds from eight
 * inputs: the app Context, a LocalStorage, the IdentityConfig, the OrchestrationService, a
 * SiteConfigHolder, Telemetry, a Stumper and a default CoroutineScope. Each input has its own
 * provider. get() resolves all eight at call time and passes them to the static
 * provideSiteConfigController, which forwards them to the module and returns the value after
 * Preconditions3.checkNotNullFromProvides. The constructor, create, get and the static method all
 * list the dependencies in the same order, and that order must stay aligned across all four
 * whenever a dependency is added or removed.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.core.scalp.SiteConfigController;
import com.evtetec.id.android.core.scalp.SiteConfigHolder;
import com.evtetec.id.android.network.OrchestrationService;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.Telemetry;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class DIModule_ProvideSiteConfigControllerFactory implements Factory2<SiteConfigController> {
    private final DIModule module;

    private final Provider<Context> appContextProvider;

    /**
     * Typed only as LocalStorage, so nothing in this class tells it apart from the secure
     * LocalStorage; the choice is made wherever create is called.
     */
    private final Provider<LocalStorage> unsecureStorageProvider;

    private final Provider<IdentityConfig> identityConfigProvider;

    private final Provider<OrchestrationService> orchestrationServiceProvider;

    private final Provider<SiteConfigHolder> siteConfigHolderProvider;

    private final Provider<Telemetry> telemetryProvider;

    private final Provider<Stumper> stumperProvider;

    private final Provider<CoroutineScope> defaultScopeProvider;

    /**
     * Private, so create is the only way to obtain an instance from outside the class.
     */
    private DIModule_ProvideSiteConfigControllerFactory(DIModule module, Provider<Context> appContextProvider,
            Provider<LocalStorage> unsecureStorageProvider, Provider<IdentityConfig> identityConfigProvider,
            Provider<OrchestrationService> orchestrationServiceProvider,
            Provider<SiteConfigHolder> siteConfigHolderProvider, Provider<Telemetry> telemetryProvider,
            Provider<Stumper> stumperProvider, Provider<CoroutineScope> defaultScopeProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
        this.unsecureStorageProvider = unsecureStorageProvider;
        this.identityConfigProvider = identityConfigProvider;
        this.orchestrationServiceProvider = orchestrationServiceProvider;
        this.siteConfigHolderProvider = siteConfigHolderProvider;
        this.telemetryProvider = telemetryProvider;
        this.stumperProvider = stumperProvider;
        this.defaultScopeProvider = defaultScopeProvider;
    }

    @Override
    public SiteConfigController get() {
        // The eight providers are called left to right in parameter order, each once per get().
        // Because nothing is cached here, a second get() resolves them all again.
        return provideSiteConfigController(module, appContextProvider.get(), unsecureStorageProvider.get(),
                identityConfigProvider.get(), orchestrationServiceProvider.get(), siteConfigHolderProvider.get(),
                telemetryProvider.get(), stumperProvider.get(), defaultScopeProvider.get());
    }

    public static DIModule_ProvideSiteConfigControllerFactory create(DIModule module,
            Provider<Context> appContextProvider, Provider<LocalStorage> unsecureStorageProvider,
            Provider<IdentityConfig> identityConfigProvider, Provider<OrchestrationService> orchestrationServiceProvider,
            Provider<SiteConfigHolder> siteConfigHolderProvider, Provider<Telemetry> telemetryProvider,
            Provider<Stumper> stumperProvider, Provider<CoroutineScope> defaultScopeProvider) {
        return new DIModule_ProvideSiteConfigControllerFactory(module, appContextProvider, unsecureStorageProvider,
                identityConfigProvider, orchestrationServiceProvider, siteConfigHolderProvider, telemetryProvider,
                stumperProvider, defaultScopeProvider);
    }

    /**
     * The eight parameter types are all distinct, so swapping two arguments fails to compile
     * rather than passing the wrong object to the module.
     */
    public static SiteConfigController provideSiteConfigController(DIModule instance, Context appContext,
            LocalStorage unsecureStorage, IdentityConfig identityConfig,
            OrchestrationService orchestrationService, SiteConfigHolder siteConfigHolder, Telemetry telemetry,
            Stumper stumper, CoroutineScope defaultScope) {
        return Preconditions3.checkNotNullFromProvides(instance.provideSiteConfigController(appContext, unsecureStorage, identityConfig, orchestrationService, siteConfigHolder, telemetry, stumper, defaultScope));
    }
}
