/*
 * Creates DefaultDiagnosticsApi instances from an ExtensionRegistry and an EventEdgeManager, each
 * resolved from its own provider when get is called. The static create and newInstance methods
 * mirror the constructor and get for code that wires the graph by hand.
 */
package com.jalnovo.sdk.diagnostics;

import com.jalnovo.sdk.internal.eventedge.EventEdgeManager;
import com.jalnovo.sdk.plugin.ExtensionRegistry;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultDiagnosticsApi_Factory implements Factory2 {
    private final Provider<EventEdgeManager> eventEdgeManagerProvider;
    private final Provider<ExtensionRegistry> extensionRegistryProvider;

    /**
     * Parameters come registry first, then manager, which differs from the field declaration
     * order; create and newInstance keep the same order.
     */
    public DefaultDiagnosticsApi_Factory(Provider<ExtensionRegistry> provider, Provider<EventEdgeManager> provider2) {
        this.extensionRegistryProvider = provider;
        this.eventEdgeManagerProvider = provider2;
    }

    public static DefaultDiagnosticsApi_Factory create(Provider<ExtensionRegistry> provider, Provider<EventEdgeManager> provider2) {
        return new DefaultDiagnosticsApi_Factory(provider, provider2);
    }

    public static DefaultDiagnosticsApi newInstance(ExtensionRegistry extensionRegistry, EventEdgeManager eventEdgeManager) {
        return new DefaultDiagnosticsApi(extensionRegistry, eventEdgeManager);
    }

    @Override
    public DefaultDiagnosticsApi get() {
        return newInstance(this.extensionRegistryProvider.get(), this.eventEdgeManagerProvider.get());
    }
}
