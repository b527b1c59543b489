/*
 * Builds HdmiConnectionDelegate objects on demand from five injected javax.inject.Provider
 * instances. The constructor stores the providers, and get() resolves each one, casts the result
 * to its parameter type and hands all five to newInstance, which calls the delegate constructor. A
 * fresh delegate is constructed on every get() call. Whether the session id, flows and scope are
 * shared between delegates depends on what the providers return.
 */
package com.evtetec.dmp.internal;

import com.evtetec.dmp.PlaybackSessionId;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class HdmiConnectionDelegate_Factory implements Factory2 {
    private final Provider convivaEventFlowProvider;

    private final Provider playbackServiceEventsProvider;

    private final Provider playbackSessionIdProvider;

    private final Provider scopeProvider;

    private final Provider sessionEventsProvider;

    /**
     * Argument order matters here. The second and third providers both feed MutableSharedFlow
     * parameters, so swapping them would still compile but would wire the two flows the wrong way
     * round.
     */
    public HdmiConnectionDelegate_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.playbackSessionIdProvider = provider;
        this.convivaEventFlowProvider = provider2;
        this.sessionEventsProvider = provider3;
        this.scopeProvider = provider4;
        this.playbackServiceEventsProvider = provider5;
    }

    public static HdmiConnectionDelegate_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new HdmiConnectionDelegate_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static HdmiConnectionDelegate newInstance(PlaybackSessionId playbackSessionId, MutableSharedFlow mutableSharedFlow, MutableSharedFlow mutableSharedFlow2, CoroutineScope coroutineScope, Flow flow) {
        return new HdmiConnectionDelegate(playbackSessionId, mutableSharedFlow, mutableSharedFlow2, coroutineScope, flow);
    }

    @Override
    public HdmiConnectionDelegate get() {
        return newInstance((PlaybackSessionId)this.playbackSessionIdProvider.get(), (MutableSharedFlow)this.convivaEventFlowProvider.get(), (MutableSharedFlow)this.sessionEventsProvider.get(), (CoroutineScope)this.scopeProvider.get(), (Flow)this.playbackServiceEventsProvider.get());
    }
}
