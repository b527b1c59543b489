/*
 * Builds DefaultEventsSdk objects from an EventEdgeApi, a coroutine dispatcher, an EventBuffer, a
 * raw transaction provider, base client data and an extension registry. get() resolves five of the
 * six providers on each call. It passes the transaction provider through unresolved, so
 * DefaultEventsSdk receives it as a Provider and decides itself when to call get() on it. create()
 * wraps the six providers in a new factory, and newInstance() builds the object directly from
 * values already at hand.
 */
package com.jalnovo.sdk.internal.events;

import com.jalnovo.sdk.eventedge.EventEdgeApi;
import com.jalnovo.sdk.internal.telemetry.EventBuffer;
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData;
import com.jalnovo.sdk.plugin.ExtensionRegistry;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Factory2;

public final class DefaultEventsSdk_Factory implements Factory2 {
  private final Provider<EventEdgeApi> eventEdgeApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<EventBuffer> v1BufferProvider;

  /**
   * Raw Provider, stored and forwarded as is, so no value type is fixed or checked at this level.
   */
  private final Provider transactionProvider;

  private final Provider<BaseDustClientData> baseDustDataProvider;

  private final Provider<ExtensionRegistry> extensionRegistryProvider;

  public DefaultEventsSdk_Factory(Provider<EventEdgeApi> eventEdgeApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<EventBuffer> v1BufferProvider,
      Provider transactionProvider,
      Provider<BaseDustClientData> baseDustDataProvider,
      Provider<ExtensionRegistry> extensionRegistryProvider) {
    this.eventEdgeApiProvider = eventEdgeApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.v1BufferProvider = v1BufferProvider;
    this.transactionProvider = transactionProvider;
    this.baseDustDataProvider = baseDustDataProvider;
    this.extensionRegistryProvider = extensionRegistryProvider;
  }

  /**
   * The unresolved transaction provider sits fourth in the argument list, between the buffer and
   * the client data, in both get() and newInstance(), matching the DefaultEventsSdk constructor.
   */
  @Override
  public DefaultEventsSdk get() {
    return newInstance(eventEdgeApiProvider.get(), dispatcherProvider.get(), v1BufferProvider.get(), transactionProvider, baseDustDataProvider.get(), extensionRegistryProvider.get());
  }

  public static DefaultEventsSdk_Factory create(Provider<EventEdgeApi> eventEdgeApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EventBuffer> v1BufferProvider,
      Provider transactionProvider,
      Provider<BaseDustClientData> baseDustDataProvider,
      Provider<ExtensionRegistry> extensionRegistryProvider) {
    return new DefaultEventsSdk_Factory(eventEdgeApiProvider, dispatcherProvider, v1BufferProvider, transactionProvider, baseDustDataProvider, extensionRegistryProvider);
  }

  public static DefaultEventsSdk newInstance(EventEdgeApi eventEdgeApi,
      CoroutineDispatcher dispatcher, EventBuffer v1Buffer,
      Provider transactionProvider, BaseDustClientData baseDustData,
      ExtensionRegistry extensionRegistry) {
    return new DefaultEventsSdk(eventEdgeApi, dispatcher, v1Buffer, transactionProvider, baseDustData, extensionRegistry);
  }
}
