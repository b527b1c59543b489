/*
 * Fills thirteen fields of an existing IdentitySession, covering storage, services, configuration
 * holders, logging, telemetry and two coroutine scopes. create forwards its arguments by position
 * to the private constructor. injectMembers then calls get() on each provider in a fixed order and
 * passes the value to a static injectX method that assigns one field. Because each setter is
 * public and static, a single field can also be set without an injector.
 */
package com.evtetec.id.android.session;

import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;
import com.evtetec.id.android.core.guest.GuestHolder;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.core.scalp.SiteConfigHolder;
import com.evtetec.id.android.core.swid.SWID;
import com.evtetec.id.android.network.IdentityProviderService;
import com.evtetec.id.android.network.OrchestrationService;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.Telemetry;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IdentitySession_MembersInjector implements MembersInjector<IdentitySession> {
    /**
     * Fields are listed alphabetically, unlike the constructor, so the field order gives no hint
     * of the argument order create expects.
     */
    private final Provider<CoroutineScope> defaultScopeProvider;
    private final Provider<GuestHolder> guestHolderProvider;
    private final Provider<IdentityConfig> identityConfigProvider;
    private final Provider<IdentityProviderService> identityProviderServiceProvider;
    private final Provider<OrchestrationService> orchestrationServiceProvider;
    private final Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider;
    /**
     * Shares its type with defaultScopeProvider, so only the position in create (twelfth, against
     * eighth for the default scope) decides which scope ends up in refreshTokenScope.
     */
    private final Provider<CoroutineScope> refreshTokenScopeProvider;
    /**
     * Shares the LocalStorage type with unsecureStorageProvider, so the second create argument
     * must be the secure store and the third the unsecure one; swapping them still compiles.
     */
    private final Provider<LocalStorage> secureStorageProvider;
    private final Provider<SiteConfigHolder> siteConfigHolderProvider;
    private final Provider<Stumper> stumperProvider;
    private final Provider<SWID> swidProvider;
    private final Provider<Telemetry> telemetryProvider;
    private final Provider<LocalStorage> unsecureStorageProvider;

    private IdentitySession_MembersInjector(Provider<GuestHolder> provider, Provider<LocalStorage> provider2, Provider<LocalStorage> provider3, Provider<SWID> provider4, Provider<Stumper> provider5, Provider<Telemetry> provider6, Provider<IdentityConfig> provider7, Provider<CoroutineScope> provider8, Provider<IdentityProviderService> provider9, Provider<OrchestrationService> provider10, Provider<SiteConfigHolder> provider11, Provider<CoroutineScope> provider12, Provider<RegisteredDeviceHolder> provider13) {
        this.guestHolderProvider = provider;
        this.secureStorageProvider = provider2;
        this.unsecureStorageProvider = provider3;
        this.swidProvider = provider4;
        this.stumperProvider = provider5;
        this.telemetryProvider = provider6;
        this.identityConfigProvider = provider7;
        this.defaultScopeProvider = provider8;
        this.identityProviderServiceProvider = provider9;
        this.orchestrationServiceProvider = provider10;
        this.siteConfigHolderProvider = provider11;
        this.refreshTokenScopeProvider = provider12;
        this.registeredDeviceHolderProvider = provider13;
    }

    /**
     * This is the only way to build the injector, since the constructor is private; the thirteen
     * arguments are stored unchanged and in the same order.
     */
    public static MembersInjector<IdentitySession> create(Provider<GuestHolder> provider, Provider<LocalStorage> provider2, Provider<LocalStorage> provider3, Provider<SWID> provider4, Provider<Stumper> provider5, Provider<Telemetry> provider6, Provider<IdentityConfig> provider7, Provider<CoroutineScope> provider8, Provider<IdentityProviderService> provider9, Provider<OrchestrationService> provider10, Provider<SiteConfigHolder> provider11, Provider<CoroutineScope> provider12, Provider<RegisteredDeviceHolder> provider13) {
        return new IdentitySession_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Each get() happens at injection time, not at create time, so the session receives whatever
     * the providers return at that moment, and a second call reassigns all thirteen fields. Steps
     * run top to bottom, so if one provider throws, the fields before it are already set and the
     * ones after it keep their previous values.
     */
    public void injectMembers(IdentitySession identitySession) {
        injectGuestHolder(identitySession, this.guestHolderProvider.get());
        injectSecureStorage(identitySession, this.secureStorageProvider.get());
        injectUnsecureStorage(identitySession, this.unsecureStorageProvider.get());
        injectSwid(identitySession, this.swidProvider.get());
        injectStumper(identitySession, this.stumperProvider.get());
        injectTelemetry(identitySession, this.telemetryProvider.get());
        injectIdentityConfig(identitySession, this.identityConfigProvider.get());
        // The default scope is set before the services and the refresh-token scope, but nothing
        // here starts work in either scope; both are only stored.
        injectDefaultScope(identitySession, this.defaultScopeProvider.get());
        injectIdentityProviderService(identitySession, this.identityProviderServiceProvider.get());
        injectOrchestrationService(identitySession, this.orchestrationServiceProvider.get());
        injectSiteConfigHolder(identitySession, this.siteConfigHolderProvider.get());
        injectRefreshTokenScope(identitySession, this.refreshTokenScopeProvider.get());
        injectRegisteredDeviceHolder(identitySession, this.registeredDeviceHolderProvider.get());
    }

    public static void injectGuestHolder(IdentitySession identitySession, GuestHolder guestHolder) {
        identitySession.guestHolder = guestHolder;
    }

    /**
     * secureStorage and unsecureStorage are separate fields with the same type, and nothing here
     * checks that the two stores differ.
     */
    public static void injectSecureStorage(IdentitySession identitySession, LocalStorage localStorage) {
        identitySession.secureStorage = localStorage;
    }

    public static void injectUnsecureStorage(IdentitySession identitySession, LocalStorage localStorage) {
        identitySession.unsecureStorage = localStorage;
    }

    /**
     * The parameter is named SWID, the same as its type. In the assignment the simple name
     * resolves to the parameter, so the argument is what gets stored.
     */
    public static void injectSwid(IdentitySession identitySession, SWID SWID) {
        identitySession.swid = SWID;
    }

    public static void injectStumper(IdentitySession identitySession, Stumper stumper) {
        identitySession.stumper = stumper;
    }

    public static void injectTelemetry(IdentitySession identitySession, Telemetry telemetry) {
        identitySession.telemetry = telemetry;
    }

    public static void injectIdentityConfig(IdentitySession identitySession, IdentityConfig identityConfig) {
        identitySession.identityConfig = identityConfig;
    }

    /**
     * This method and injectRefreshTokenScope both take a CoroutineScope, so calling the wrong one
     * compiles but stores the scope in the other field.
     */
    public static void injectDefaultScope(IdentitySession identitySession, CoroutineScope coroutineScope) {
        identitySession.defaultScope = coroutineScope;
    }

    public static void injectIdentityProviderService(IdentitySession identitySession, IdentityProviderService identityProviderService) {
        identitySession.identityProviderService = identityProviderService;
    }

    public static void injectOrchestrationService(IdentitySession identitySession, OrchestrationService orchestrationService) {
        identitySession.orchestrationService = orchestrationService;
    }

    public static void injectSiteConfigHolder(IdentitySession identitySession, SiteConfigHolder siteConfigHolder) {
        identitySession.siteConfigHolder = siteConfigHolder;
    }

    public static void injectRefreshTokenScope(IdentitySession identitySession, CoroutineScope coroutineScope) {
        identitySession.refreshTokenScope = coroutineScope;
    }

    public static void injectRegisteredDeviceHolder(IdentitySession identitySession, RegisteredDeviceHolder registeredDeviceHolder) {
        identitySession.registeredDeviceHolder = registeredDeviceHolder;
    }
}
