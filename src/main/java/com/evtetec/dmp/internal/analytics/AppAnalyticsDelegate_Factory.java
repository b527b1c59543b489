/*
 * Produces AppAnalyticsDelegate instances from four injected providers. get() resolves the logger,
 * coroutine scope, event flow and session id, casts each one and passes them to newInstance, which
 * calls the constructor. Every get() call yields a new delegate.
 */
package com.evtetec.dmp.internal.analytics;

import com.evtetec.dmp.AppLogger;
import com.evtetec.dmp.PlaybackSessionId;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import unnamed.Factory2;

public final class AppAnalyticsDelegate_Factory implements Factory2 {
    private final Provider eventsProvider;

    private final Provider loggerProvider;

    private final Provider playbackSessionIdProvider;

    private final Provider sessionScopeProvider;

    /**
     * The providers are stored in the positional order that callers of create pass them. A
     * provider that yields the wrong type fails only at get(), with a ClassCastException from the
     * cast.
     */
    public AppAnalyticsDelegate_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.loggerProvider = provider;
        this.sessionScopeProvider = provider2;
        this.eventsProvider = provider3;
        this.playbackSessionIdProvider = provider4;
    }

    public static AppAnalyticsDelegate_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new AppAnalyticsDelegate_Factory(provider, provider2, provider3, provider4);
    }

    public static AppAnalyticsDelegate newInstance(AppLogger appLogger, CoroutineScope coroutineScope, Flow flow, PlaybackSessionId playbackSessionId) {
        return new AppAnalyticsDelegate(appLogger, coroutineScope, flow, playbackSessionId);
    }

    @Override
    public AppAnalyticsDelegate get() {
        // Providers are resolved in the order of the constructor parameters, starting with the
        // logger.
        return newInstance((AppLogger)this.loggerProvider.get(), (CoroutineScope)this.sessionScopeProvider.get(), (Flow)this.eventsProvider.get(), (PlaybackSessionId)this.playbackSessionIdProvider.get());
    }
}
