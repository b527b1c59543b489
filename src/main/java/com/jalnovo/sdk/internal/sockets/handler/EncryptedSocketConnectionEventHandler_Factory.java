/*
 * Assembles EncryptedSocketConnectionEventHandler objects from eight providers: bootstrap and
 * runtime configuration, access tokens, session info, converters, message crypto, session-renewal
 * transformers and the plugin registry. create and the constructor only capture the providers. get
 * resolves seven of them at call time and passes the session-info provider itself, unresolved, so
 * the handler decides when to ask it for a value. newInstance is the plain constructor call that
 * get delegates to, for callers that already hold the dependencies.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.sockets.MessageCrypto;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.RenewSessionTransformers;

import javax.inject.Provider;

import unnamed.Factory2;

/**
 * A {@link Factory2} for generating
 * {@link EncryptedSocketConnectionEventHandler} instances.
 */
public final class EncryptedSocketConnectionEventHandler_Factory implements Factory2 {
  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;
  
  private final Provider<ConfigurationProvider> configurationProvider;
  
  private final Provider<AccessTokenProvider> accessTokenProvider;
  
  /**
   * This field is a raw Provider with no type argument, and this factory never calls it. It is
   * forwarded as is, so type checks do not cover what it yields.
   */
  private final Provider sessionInfoProvider;
  
  private final Provider<ConverterProvider> convertersProvider;
  
  private final Provider<MessageCrypto> messageCryptoProvider;
  
  private final Provider<RenewSessionTransformers> renewSessionTransformersProvider;
  
  private final Provider<PluginRegistry> pluginRegistryProvider;

  /**
   * Nothing is checked for null here. A missing provider shows up as a NullPointerException the
   * first time get resolves it, or, for sessionInfoProvider, only when the handler itself calls
   * it.
   */
  public EncryptedSocketConnectionEventHandler_Factory(Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<ConfigurationProvider> configurationProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider sessionInfoProvider, Provider<ConverterProvider> convertersProvider,
      Provider<MessageCrypto> messageCryptoProvider, Provider<RenewSessionTransformers> renewSessionTransformersProvider,
      Provider<PluginRegistry> pluginRegistryProvider) {
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.configurationProvider = configurationProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.convertersProvider = convertersProvider;
    this.messageCryptoProvider = messageCryptoProvider;
    this.renewSessionTransformersProvider = renewSessionTransformersProvider;
    this.pluginRegistryProvider = pluginRegistryProvider;
  }

  @Override
  public EncryptedSocketConnectionEventHandler get() {
    // Providers are called left to right, from bootstrap configuration to plugin registry.
    // sessionInfoProvider is the only argument passed without get(), which matches the Provider
    // parameter of newInstance. Each call yields a new handler.
    return newInstance(bootstrapConfigurationProvider.get(), configurationProvider.get(), accessTokenProvider.get(), sessionInfoProvider, convertersProvider.get(), messageCryptoProvider.get(), renewSessionTransformersProvider.get(), pluginRegistryProvider.get());
  }

  public static EncryptedSocketConnectionEventHandler_Factory create(
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<ConfigurationProvider> configurationProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider sessionInfoProvider, Provider<ConverterProvider> convertersProvider,
      Provider<MessageCrypto> messageCryptoProvider, Provider<RenewSessionTransformers> renewSessionTransformersProvider,
      Provider<PluginRegistry> pluginRegistryProvider) {
    return new EncryptedSocketConnectionEventHandler_Factory(bootstrapConfigurationProvider, configurationProvider, accessTokenProvider, sessionInfoProvider, convertersProvider, messageCryptoProvider, renewSessionTransformersProvider, pluginRegistryProvider);
  }

  /**
   * Proxies {@link EncryptedSocketConnectionEventHandler#EncryptedSocketConnectionEventHandler(BootstrapConfiguration, ConfigurationProvider, AccessTokenProvider, Provider, ConverterProvider, MessageCrypto, RenewSessionTransformers, PluginRegistry)}.
   */
  public static EncryptedSocketConnectionEventHandler newInstance(BootstrapConfiguration initialSdkConfig,
      ConfigurationProvider configurationProvider, AccessTokenProvider accessTokenProvider,
      Provider sessionInfoProvider, ConverterProvider convertersProvider,
      MessageCrypto messageCrypto, RenewSessionTransformers renewSessionTransformers,
      PluginRegistry pluginRegistry) {
    // The bootstrap configuration reaches this method under the name initialSdkConfig and becomes
    // the constructor's first argument. The argument order must stay aligned with the handler's
    // constructor.
    return new EncryptedSocketConnectionEventHandler(initialSdkConfig, configurationProvider, accessTokenProvider, sessionInfoProvider, convertersProvider, messageCrypto, renewSessionTransformers, pluginRegistry);
  }
}
