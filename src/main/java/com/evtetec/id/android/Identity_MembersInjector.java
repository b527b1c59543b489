/*
 * Sets the dependency fields of an Identity that already exists, acting as a Dagger
 * MembersInjector. create stores thirteen providers, one per field. injectMembers then asks each
 * provider in turn for a value and hands it to the matching static inject method, which writes
 * that Identity field directly. The static inject methods also work alone, setting a single field
 * without any provider. Nothing is checked, so whatever a provider returns, null included, ends up
 * in the field.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;
import com.evtetec.id.android.core.guest.GuestHolder;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.core.migration.MigrationHandler;
import com.evtetec.id.android.core.scalp.SiteConfigController;
import com.evtetec.id.android.core.scalp.SiteConfigHolder;
import com.evtetec.id.android.core.swid.SWID;
import com.evtetec.id.android.session.Session;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.Telemetry;
import com.evtetec.id.android.telemetry.TelemetryHolder;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps nothing but its final provider references, so one injector can be reused for any number of
 * Identity objects. Every injectMembers call asks all providers again rather than reusing earlier
 * values.
 */
public final class Identity_MembersInjector implements MembersInjector<Identity> {
    /**
     * Each provider field is named after the Identity field it feeds; for example, swidProvider
     * supplies instance.swid. The provider fields are read only inside injectMembers.
     */
    private final Provider<SWID> swidProvider;

    private final Provider<GuestHolder> guestHolderProvider;

    private final Provider<SiteConfigController> siteConfigControllerProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<SiteConfigHolder> siteConfigHolderProvider;

    private final Provider<Telemetry> telemetryProvider;

    private final Provider<CoroutineScope> defaultScopeProvider;

    private final Provider<Stumper> stumperProvider;

    private final Provider<IdentityConfig> identityConfigProvider;

    private final Provider<TelemetryHolder> telemetryHolderProvider;

    private final Provider<MigrationHandler> migrationHandlerProvider;

    private final Provider<RegisteredDeviceHolder> deviceHolderProvider;

    private final Provider<LocalStorage> unsecureStorageProvider;

    /**
     * Private, so outside code obtains instances only through create. The arguments are copied
     * without null checks, so a null provider is accepted here and only fails later, as a
     * NullPointerException, when injectMembers calls get on it.
     */
    private Identity_MembersInjector(Provider<SWID> swidProvider,
            Provider<GuestHolder> guestHolderProvider,
            Provider<SiteConfigController> siteConfigControllerProvider,
            Provider<Session> sessionProvider,
            Provider<SiteConfigHolder> siteConfigHolderProvider,
            Provider<Telemetry> telemetryProvider,
            Provider<CoroutineScope> defaultScopeProvider,
            Provider<Stumper> stumperProvider,
            Provider<IdentityConfig> identityConfigProvider,
            Provider<TelemetryHolder> telemetryHolderProvider,
            Provider<MigrationHandler> migrationHandlerProvider,
            Provider<RegisteredDeviceHolder> deviceHolderProvider,
            Provider<LocalStorage> unsecureStorageProvider) {
        this.swidProvider = swidProvider;
        this.guestHolderProvider = guestHolderProvider;
        this.siteConfigControllerProvider = siteConfigControllerProvider;
        this.sessionProvider = sessionProvider;
        this.siteConfigHolderProvider = siteConfigHolderProvider;
        this.telemetryProvider = telemetryProvider;
        this.defaultScopeProvider = defaultScopeProvider;
        this.stumperProvider = stumperProvider;
        this.identityConfigProvider = identityConfigProvider;
        this.telemetryHolderProvider = telemetryHolderProvider;
        this.migrationHandlerProvider = migrationHandlerProvider;
        this.deviceHolderProvider = deviceHolderProvider;
        this.unsecureStorageProvider = unsecureStorageProvider;
    }

