/*
 * Creates AgeVerificationEventProcessor objects from a transaction provider and an
 * extension-instance provider. get resolves only the extension provider and hands over the
 * transaction provider itself, leaving it to the processor to decide when to ask it for a value.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;

import javax.inject.Provider;

import unnamed.Factory2;

public final class AgeVerificationEventProcessor_Factory implements Factory2 {
  /**
   * This is a raw Provider that this factory never calls; it is forwarded unchanged to each
   * processor it builds.
   */
  private final Provider transactionProvider;

  private final Provider<ExtensionInstanceProvider> extensionProvider;

  public AgeVerificationEventProcessor_Factory(Provider transactionProvider,
      Provider<ExtensionInstanceProvider> extensionProvider) {
    this.transactionProvider = transactionProvider;
    this.extensionProvider = extensionProvider;
  }

  @Override
  public AgeVerificationEventProcessor get() {
    // A new processor is built on every call, with the extension resolved at that moment.
    return newInstance(transactionProvider, extensionProvider.get());
  }

  public static AgeVerificationEventProcessor_Factory create(
      Provider transactionProvider,
      Provider<ExtensionInstanceProvider> extensionProvider) {
    return new AgeVerificationEventProcessor_Factory(transactionProvider, extensionProvider);
  }

  /**
   * Proxies {@link AgeVerificationEventProcessor#AgeVerificationEventProcessor(Provider, ExtensionInstanceProvider)}.
   */
  public static AgeVerificationEventProcessor newInstance(Provider transactionProvider,
      ExtensionInstanceProvider extensionProvider) {
    return new AgeVerificationEventProcessor(transactionProvider, extensionProvider);
  }
}
