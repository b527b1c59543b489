/*
 * Assembles DefaultErrorApi from an ErrorManager and a raw transaction Provider, with the
 * transaction provider first.
 */
package com.jalnovo.sdk.error;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultErrorApi_Factory implements Factory2 {
    private final Provider<ErrorManager> managerProvider;
    private final Provider transactionProvider;

    public DefaultErrorApi_Factory(Provider provider, Provider<ErrorManager> provider2) {
        this.transactionProvider = provider;
        this.managerProvider = provider2;
    }

    public static DefaultErrorApi_Factory create(Provider provider, Provider<ErrorManager> provider2) {
        return new DefaultErrorApi_Factory(provider, provider2);
    }

    public static DefaultErrorApi newInstance(Provider provider, ErrorManager errorManager) {
        return new DefaultErrorApi(provider, errorManager);
    }

    @Override
    public DefaultErrorApi get() {
        // The transaction Provider is passed through unresolved, so DefaultErrorApi receives the
        // provider itself and decides whether and when to call get; only the ErrorManager is
        // resolved here.
        return newInstance(this.transactionProvider, this.managerProvider.get());
    }
}
