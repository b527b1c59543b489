package unnamed;

import java.security.Provider;

public final class CipherProviderLookup implements ProviderStrategy {
  public final EngineInstanceFactory delegate;

  public CipherProviderLookup(EngineInstanceFactory delegate, ProviderLookupHelper helper) {
    this.delegate = delegate;
  }

  /**
   * Tries the named providers in list order and returns the first instance that builds.
   */
  @Override
  public final Object getCipher(String transformation) {
    Exception exceptionOnNoGoodProvider = null;
    // Traverse the list looking for available providers that work.
    for (Provider provider : ProviderLists.getProviders("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")) {
      try {
        return delegate.getInstance(transformation, provider);
      } catch (Exception e) {
        // Keep the first failure so it can be reported.
        if (exceptionOnNoGoodProvider == null) {
          exceptionOnNoGoodProvider = e;
        }
      }
    }

    // Reached when every provider failed or none was available; the first failure, if any, is
    // passed along.
    Logger4.throwSecurityException("No good Provider found.", exceptionOnNoGoodProvider);
    return null;
  }
}
