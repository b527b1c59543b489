/*
 * Builds DefaultSocketConnectionHelper objects from three providers: one for the encrypted
 * connection event handler, one for the unencrypted handler and one for the URN type mappings. The
 * constructor and create only store the providers, so no dependency is resolved until get runs.
 * get asks each provider for a value and hands all three to newInstance, which calls the helper's
 * constructor directly. Callers that already hold the three dependencies can call newInstance
 * themselves and skip the providers.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings;

import javax.inject.Provider;

import unnamed.Factory2;

/**
 * A {@link Factory2} for generating
 * {@link DefaultSocketConnectionHelper} instances.
 */
public final class DefaultSocketConnectionHelper_Factory implements Factory2 {
  private final Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider;

  private final Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider;

  private final Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider;

  /**
   * No argument is checked for null, so a null provider does not fail here; it fails with a
   * NullPointerException only when get tries to resolve it.
   */
  public DefaultSocketConnectionHelper_Factory(
      Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider,
      Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider,
      Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider) {
    this.secureHandlerProvider = secureHandlerProvider;
    this.defaultHandlerProvider = defaultHandlerProvider;
    this.internalUrnTypeMappingsProvider = internalUrnTypeMappingsProvider;
  }

  @Override
  public DefaultSocketConnectionHelper get() {
    // Java evaluates arguments left to right, so the encrypted handler provider is asked first,
    // then the unencrypted one, then the mappings. Each call builds a new helper from whatever the
    // providers return at that moment.
    return newInstance(secureHandlerProvider.get(), defaultHandlerProvider.get(), internalUrnTypeMappingsProvider.get());
  }

  public static DefaultSocketConnectionHelper_Factory create(
      Provider<EncryptedSocketConnectionEventHandler> secureHandlerProvider,
      Provider<UnencryptedSocketConnectionEventHandler> defaultHandlerProvider,
      Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider) {
    return new DefaultSocketConnectionHelper_Factory(secureHandlerProvider, defaultHandlerProvider, internalUrnTypeMappingsProvider);
  }

  /**
   * Proxies {@link DefaultSocketConnectionHelper#DefaultSocketConnectionHelper(EncryptedSocketConnectionEventHandler, UnencryptedSocketConnectionEventHandler, InternalUrnTypeMappings)}.
   */
  public static DefaultSocketConnectionHelper newInstance(EncryptedSocketConnectionEventHandler secureHandler,
      UnencryptedSocketConnectionEventHandler defaultHandler, InternalUrnTypeMappings internalUrnTypeMappings) {
    return new DefaultSocketConnectionHelper(secureHandler, defaultHandler, internalUrnTypeMappings);
  }
}