    /**
     * Calls follow the order of the field list, and each provider's get runs exactly once per
     * call. Whether two Identity objects share a dependency therefore depends on the provider: one
     * that caches its value hands both the same object, while one that builds a new object per get
     * gives each its own.
     */
    @Override
    public void injectMembers(Identity instance) {
        // If a get throws, the exception escapes injectMembers. Fields assigned earlier in the
        // sequence remain set, and the later ones keep whatever value they held before.
        injectSwid(instance, swidProvider.get());
        injectGuestHolder(instance, guestHolderProvider.get());
        injectSiteConfigController(instance, siteConfigControllerProvider.get());
        injectSession(instance, sessionProvider.get());
        injectSiteConfigHolder(instance, siteConfigHolderProvider.get());
        injectTelemetry(instance, telemetryProvider.get());
        injectDefaultScope(instance, defaultScopeProvider.get());
        injectStumper(instance, stumperProvider.get());
        injectIdentityConfig(instance, identityConfigProvider.get());
        injectTelemetryHolder(instance, telemetryHolderProvider.get());
        injectMigrationHandler(instance, migrationHandlerProvider.get());
        injectDeviceHolder(instance, deviceHolderProvider.get());
        injectUnsecureStorage(instance, unsecureStorageProvider.get());
    }

    /**
     * Static factory that returns the injector typed as MembersInjector, so callers see only
     * injectMembers. The argument order matches the constructor and the field list.
     */
    public static MembersInjector<Identity> create(
            final Provider<SWID> swidProvider,
            final Provider<GuestHolder> guestHolderProvider,
            final Provider<SiteConfigController> siteConfigControllerProvider,
            final Provider<Session> sessionProvider,
            final Provider<SiteConfigHolder> siteConfigHolderProvider,
            final Provider<Telemetry> telemetryProvider,
            final Provider<CoroutineScope> defaultScopeProvider,
            final Provider<Stumper> stumperProvider,
            final Provider<IdentityConfig> identityConfigProvider,
            final Provider<TelemetryHolder> telemetryHolderProvider,
            final Provider<MigrationHandler> migrationHandlerProvider,
            final Provider<RegisteredDeviceHolder> deviceHolderProvider,
            final Provider<LocalStorage> unsecureStorageProvider) {
        return new Identity_MembersInjector(swidProvider, guestHolderProvider, siteConfigControllerProvider, sessionProvider, siteConfigHolderProvider, telemetryProvider, defaultScopeProvider, stumperProvider, identityConfigProvider, telemetryHolderProvider, migrationHandlerProvider, deviceHolderProvider, unsecureStorageProvider);
    }

    /**
     * Each static inject method writes one field of the given Identity directly, so that field
     * must be accessible from this class and cannot be private. It overwrites any earlier value
     * and needs no provider.
     */
    public static void injectSwid(Identity instance, SWID swid) {
        instance.swid = swid;
    }

    public static void injectGuestHolder(Identity instance, GuestHolder guestHolder) {
        instance.guestHolder = guestHolder;
    }

    public static void injectSiteConfigController(Identity instance,
            SiteConfigController siteConfigController) {
        instance.siteConfigController = siteConfigController;
    }

    public static void injectSession(Identity instance, Session session) {
        instance.session = session;
    }

    public static void injectSiteConfigHolder(Identity instance, SiteConfigHolder siteConfigHolder) {
        instance.siteConfigHolder = siteConfigHolder;
    }

    public static void injectTelemetry(Identity instance, Telemetry telemetry) {
        instance.telemetry = telemetry;
    }

    /**
     * The scope is stored as given, and nothing here checks whether it is still active or
     * cancelled.
     */
    public static void injectDefaultScope(Identity instance, CoroutineScope defaultScope) {
        instance.defaultScope = defaultScope;
    }

    public static void injectStumper(Identity instance, Stumper stumper) {
        instance.stumper = stumper;
    }

    public static void injectIdentityConfig(Identity instance, IdentityConfig identityConfig) {
        instance.identityConfig = identityConfig;
    }

    public static void injectTelemetryHolder(Identity instance, TelemetryHolder telemetryHolder) {
        instance.telemetryHolder = telemetryHolder;
    }

    public static void injectMigrationHandler(Identity instance,
            MigrationHandler migrationHandler) {
        instance.migrationHandler = migrationHandler;
    }

    public static void injectDeviceHolder(Identity instance,
            RegisteredDeviceHolder deviceHolder) {
        instance.deviceHolder = deviceHolder;
    }

    public static void injectUnsecureStorage(Identity instance,
            LocalStorage unsecureStorage) {
        // This is the last step of injectMembers, so unsecureStorage is set only after every other
        // field has been assigned.
        instance.unsecureStorage = unsecureStorage;
    }
}
