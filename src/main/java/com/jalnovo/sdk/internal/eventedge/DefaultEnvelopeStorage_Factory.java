/*
 * Builds a new DefaultEnvelopeStorage on each get() call from an EnvelopeDao and a coroutine
 * dispatcher, both resolved from their providers at that time. newInstance offers the same
 * construction to callers that already hold both values.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.eventedge.db.EnvelopeDao;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.InjectionFactory;

public final class DefaultEnvelopeStorage_Factory implements InjectionFactory {
  private final Provider<EnvelopeDao> daoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultEnvelopeStorage_Factory(Provider<EnvelopeDao> daoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.daoProvider = daoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultEnvelopeStorage get() {
    // The DAO is resolved before the dispatcher, following Java's left-to-right argument order.
    return newInstance(daoProvider.get(), dispatcherProvider.get());
  }

  public static DefaultEnvelopeStorage_Factory create(Provider<EnvelopeDao> daoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultEnvelopeStorage_Factory(daoProvider, dispatcherProvider);
  }

  public static DefaultEnvelopeStorage newInstance(EnvelopeDao dao,
      CoroutineDispatcher dispatcher) {
    return new DefaultEnvelopeStorage(dao, dispatcher);
  }
}
