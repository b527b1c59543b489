/*
 * Gives a Stumper the CoroutineScope stored in its defaultScope field. The provider passed to
 * create is asked for a scope on every injectMembers call, so whether all Stumpers share one scope
 * depends on how that provider is bound. injectDefaultScope does the field write alone.
 */
package com.evtetec.id.android.core.logging;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger members injector for Stumper: writes its default scope.
 */
public final class Stumper_MembersInjector implements MembersInjector<Stumper> {
    private final Provider<CoroutineScope> defaultScopeProvider;

    private Stumper_MembersInjector(Provider<CoroutineScope> defaultScopeProvider) {
        this.defaultScopeProvider = defaultScopeProvider;
    }

    @Override
    public void injectMembers(Stumper instance) {
        injectDefaultScope(instance, defaultScopeProvider.get());
    }

    public static MembersInjector<Stumper> create(Provider<CoroutineScope> defaultScopeProvider) {
        return new Stumper_MembersInjector(defaultScopeProvider);
    }

    public static void injectDefaultScope(Stumper instance, CoroutineScope defaultScope) {
        instance.defaultScope = defaultScope;
    }
}
