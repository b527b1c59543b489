/*
 * Creates DefaultPlatformMetricsProvider instances through a no-argument constructor, and create
 * hands back one shared factory from InstanceHolder.
 */
package com.jalnovo.sdk.internal.device;

import unnamed.Factory2;

public final class DefaultPlatformMetricsProvider_Factory implements Factory2 {

    public static DefaultPlatformMetricsProvider_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static DefaultPlatformMetricsProvider newInstance() {
        return new DefaultPlatformMetricsProvider();
    }

    @Override
    public DefaultPlatformMetricsProvider get() {
        // Each call returns a new metrics provider object; any sharing must come from whatever
        // wraps this factory.
        return newInstance();
    }

    public abstract static class InstanceHolder {
        private static final DefaultPlatformMetricsProvider_Factory INSTANCE = new DefaultPlatformMetricsProvider_Factory();

        public static DefaultPlatformMetricsProvider_Factory getInstance() {
            return INSTANCE;
        }
    }
}
