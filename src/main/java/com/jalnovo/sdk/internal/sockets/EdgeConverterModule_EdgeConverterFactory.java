/*
 * Exposes a method of EdgeConverterModule as a source of Converter objects: get() resolves a
 * ConverterProvider and the InternalUrnTypeMappings, hands both to edgeConverter on the module
 * object stored at construction, and returns what that method produces.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings;

import javax.inject.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class EdgeConverterModule_EdgeConverterFactory implements Factory2 {
  private final EdgeConverterModule module;

  private final Provider converterProvider;

  private final Provider internalUrnTypeMappingsProvider;

  public EdgeConverterModule_EdgeConverterFactory(EdgeConverterModule module,
      Provider converterProvider, Provider internalUrnTypeMappingsProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.internalUrnTypeMappingsProvider = internalUrnTypeMappingsProvider;
  }

  public static EdgeConverterModule_EdgeConverterFactory create(EdgeConverterModule module,
      Provider converterProvider, Provider internalUrnTypeMappingsProvider) {
    return new EdgeConverterModule_EdgeConverterFactory(module, converterProvider, internalUrnTypeMappingsProvider);
  }

  public static Converter edgeConverter(EdgeConverterModule instance,
      ConverterProvider converterProvider, InternalUrnTypeMappings internalUrnTypeMappingsProvider) {
    // The module's result is passed through Preconditions3.checkNotNull before returning; the same
    // module object serves every call, so any state it keeps is shared by all converters it
    // builds.
    return Preconditions3.checkNotNull(instance.edgeConverter(converterProvider, internalUrnTypeMappingsProvider));
  }

  @Override
  public Converter get() {
    // Both provider values are resolved and cast anew on each call, so a provider yielding the
    // wrong type fails here.
    return edgeConverter(module, (ConverterProvider) converterProvider.get(), (InternalUrnTypeMappings) internalUrnTypeMappingsProvider.get());
  }
}
