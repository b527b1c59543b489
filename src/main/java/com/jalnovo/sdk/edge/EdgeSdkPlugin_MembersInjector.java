/*
 * Static setters assign an EdgeSdkContainer and an EdgeRequestExecutor straight into an existing
 * EdgeSdkPlugin's fields, so an injector can fill a plugin that has already been constructed.
 */
package com.jalnovo.sdk.edge;

import com.jalnovo.sdk.plugin.EdgeRequestExecutor;

import dagger.MembersInjector;

public abstract class EdgeSdkPlugin_MembersInjector implements MembersInjector<EdgeSdkPlugin> {
    public static void injectEdgeEdgeSdkContainer(EdgeSdkPlugin edgeSdkPlugin, EdgeSdkContainer edgeSdkContainer) {
        edgeSdkPlugin.edgeEdgeSdkContainer = edgeSdkContainer;
    }

    public static void injectEdgeRequestExecutor(EdgeSdkPlugin edgeSdkPlugin, EdgeRequestExecutor edgeRequestExecutor) {
        edgeSdkPlugin.edgeRequestExecutor = edgeRequestExecutor;
    }
}
