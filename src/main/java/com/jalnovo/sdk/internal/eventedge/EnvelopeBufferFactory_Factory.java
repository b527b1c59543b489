/*
 * Builds EnvelopeBufferFactory objects from seven injected providers. The constructor only stores
 * the providers, and nothing is resolved until get() runs. get() calls get() on six of them and
 * passes the results, together with the transaction provider itself, through the static
 * newInstance to the EnvelopeBufferFactory constructor. create() builds this factory from the same
 * seven providers, and newInstance() lets a caller that already holds resolved values skip the
 * providers. Argument order is the same in all three signatures and must match the
 * EnvelopeBufferFactory constructor.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Factory2;

public final class EnvelopeBufferFactory_Factory implements Factory2 {
  private final Provider<ConfigurationProvider> configurationProvider;

  /**
   * Raw Provider with no type argument. It is kept and forwarded as a Provider rather than
   * resolved, so any lookup behind it is left to the built EnvelopeBufferFactory.
   */
  private final Provider transactionProvider;

  private final Provider<HttpEnvelopeClient> clientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<SessionReferenceTable> sessionReferenceTableProvider;

  private final Provider<EnvelopeStatusTransformer> statusTransformerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EnvelopeBufferFactory_Factory(Provider<ConfigurationProvider> configurationProvider,
      Provider transactionProvider,
      Provider<HttpEnvelopeClient> clientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<EnvelopeStatusTransformer> statusTransformerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
    this.clientProvider = clientProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionReferenceTableProvider = sessionReferenceTableProvider;
    this.statusTransformerProvider = statusTransformerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves the six typed providers again and builds a new EnvelopeBufferFactory.
   * Whether the resolved values are fresh or shared depends on those providers.
   */
  @Override
  public EnvelopeBufferFactory get() {
    // The transaction provider is handed over unresolved.
    return newInstance(configurationProvider.get(), transactionProvider, clientProvider.get(), accessTokenProvider.get(), sessionReferenceTableProvider.get(), statusTransformerProvider.get(), dispatcherProvider.get());
  }

  public static EnvelopeBufferFactory_Factory create(Provider<ConfigurationProvider> configurationProvider,
      Provider transactionProvider,
      Provider<HttpEnvelopeClient> clientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<EnvelopeStatusTransformer> statusTransformerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EnvelopeBufferFactory_Factory(configurationProvider, transactionProvider, clientProvider, accessTokenProvider, sessionReferenceTableProvider, statusTransformerProvider, dispatcherProvider);
  }

  public static EnvelopeBufferFactory newInstance(ConfigurationProvider configurationProvider,
      Provider transactionProvider,
      HttpEnvelopeClient client, AccessTokenProvider accessTokenProvider,
      SessionReferenceTable sessionReferenceTable,
      EnvelopeStatusTransformer statusTransformer, CoroutineDispatcher dispatcher) {
    return new EnvelopeBufferFactory(configurationProvider, transactionProvider, client, accessTokenProvider, sessionReferenceTable, statusTransformer, dispatcher);
  }
}
