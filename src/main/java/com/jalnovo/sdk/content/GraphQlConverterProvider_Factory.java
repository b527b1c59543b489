/*
 * Builds a GraphQlConverterProvider around the ConverterProvider taken from the injected provider.
 * Each get call builds a new object, so any sharing depends on how the caller wraps this factory.
 */
package com.jalnovo.sdk.content;

import com.jalnovo.sdk.internal.networking.ConverterProvider;

import javax.inject.Provider;

import unnamed.Factory2;

public final class GraphQlConverterProvider_Factory implements Factory2 {
    private final Provider<ConverterProvider> convertersProvider;

    public GraphQlConverterProvider_Factory(Provider<ConverterProvider> provider) {
        this.convertersProvider = provider;
    }

    public static GraphQlConverterProvider_Factory create(Provider<ConverterProvider> provider) {
        return new GraphQlConverterProvider_Factory(provider);
    }

    /**
     * Lets a caller that already holds a ConverterProvider build the object without a Provider.
     */
    public static GraphQlConverterProvider newInstance(ConverterProvider converterProvider) {
        return new GraphQlConverterProvider(converterProvider);
    }

    @Override
    public GraphQlConverterProvider get() {
        return newInstance(this.convertersProvider.get());
    }
}
