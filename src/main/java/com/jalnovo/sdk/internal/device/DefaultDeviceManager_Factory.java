/*
 * Assembles a DefaultDeviceManager from six dependencies, each held as an untyped Provider and
 * resolved only when get is called. newInstance is the direct path for callers that already hold
 * the objects, and get resolves every provider in turn and delegates to it. The state holder is
 * the nested DeviceStateHolder type of DefaultGraphQlDeviceManagerModule.
 */
package com.jalnovo.sdk.internal.device;

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler;
import com.jalnovo.sdk.trace.SdkTracer;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultDeviceManager_Factory implements Factory2 {
    private final Provider bootstrapConfigurationProvider;
    private final Provider storageProvider;
    private final Provider graphQlDeviceManagerProvider;
    private final Provider gqlSDKExtensionHandlerProvider;
    private final Provider sdkTracerProvider;
    private final Provider deviceStateHolderProvider;

    /**
     * Arguments are positional: bootstrap configuration, storage, GraphQL device manager, SDK
     * extension handler, tracer, then state holder; swapping two raw Providers still compiles but
     * fails with a ClassCastException in get.
     */
    public DefaultDeviceManager_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.bootstrapConfigurationProvider = provider;
        this.storageProvider = provider2;
        this.graphQlDeviceManagerProvider = provider3;
        this.gqlSDKExtensionHandlerProvider = provider4;
        this.sdkTracerProvider = provider5;
        this.deviceStateHolderProvider = provider6;
    }

    public static DefaultDeviceManager_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new DefaultDeviceManager_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static DefaultDeviceManager newInstance(BootstrapConfiguration bootstrapConfiguration, Storage storage, GraphQlDeviceManager graphQlDeviceManager, GraphQlSDKExtensionHandler graphQlSDKExtensionHandler, SdkTracer sdkTracer, DefaultGraphQlDeviceManagerModule.DeviceStateHolder deviceStateHolder) {
        return new DefaultDeviceManager(bootstrapConfiguration, storage, graphQlDeviceManager, graphQlSDKExtensionHandler, sdkTracer, deviceStateHolder);
    }

    @Override
    public DefaultDeviceManager get() {
        // Providers are resolved left to right in constructor order, so a provider with side
        // effects runs before the ones after it, and a new manager is built on every call.
        return newInstance((BootstrapConfiguration) this.bootstrapConfigurationProvider.get(), (Storage) this.storageProvider.get(), (GraphQlDeviceManager) this.graphQlDeviceManagerProvider.get(), (GraphQlSDKExtensionHandler) this.gqlSDKExtensionHandlerProvider.get(), (SdkTracer) this.sdkTracerProvider.get(), (DefaultGraphQlDeviceManagerModule.DeviceStateHolder) this.deviceStateHolderProvider.get());
    }
}
