/*
 * Builds a new PersistentCookieJar from a CookieCache and a CookiePersistor, each drawn from its
 * own provider whenever get runs.
 */
package com.jalnovo.sdk.internal.networking.cookies;

import javax.inject.Provider;

import unnamed.InjectionFactory;

public final class PersistentCookieJar_Factory implements InjectionFactory {

  private final Provider cacheProvider;
  private final Provider persistorProvider;

  public PersistentCookieJar_Factory(Provider provider, Provider provider2) {
    this.cacheProvider = provider;
    this.persistorProvider = provider2;
  }

  public static PersistentCookieJar_Factory create(Provider provider, Provider provider2) {
    return new PersistentCookieJar_Factory(provider, provider2);
  }

  public static PersistentCookieJar newInstance(CookieCache cookieCache, CookiePersistor cookiePersistor) {
    return new PersistentCookieJar(cookieCache, cookiePersistor);
  }

  @Override
  public PersistentCookieJar get() {
    // Java evaluates arguments left to right, so the cache provider is asked before the persistor
    // provider; a provider yielding another type fails at its cast with a ClassCastException.
    return PersistentCookieJar_Factory.newInstance((CookieCache) this.cacheProvider.get(), (CookiePersistor) this.persistorProvider.get());
  }
}
