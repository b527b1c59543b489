/*
 * Supplies DefaultMessageCrypto objects, each built around a CryptoUtils obtained from the stored
 * provider on that get() call.
 */
package com.jalnovo.sdk.internal.sockets;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultMessageCrypto_Factory implements Factory2 {
  private final Provider framerProvider;

  public DefaultMessageCrypto_Factory(Provider framerProvider) {
    this.framerProvider = framerProvider;
  }

  public static DefaultMessageCrypto_Factory create(Provider framerProvider) {
    return new DefaultMessageCrypto_Factory(framerProvider);
  }

  public static DefaultMessageCrypto newInstance(CryptoUtils framerProvider) {
    return new DefaultMessageCrypto(framerProvider);
  }

  @Override
  public DefaultMessageCrypto get() {
    // Fails with ClassCastException if the provider yields something other than a CryptoUtils.
    return newInstance((CryptoUtils) framerProvider.get());
  }
}
