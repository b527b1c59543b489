/*
 * Assembles UnencryptedSocketConnectionEventHandler objects from six providers: bootstrap and
 * runtime configuration, access tokens, session info, session-renewal transformers and an
 * authentication message composer. The constructor and create only store the providers. get
 * resolves five of them on each call and forwards the session-info provider unresolved, so the
 * handler looks up session info itself. newInstance performs the actual construction and can be
 * called directly with ready dependencies.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.sockets.AuthenticationMessageComposer;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.session.RenewSessionTransformers;

import javax.inject.Provider;

import unnamed.Factory2;

/**
 * A {@link Factory2} for generating
 * {@link UnencryptedSocketConnectionEventHandler} instances.
 */
public final class UnencryptedSocketConnectionEventHandler_Factory implements Factory2 {
  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;
  
  private final Provider<ConfigurationProvider> configurationProvider;
  
  private final Provider<AccessTokenProvider> accessTokenProvider;
  
  /**
   * This is a raw Provider that is passed through untouched rather than resolved, so whatever it
   * yields is fetched later by the handler and not by this factory.
   */
  private final Provider sessionInfoProvider;
  
  private final Provider<RenewSessionTransformers> renewSessionTransformersProvider;
  
  private final Provider<AuthenticationMessageComposer> authenticationMessageComposerProvider;

  /**
   * The providers are stored without null checks, so a null provider surfaces as a
   * NullPointerException at the first get call rather than at construction.
   */
  public UnencryptedSocketConnectionEventHandler_Factory(Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<ConfigurationProvider> configurationProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider sessionInfoProvider, Provider<RenewSessionTransformers> renewSessionTransformersProvider,
      Provider<AuthenticationMessageComposer> authenticationMessageComposerProvider) {
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.configurationProvider = configurationProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.renewSessionTransformersProvider = renewSessionTransformersProvider;
    this.authenticationMessageComposerProvider = authenticationMessageComposerProvider;
  }

  @Override
  public UnencryptedSocketConnectionEventHandler get() {
    // Arguments are evaluated left to right, so the configuration providers are queried before the
    // token, transformer and composer providers. sessionInfoProvider is passed as the provider
    // object, not its value.
    return newInstance(bootstrapConfigurationProvider.get(), configurationProvider.get(), accessTokenProvider.get(), sessionInfoProvider, renewSessionTransformersProvider.get(), authenticationMessageComposerProvider.get());
  }

  public static UnencryptedSocketConnectionEventHandler_Factory create(
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<ConfigurationProvider> configurationProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider sessionInfoProvider, Provider<RenewSessionTransformers> renewSessionTransformersProvider,
      Provider<AuthenticationMessageComposer> authenticationMessageComposerProvider) {
    return new UnencryptedSocketConnectionEventHandler_Factory(bootstrapConfigurationProvider, configurationProvider, accessTokenProvider, sessionInfoProvider, renewSessionTransformersProvider, authenticationMessageComposerProvider);
  }

  /**
   * Proxies {@link UnencryptedSocketConnectionEventHandler#UnencryptedSocketConnectionEventHandler(BootstrapConfiguration, ConfigurationProvider, AccessTokenProvider, Provider, RenewSessionTransformers, AuthenticationMessageComposer)}.
   */
  public static UnencryptedSocketConnectionEventHandler newInstance(
      BootstrapConfiguration initialSdkConfig, ConfigurationProvider configurationProvider,
      AccessTokenProvider accessTokenProvider, Provider sessionInfoProvider,
      RenewSessionTransformers renewSessionTransformers, AuthenticationMessageComposer messageComposer) {
    // The composer arrives as messageComposer and becomes the constructor's last argument. Unlike
    // the encrypted handler's factory, there is no converter, crypto or plugin registry dependency
    // here.
    return new UnencryptedSocketConnectionEventHandler(initialSdkConfig, configurationProvider, accessTokenProvider, sessionInfoProvider, renewSessionTransformers, messageComposer);
  }
}
