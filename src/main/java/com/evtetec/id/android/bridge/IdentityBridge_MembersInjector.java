/*
 * Injects eleven dependencies into an IdentityBridge that already exists, as a Dagger
 * MembersInjector. The providers passed to create are kept in final fields. injectMembers pulls
 * one value from each and routes it through the static inject method for the matching field, which
 * assigns it with no checks. Because the values are taken at injection time, the bridge's fields,
 * including its Android Context, hold whatever each provider returns at that moment.
 */
package com.evtetec.id.android.bridge;

import android.content.Context;

import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;
import com.evtetec.id.android.core.guest.GuestHolder;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.core.swid.SWID;
import com.evtetec.id.android.session.Session;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.storage.SharedStorage;
import com.evtetec.id.android.telemetry.Telemetry;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Immutable after construction and holds no IdentityBridge reference, so the same injector can
 * fill several bridges. Each bridge gets its own round of provider calls.
 */
public final class IdentityBridge_MembersInjector implements MembersInjector<IdentityBridge> {
    /**
     * Typed LocalStorage, the same type Identity_MembersInjector supplies as unsecureStorage.
     * Since the type alone cannot tell the two apart, the binding behind this provider decides
     * which storage the bridge receives.
     */
    private final Provider<LocalStorage> secureStorageProvider;

    /**
     * Supplies the Android Context stored in the bridge's context field; the injector does not
     * check which kind of Context it receives.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Stumper> stumperProvider;

    private final Provider<CoroutineScope> defaultScopeProvider;

    private final Provider<GuestHolder> guestHolderProvider;

    private final Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider;

    private final Provider<IdentityConfig> identityConfigProvider;

    private final Provider<Telemetry> telemetryProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<SWID> swidProvider;

    private final Provider<SharedStorage> sharedStorageProvider;

    /**
     * Private constructor reachable only through create. It assigns each argument to its field
     * unchecked, so a null provider is only noticed when injectMembers calls get on it.
     */
    private IdentityBridge_MembersInjector(
            Provider<LocalStorage> secureStorageProvider,
            Provider<Context> contextProvider,
            Provider<Stumper> stumperProvider,
            Provider<CoroutineScope> defaultScopeProvider,
            Provider<GuestHolder> guestHolderProvider,
            Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider,
            Provider<IdentityConfig> identityConfigProvider,
            Provider<Telemetry> telemetryProvider,
            Provider<Session> sessionProvider,
            Provider<SWID> swidProvider,
            Provider<SharedStorage> sharedStorageProvider) {
        this.secureStorageProvider = secureStorageProvider;
        this.contextProvider = contextProvider;
        this.stumperProvider = stumperProvider;
        this.defaultScopeProvider = defaultScopeProvider;
        this.guestHolderProvider = guestHolderProvider;
        this.registeredDeviceHolderProvider = registeredDeviceHolderProvider;
        this.identityConfigProvider = identityConfigProvider;
        this.telemetryProvider = telemetryProvider;
        this.sessionProvider = sessionProvider;
        this.swidProvider = swidProvider;
        this.sharedStorageProvider = sharedStorageProvider;
    }

    /**
     * Runs the eleven assignments in field order, calling each provider's get exactly once per
     * invocation. A failure in one get stops the sequence, leaving earlier fields assigned and
     * later ones unchanged.
     */
    @Override
    public void injectMembers(IdentityBridge instance) {
        injectSecureStorage(instance, secureStorageProvider.get());
        injectContext(instance, contextProvider.get());
        injectStumper(instance, stumperProvider.get());
        injectDefaultScope(instance, defaultScopeProvider.get());
        injectGuestHolder(instance, guestHolderProvider.get());
        injectRegisteredDeviceHolder(instance, registeredDeviceHolderProvider.get());
        injectIdentityConfig(instance, identityConfigProvider.get());
        injectTelemetry(instance, telemetryProvider.get());
        injectSession(instance, sessionProvider.get());
        injectSwid(instance, swidProvider.get());
        injectSharedStorage(instance, sharedStorageProvider.get());
    }

    /**
     * Only public way to build this injector; the argument order matches the constructor and the
     * field list.
     */
    public static MembersInjector<IdentityBridge> create(
            final Provider<LocalStorage> secureStorageProvider,
            final Provider<Context> contextProvider,
            final Provider<Stumper> stumperProvider,
            final Provider<CoroutineScope> defaultScopeProvider,
            final Provider<GuestHolder> guestHolderProvider,
            final Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider,
            final Provider<IdentityConfig> identityConfigProvider,
            final Provider<Telemetry> telemetryProvider,
            final Provider<Session> sessionProvider,
            final Provider<SWID> swidProvider,
            final Provider<SharedStorage> sharedStorageProvider) {
        return new IdentityBridge_MembersInjector(secureStorageProvider, contextProvider, stumperProvider, defaultScopeProvider, guestHolderProvider, registeredDeviceHolderProvider, identityConfigProvider, telemetryProvider, sessionProvider, swidProvider, sharedStorageProvider);
    }

    /**
     * Each static inject method assigns one IdentityBridge field directly, so that field must be
     * accessible from this class. It replaces any value already there, and a null argument is
     * stored as null.
     */
    public static void injectSecureStorage(IdentityBridge instance,
            LocalStorage secureStorage) {
        instance.secureStorage = secureStorage;
    }

    public static void injectContext(IdentityBridge instance, Context context) {
        instance.context = context;
    }

    public static void injectStumper(IdentityBridge instance, Stumper stumper) {
        instance.stumper = stumper;
    }

    /**
     * The CoroutineScope is stored as handed over, with no check of whether it is still active.
     */
    public static void injectDefaultScope(IdentityBridge instance, CoroutineScope defaultScope) {
        instance.defaultScope = defaultScope;
    }

    public static void injectGuestHolder(IdentityBridge instance, GuestHolder guestHolder) {
        instance.guestHolder = guestHolder;
    }

    public static void injectRegisteredDeviceHolder(IdentityBridge instance,
            RegisteredDeviceHolder registeredDeviceHolder) {
        instance.registeredDeviceHolder = registeredDeviceHolder;
    }

    public static void injectIdentityConfig(IdentityBridge instance,
            IdentityConfig identityConfig) {
        instance.identityConfig = identityConfig;
    }

    public static void injectTelemetry(IdentityBridge instance, Telemetry telemetry) {
        instance.telemetry = telemetry;
    }

    public static void injectSession(IdentityBridge instance, Session session) {
        instance.session = session;
    }

    public static void injectSwid(IdentityBridge instance, SWID swid) {
        instance.swid = swid;
    }

    /**
     * This is the last assignment of injectMembers, so sharedStorage is set only after all other
     * fields have been filled.
     */
    public static void injectSharedStorage(IdentityBridge instance,
            SharedStorage sharedStorage) {
        instance.sharedStorage = sharedStorage;
    }
}
