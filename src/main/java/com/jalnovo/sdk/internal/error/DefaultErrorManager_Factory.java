/*
 * Builds a new DefaultErrorManager on each get() call from a configuration provider, a transaction
 * provider and an RxJava PublishSubject. The configuration and subject providers are resolved at
 * call time. The transaction provider is passed through as a Provider for the manager to query
 * itself.
 */
package com.jalnovo.sdk.internal.error;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import unnamed.InjectionFactory;

public final class DefaultErrorManager_Factory implements InjectionFactory {
  private final Provider<ConfigurationProvider> configurationProvider;

  /**
   * Untyped Provider; unlike the other two fields, it is never resolved here.
   */
  private final Provider transactionProvider;

  private final Provider<PublishSubject> exceptionsUpdateNotifierProvider;

  public DefaultErrorManager_Factory(
      Provider<ConfigurationProvider> configurationProvider,
      Provider transactionProvider,
      Provider<PublishSubject> exceptionsUpdateNotifierProvider) {
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
    this.exceptionsUpdateNotifierProvider = exceptionsUpdateNotifierProvider;
  }

  @Override
  public DefaultErrorManager get() {
    // If the subject provider returns one shared PublishSubject, every manager built here
    // publishes through that same subject.
    return newInstance(configurationProvider.get(), transactionProvider, exceptionsUpdateNotifierProvider.get());
  }

  public static DefaultErrorManager_Factory create(
      Provider<ConfigurationProvider> configurationProvider,
      Provider transactionProvider,
      Provider<PublishSubject> exceptionsUpdateNotifierProvider) {
    return new DefaultErrorManager_Factory(configurationProvider, transactionProvider, exceptionsUpdateNotifierProvider);
  }

  public static DefaultErrorManager newInstance(ConfigurationProvider configurationProvider,
      Provider transactionProvider,
      PublishSubject exceptionsUpdateNotifier) {
    return new DefaultErrorManager(configurationProvider, transactionProvider, exceptionsUpdateNotifier);
  }
}
