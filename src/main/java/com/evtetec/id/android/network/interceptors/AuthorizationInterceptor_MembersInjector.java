/*
 * Fills three fields of an already-built AuthorizationInterceptor from providers held at
 * construction. create wraps the private constructor. injectMembers pulls one value from each
 * provider and hands it to the matching static injectX method, which does a plain field
 * assignment. The static setters can also be called on their own to set a single field without any
 * provider.
 */
package com.evtetec.id.android.network.interceptors;

import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;
import com.evtetec.id.android.core.guest.GuestHolder;
import com.evtetec.id.android.core.logging.Stumper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuthorizationInterceptor_MembersInjector implements MembersInjector<AuthorizationInterceptor> {
    private final Provider<GuestHolder> guestHolderProvider;
    private final Provider<Stumper> stumperProvider;
    private final Provider<RegisteredDeviceHolder> deviceHolderProvider;

    private AuthorizationInterceptor_MembersInjector(Provider<GuestHolder> provider, Provider<Stumper> provider2, Provider<RegisteredDeviceHolder> provider3) {
        this.guestHolderProvider = provider;
        this.stumperProvider = provider2;
        this.deviceHolderProvider = provider3;
    }

    public static MembersInjector<AuthorizationInterceptor> create(Provider<GuestHolder> provider, Provider<Stumper> provider2, Provider<RegisteredDeviceHolder> provider3) {
        return new AuthorizationInterceptor_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Each call asks every provider for a value again, so calling it twice on one interceptor
     * reassigns all three fields. If a get() throws, the fields set in earlier steps stay set.
     */
    public void injectMembers(AuthorizationInterceptor authorizationInterceptor) {
        injectGuestHolder(authorizationInterceptor, this.guestHolderProvider.get());
        injectStumper(authorizationInterceptor, this.stumperProvider.get());
        injectDeviceHolder(authorizationInterceptor, this.deviceHolderProvider.get());
    }

    public static void injectGuestHolder(AuthorizationInterceptor authorizationInterceptor, GuestHolder guestHolder) {
        authorizationInterceptor.guestHolder = guestHolder;
    }

    public static void injectStumper(AuthorizationInterceptor authorizationInterceptor, Stumper stumper) {
        authorizationInterceptor.stumper = stumper;
    }

    public static void injectDeviceHolder(AuthorizationInterceptor authorizationInterceptor, RegisteredDeviceHolder registeredDeviceHolder) {
        authorizationInterceptor.deviceHolder = registeredDeviceHolder;
    }
}
