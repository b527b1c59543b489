/*
 * Supplies new DeviceStateHolder objects with no inputs, while the factory itself is one shared
 * instance held in InstanceHolder and returned by create.
 */
package com.jalnovo.sdk.internal.device;

import unnamed.Factory2;

public final class DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory implements Factory2 {

    public static DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static DefaultGraphQlDeviceManagerModule.DeviceStateHolder newInstance() {
        return new DefaultGraphQlDeviceManagerModule.DeviceStateHolder();
    }

    @Override
    public DefaultGraphQlDeviceManagerModule.DeviceStateHolder get() {
        return newInstance();
    }

    public abstract static class InstanceHolder {
        /**
         * Initialized when InstanceHolder is first loaded, so every create call returns this same
         * factory, while each get still builds a new DeviceStateHolder.
         */
        private static final DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory INSTANCE = new DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory();

        public static DefaultGraphQlDeviceManagerModule_DeviceStateHolder_Factory getInstance() {
            return INSTANCE;
        }
    }
}
