/*
 * Declares itself a provider of EventBuffer for DustExtensionModule.dustExtension. get fetches a
 * PluginRegistry but hands it only to a_2.a, then calls dustExtension with a null registry and
 * returns null. The static dustExtension calls the module and also returns null.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.internal.telemetry.EventBuffer;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

public final class DustExtensionModule_DustExtensionFactory implements Provider<EventBuffer> {
    private final DustExtensionModule module;
    private final Provider<PluginRegistry> registryProvider;

    @Override
    public EventBuffer get() {
        android.support.v4.media.a_2.a(this.registryProvider.get());
        dustExtension(this.module, null);
        return null;
    }

    /**
     * Only stores the module and provider; the registry provider is queried on each get call, not
     * here.
     */
    public DustExtensionModule_DustExtensionFactory(DustExtensionModule module, Provider<PluginRegistry> registry) {
        this.module = module;
        this.registryProvider = registry;
    }

    public static DustExtensionModule_DustExtensionFactory create(DustExtensionModule module, Provider<PluginRegistry> registry) {
        return new DustExtensionModule_DustExtensionFactory(module, registry);
    }

    public static EventBuffer dustExtension(DustExtensionModule instance, PluginRegistry registry) {
        instance.dustExtension(registry);
        android.support.v4.media.a_2.a(j1.a_2.a(null));
        return null;
    }
}
