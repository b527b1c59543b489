/*
 * create wraps a provider of ConverterProvider in a factory whose get resolves it at call time and
 * passes the result to newInstance; newInstance builds straight from a ConverterProvider already
 * in hand.
 */
package com.jalnovo.sdk.internal.graphql.adapters;

import com.jalnovo.sdk.internal.networking.ConverterProvider;
import javax.inject.Provider;
import unnamed.Factory2;

/**
 * Builds a CustomScalarTypeAdapterProvider on each get().
 */
public final class CustomScalarTypeAdapterProvider_Factory implements Factory2 {
  private final Provider<ConverterProvider> converterProvider;

  public CustomScalarTypeAdapterProvider_Factory(Provider<ConverterProvider> converterProvider) {
    this.converterProvider = converterProvider;
  }

  @Override
  public CustomScalarTypeAdapterProvider get() {
    // The provider is resolved anew on every call, so each built object gets whatever it returns
    // then.
    return newInstance(converterProvider.get());
  }

  public static CustomScalarTypeAdapterProvider_Factory create(Provider<ConverterProvider> converterProvider) {
    return new CustomScalarTypeAdapterProvider_Factory(converterProvider);
  }

  public static CustomScalarTypeAdapterProvider newInstance(ConverterProvider converterProvider) {
    return new CustomScalarTypeAdapterProvider(converterProvider);
  }
}
