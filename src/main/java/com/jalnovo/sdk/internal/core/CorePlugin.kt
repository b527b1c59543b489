/*
 * Builds the SDK's whole core object graph by hand in one initialize call and publishes its parts
 * through the plugin registry. Shared single instances come first: HTTP client, logger,
 * converters, storage, exception notifier and transaction provider. They are then passed into
 * every later constructor, so all services log, convert and persist through the same objects. The
 * error manager and the transaction provider need each other, and a lateinit variable filled in
 * after the configuration graph exists resolves this. The order of registrations matters: the
 * session info extension and the QOE buffer must be in the registry before the event edge and the
 * events SDK are built, because both read them back from it.
 */
package com.jalnovo.sdk.internal.core

import android.app.Application
import android.os.Build
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.error.DefaultErrorApi
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.jalnovo.sdk.eventedge.DefaultEventEdgeApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.DefaultConnectionUpgradeTimer
import com.jalnovo.sdk.internal.eventedge.DefaultEnvelopeStatusTransformer
import com.jalnovo.sdk.internal.eventedge.DefaultEnvelopeStorage
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeFilterCache
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeClient
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer
import com.jalnovo.sdk.internal.eventedge.EnvelopeBufferFactory
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable
import com.jalnovo.sdk.internal.eventedge.db.DBModule
import com.jalnovo.sdk.internal.events.DefaultEventsSdk
import com.jalnovo.sdk.internal.events.MessageEmitter
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.internal.sockets.DefaultAndroidCryptoUtils
import com.jalnovo.sdk.internal.sockets.DefaultAuthenticationMessageComposer
import com.jalnovo.sdk.internal.sockets.DefaultEventSubjectUpdater
import com.jalnovo.sdk.internal.sockets.DefaultMessageCrypto
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager
import com.jalnovo.sdk.internal.sockets.EdgeConverterModule
import com.jalnovo.sdk.internal.sockets.EdgeMessageValidator
import com.jalnovo.sdk.internal.sockets.MessageQueue
import com.jalnovo.sdk.internal.sockets.handler.DefaultSocketConnectionHelper
import com.jalnovo.sdk.internal.sockets.handler.EncryptedSocketConnectionEventHandler
import com.jalnovo.sdk.internal.sockets.handler.UnencryptedSocketConnectionEventHandler
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor
import com.jalnovo.sdk.internal.token.DefaultGraphQlTokenExchangeManager
import com.jalnovo.sdk.internal.token.TokenExchangeManager
import com.jalnovo.sdk.internal.android.sinks.DefaultServerDateStorage
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.configuration.ConfigurationConverterModule
import com.jalnovo.sdk.internal.configuration.CurrentTimeSource
import com.jalnovo.sdk.internal.configuration.DefaultConfigurationManager
import com.jalnovo.sdk.internal.configuration.DefaultConfigurationProvider
import com.jalnovo.sdk.internal.configuration.DefaultRxConfigurationProvider
import com.jalnovo.sdk.internal.configuration.EmbeddedConfiguration
import com.jalnovo.sdk.internal.device.DefaultDeviceManager
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManager
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManagerModule
import com.jalnovo.sdk.internal.error.DefaultErrorManager
import com.jalnovo.sdk.internal.graphql.DefaultGraphQlClient
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler
import com.jalnovo.sdk.internal.ktx.ThreadGuard
import com.jalnovo.sdk.internal.location.DefaultLocationResolver
import com.jalnovo.sdk.internal.media.DefaultOnlineMediaClient
import com.jalnovo.sdk.internal.media.MediaModule
import com.jalnovo.sdk.internal.media.PbsGenerator
import com.jalnovo.sdk.internal.media.adengine.DefaultAdvertisingIdProvider
import com.jalnovo.sdk.internal.location.LocationSharingHeaderUpdater
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.ConverterProviderExtension
import com.jalnovo.sdk.internal.plugin.ExceptionsUpdateNotifierExtension
import com.jalnovo.sdk.internal.plugin.GeoProviderExtension
import com.jalnovo.sdk.internal.plugin.GlimpseEventBufferExtension
import com.jalnovo.sdk.internal.plugin.QOEEventBufferExtension
import com.jalnovo.sdk.internal.plugin.RxConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.SdkInstanceIdExtension
import com.jalnovo.sdk.internal.plugin.SdkTracerExtension
import com.jalnovo.sdk.internal.plugin.SessionExchangerStoreExtension
import com.jalnovo.sdk.internal.plugin.SessionUpdaterExtension
import com.jalnovo.sdk.internal.plugin.StorageExtension
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.service.DebugServiceTransaction
import com.jalnovo.sdk.internal.service.DefaultEdgeLogTransaction
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.DefaultInternalSessionStateProvider
import com.jalnovo.sdk.internal.session.DefaultSessionInfoExtension
import com.jalnovo.sdk.internal.session.DefaultSessionInfoStorage
import com.jalnovo.sdk.internal.session.DefaultSessionInfoUpdater
import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultBaseDustClientData
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.internal.token.DefaultAccessTokenProvider
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper
import com.jalnovo.sdk.location.NullGeoProvider
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.plugin.DefaultExtensionInstanceProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.DefaultSessionApi
import com.jalnovo.sdk.session.ReauthorizationHandlerRegistry
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionApi
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.trace.PassThroughSdkTracer
import com.jalvivik.core.logging.DefaultLogger
import com.jalvivik.core.logging.LogDispatcher
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * What the app gives the core when the session starts it.
 */
class CorePluginExtra(
    val application: Application,
    val bootstrapConfiguration: BootstrapConfiguration,
    val mediaCapabilitiesProvider: MediaCapabilitiesProvider? = null
) : PluginExtra

/**
 * The SDK's core, started first in every session: the transactions every call runs under, the
 * stored data, the remote configuration (fetched from the bootstrap address and cached), the
 * device's registration and access tokens (orchestration service), the session's state and the
 * session extension ([SessionApi]), the error API, the media API (the media service's playback
 * documents), and the event edge behind the events SDK. It
 * registers them in the registry for the plugins started after it.
 */
class CorePlugin : Plugin {
    /**
     * Must be given a CorePluginExtra. The cast below throws for null or for any other extra, and
     * it runs before anything is registered.
     */
    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        val coreExtra = extra as CorePluginExtra
        val bootstrapConfiguration = coreExtra.bootstrapConfiguration
        // A fresh random id for each initialize call. The same string goes into every edge log
        // transaction and into SdkInstanceIdExtension, so both carry one id.
        val sdkInstanceId = UUID.randomUUID().toString()
        // A single HTTP client, shared by every transaction and by the edge SDK given to the
        // configuration manager, so all their calls share one OkHttp connection pool.
        val okHttpClient = OkHttpClient()
        val logger: LogDispatcher = DefaultLogger()
        val converterProvider = DefaultConverterProvider()
        val sdkTracer = PassThroughSdkTracer()
        val storage = DefaultStorage(coreExtra.application)
        // One subject, handed to the configuration manager, the error manager and the registry, so
        // they share a single stream of exception case matches. As a PublishSubject it replays
        // nothing: a subscriber only sees lists emitted after it subscribed.
        val exceptionsUpdateNotifier = PublishSubject.create<List<ServiceExceptionCaseMatch>>()
        // Client data given to every transaction. Build fields that read as null become empty
        // strings, and the os is fixed to Android.
        val baseDustData: BaseDustClientData = DefaultBaseDustClientData(
            sdk = BaseDustClientData.Sdk(SDK_VERSION, bootstrapConfiguration.applicationRuntime),
            application = BaseDustClientData.Application(
                bootstrapConfiguration.applicationId,
                bootstrapConfiguration.applicationVersion,
                bootstrapConfiguration.applicationName
            ),
            device = BaseDustClientData.Device(
                brand = Build.BRAND ?: "",
                manufacturer = Build.MANUFACTURER ?: "",
                model = Build.MODEL ?: "",
                product = Build.PRODUCT ?: "",
                os = "Android"
            )
        )

        // Declared before it can be built, because the transaction provider below captures this
        // variable while DefaultErrorManager needs that provider. Any get() on the provider before
        // the error manager is assigned throws UninitializedPropertyAccessException. So nothing
        // constructed in between may open a transaction in its constructor.
        lateinit var errorManager: DefaultErrorManager
        // Each get() builds a new transaction around the shared client, logger, converters and
        // client data. Each one has its own edge log transaction carrying the instance id and the
        // error manager, so callers never share a transaction object.
        val transactionProvider: Provider<ServiceTransaction> = Provider {
            DebugServiceTransaction(
                okHttpClient,
                logger,
                converterProvider,
                baseDustData,
                DefaultEdgeLogTransaction(logger, errorManager, sdkInstanceId, null)
            )
        }

        // Gets everything the remote configuration needs: the bootstrap and embedded
        // configurations, storage to persist into, the shared exception notifier, a converter
        // built from the shared converter provider, the IO dispatcher, and an edge SDK over the
        // shared HTTP client.
        val configurationManager = DefaultConfigurationManager(
            bootstrapConfiguration = bootstrapConfiguration,
            embeddedConfiguration = EmbeddedConfiguration(),
            storage = storage,
            threadGuard = ThreadGuard(),
            currentTimeSource = CurrentTimeSource.SYSTEM,
            exceptionsUpdateNotifier = exceptionsUpdateNotifier,
            configConverter = ConfigurationConverterModule().provideConfigurationConverter(converterProvider),
            sdkTracer = sdkTracer,
            dispatcher = Dispatchers.IO,
            edgeSdk = EdgeSdkFactory(okHttpClient).createEdgeSdk()
        )
        // The provider every other service reads configuration through. The Rx provider on the
        // next line only wraps this same object, so both reach one configuration manager.
        val configurationProvider = DefaultConfigurationProvider(configurationManager, bootstrapConfiguration)
        val rxConfigurationProvider = DefaultRxConfigurationProvider(configurationProvider)
        // Closes the cycle with the transaction provider; from here on, get() on it succeeds.
        errorManager = DefaultErrorManager(configurationProvider, transactionProvider, exceptionsUpdateNotifier)

        // The GraphQL client is shared by the session info updater, the device manager and the
        // token exchange manager. It resolves location with NullGeoProvider, the same object
        // registered below as GeoProviderExtension.
        val graphQlClient = DefaultGraphQlClient(
            configurationProvider,
            registry,
            DefaultLocationResolver(rxConfigurationProvider, NullGeoProvider),
            LocationSharingHeaderUpdater(),
            converterProvider.moshiIdentityConverter
        )
        // Session info updater over the shared GraphQL client, with its own session and server
        // date storages and an extension provider that reads through the registry. Timestamps come
        // from the ELAPSED_REALTIME provider.
        val sessionInfoUpdater = DefaultSessionInfoUpdater(
            graphQlClient = graphQlClient,
            sessionStorage = DefaultSessionInfoStorage(),
            serverDateStorage = DefaultServerDateStorage(),
            extensionProvider = DefaultExtensionInstanceProvider(registry),
            monotonicTimestampProvider = MonotonicTimestampProvider.ELAPSED_REALTIME
        )
        // One internal session state, shared by the access token provider, its access context
        // helper, the socket client, the refresh token exchange processor and the session API.
        val internalSessionStateProvider = DefaultInternalSessionStateProvider()
        // The device manager is built from storage, a GraphQL device manager and a GraphQL
        // extension handler that shares storage and the session info updater. It gets a device
        // state holder of its own.
        val deviceManager = DefaultDeviceManager(
            bootstrapConfiguration,
            storage,
            DefaultGraphQlDeviceManager(storage, graphQlClient, bootstrapConfiguration, configurationProvider),
            GraphQlSDKExtensionHandler(storage, sessionInfoUpdater),
            sdkTracer,
            DefaultGraphQlDeviceManagerModule.DeviceStateHolder()
        )
        // This one object is registered below under both AccessTokenProvider and
        // AccessContextUpdater, and it is passed wherever the event edge and session API need
        // either role.
        val accessTokenProvider = DefaultAccessTokenProvider(
            internalSessionStateProvider,
            DefaultDeviceAccessContextHelper(deviceManager, internalSessionStateProvider, errorManager)
        )

        // From here on, the graph is reachable through the registry. Lookups go by the class
        // passed as key, so the access token provider, for example, is found only under the two
        // interfaces it is registered with.
        registry.registerExtension(TransactionProviderExtension::class.java, TransactionProviderExtension(transactionProvider))
        registry.registerExtension(SdkInstanceIdExtension::class.java, SdkInstanceIdExtension(sdkInstanceId))
        registry.registerExtension(SdkTracerExtension::class.java, SdkTracerExtension(sdkTracer))
        registry.registerExtension(ExceptionsUpdateNotifierExtension::class.java, ExceptionsUpdateNotifierExtension(exceptionsUpdateNotifier))
        registry.registerExtension(StorageExtension::class.java, StorageExtension(storage))
        registry.registerExtension(ConverterProviderExtension::class.java, ConverterProviderExtension(converterProvider))
        registry.registerExtension(GeoProviderExtension::class.java, GeoProviderExtension(NullGeoProvider))
        registry.registerExtension(ConfigurationProviderExtension::class.java, ConfigurationProviderExtension(configurationProvider))
        registry.registerExtension(RxConfigurationProviderExtension::class.java, RxConfigurationProviderExtension(rxConfigurationProvider))
        registry.registerExtension(SessionUpdaterExtension::class.java, SessionUpdaterExtension(sessionInfoUpdater))
        // A fresh, empty reauthorization handler registry, held only by this extension.
        registry.registerExtension(SessionExchangerStoreExtension::class.java, SessionExchangerStoreExtension(ReauthorizationHandlerRegistry()))
        registry.registerExtension(AccessTokenProvider::class.java, accessTokenProvider)
        registry.registerExtension(AccessContextUpdater::class.java, accessTokenProvider)
        // Must be registered before the event edge is built. createEventEdgeManager reads it back
        // from the registry, once right away for the token refresh processor.
        registry.registerExtension(
            SessionInfoExtension::class.java,
            DefaultSessionInfoExtension(accessTokenProvider, sessionInfoUpdater, RenewSessionTransformers(accessTokenProvider))
        )
        registry.registerExtension(TelemetryManagerExtension::class.java, TelemetryManagerExtension(DefaultTelemetryManager(sessionInfoUpdater)))
        // Two separate dust event buffers: glimpse with its own converter and qoe with the
        // identity converter. Both are given the registry and the IO dispatcher.
        registry.registerExtension(
            GlimpseEventBufferExtension::class.java,
            GlimpseEventBufferExtension(DustEventBuffer("glimpse", converterProvider.moshiForGlimpseConverter, registry, Dispatchers.IO))
        )
        // Has to be registered before the events SDK, which fetches this buffer back from the
        // registry instead of using a local variable.
        registry.registerExtension(
            QOEEventBufferExtension::class.java,
            QOEEventBufferExtension(DustEventBuffer("qoe", converterProvider.moshiIdentityConverter, registry, Dispatchers.IO))
        )
        registry.registerPluginApi(ErrorApi::class.java, DefaultErrorApi(transactionProvider, errorManager))
        // Media client built with a PbsGenerator made from the app's media capabilities provider
        // (which may be null) and an advertising id provider. Playlist responses go through the
        // media module's converter.
        registry.registerPluginApi(
            MediaApi::class.java,
            DefaultOnlineMediaClient(
                transactionProvider, configurationProvider, registry,
                PbsGenerator(coreExtra.mediaCapabilitiesProvider, DefaultAdvertisingIdProvider(coreExtra.application)),
                converterProvider.moshiIdentityConverter, MediaModule.providesPlaylistResponseConverter(), Dispatchers.IO
            )
        )
        // Built only after SessionInfoExtension is registered, because construction resolves that
        // extension. It gets a token exchange manager of its own over the shared GraphQL client.
        val eventEdgeManager = createEventEdgeManager(
            coreExtra.application, registry, transactionProvider, configurationProvider, accessTokenProvider,
            internalSessionStateProvider, sessionInfoUpdater, DefaultGraphQlTokenExchangeManager(graphQlClient), converterProvider
        )
        // The events SDK sits on an event edge API over the same manager and the QOE buffer read
        // from the registry. Its own dispatcher comes from the module, and is Dispatchers.IO like
        // the rest.
        registry.registerPluginApi(
            EventsSdk::class.java,
            DefaultEventsSdk(
                DefaultEventEdgeApi(eventEdgeManager, transactionProvider), CoroutineDispatcherModule().provideIoDispatcher(),
                registry.getExtension(QOEEventBufferExtension::class.java).instance, transactionProvider, baseDustData, registry
            )
        )
        // The session API gets the same event edge manager instance as the events SDK. It receives
        // the access token provider twice, once for each of its roles.
        registry.registerExtension(
            SessionApi::class.java,
            DefaultSessionApi(
                transactionProvider, internalSessionStateProvider, accessTokenProvider, accessTokenProvider, sessionInfoUpdater, eventEdgeManager
            )
        )
    }

    /**
     * The event edge (envelopes over a socket, or over HTTP while the socket is off) behind the
     * events SDK; queued envelopes and session references are kept in the event edge's database.
     * It starts suspended: the session API resumes and suspends it.
     */
    private fun createEventEdgeManager(
        application: Application,
        registry: PluginRegistry,
        transactionProvider: Provider<ServiceTransaction>,
        configurationProvider: ConfigurationProvider,
        accessTokenProvider: DefaultAccessTokenProvider,
        internalSessionStateProvider: DefaultInternalSessionStateProvider,
        sessionInfoUpdater: SessionInfoUpdater,
        tokenExchangeManager: TokenExchangeManager,
        converterProvider: DefaultConverterProvider
    ): DefaultEventEdgeManager {
        // Every event edge part built below shares this IO dispatcher.
        val dispatcher = CoroutineDispatcherModule().provideIoDispatcher()
        // One database serves both session references and queued envelopes, through separate DAOs.
        val database = DBModule.provideSessionReferenceDB(application)
        // A deferred lookup: each get() asks the registry again. Holding it costs nothing until
        // get() is called.
        val sessions = Provider { registry.getExtension(SessionInfoExtension::class.java) }
        val extensions = DefaultExtensionInstanceProvider(registry)
        val urnTypeMappings = InternalUrnTypeMappings()
        // Session references shared by the socket manager, the envelope buffers, the connection
        // manager and the event edge manager, so all of them work on the same stored references.
        val references = SessionReferenceTable(DBModule.provideSessionReferenceDao(database), configurationProvider, dispatcher)
        val statuses = DefaultEnvelopeStatusTransformer()
        // One filter cache, shared by the socket manager, the HTTP envelope manager and the
        // connection manager. It is built on the same urn type mappings as the connection helper
        // and the edge converter.
        val filters = DefaultEventEdgeFilterCache(urnTypeMappings)
        val subjects = DefaultEventSubjectUpdater(sessions)
        val renewal = RenewSessionTransformers(accessTokenProvider)
        // Shared by the unencrypted connection handler and the socket manager.
        val composer = DefaultAuthenticationMessageComposer(transactionProvider, sessions, configurationProvider, accessTokenProvider)
        // One message crypto, shared by the socket client and the encrypted connection handler.
        val crypto = DefaultMessageCrypto(DefaultAndroidCryptoUtils())
        val bootstrapConfiguration = configurationProvider.bootstrapConfiguration
        // The socket client gets a connection helper that holds both the encrypted and the
        // unencrypted connection handler.
        val socketClient = DefaultSocketClient(
            configurationProvider, accessTokenProvider, accessTokenProvider, transactionProvider, internalSessionStateProvider,
            MessageQueue(), EdgeMessageValidator(), crypto,
            DefaultSocketConnectionHelper(
                EncryptedSocketConnectionEventHandler(
                    bootstrapConfiguration, configurationProvider, accessTokenProvider, sessions, converterProvider, crypto, renewal, registry
                ),
                UnencryptedSocketConnectionEventHandler(bootstrapConfiguration, configurationProvider, accessTokenProvider, sessions, renewal, composer),
                urnTypeMappings
            ),
            dispatcher
        )
        val sockets = DefaultSocketManager(
            socketClient, transactionProvider, configurationProvider, subjects, filters, references, MessageEmitter(),
            composer, statuses, accessTokenProvider, sessions, dispatcher
        )
        // One envelope client, shared by the HTTP envelope manager and the envelope buffer
        // factory.
        val envelopeClient = DefaultHttpEnvelopeClient(
            converterProvider, EdgeConverterModule().edgeConverter(converterProvider, urnTypeMappings), registry, dispatcher
        )
        // The HTTP polling timer wraps the configuration provider in a new Rx provider, not the
        // registered one. Both read the same provider underneath.
        val http = DefaultHttpEnvelopeManager(
            transactionProvider, envelopeClient, filters,
            DefaultHttpPollingTimer(DefaultRxConfigurationProvider(configurationProvider), transactionProvider),
            EnvelopeBufferFactory(configurationProvider, transactionProvider, envelopeClient, accessTokenProvider, references, statuses, dispatcher),
            configurationProvider, dispatcher
        )
        // Holds both the socket manager and the HTTP envelope manager, together with a connection
        // upgrade timer.
        val connection = DefaultEventEdgeConnectionManager(
            configurationProvider, sockets, http, filters, transactionProvider, subjects, sessions, accessTokenProvider, references,
            DefaultConnectionUpgradeTimer(configurationProvider, transactionProvider, dispatcher), dispatcher
        )
        // sessions.get() runs here immediately, so SessionInfoExtension must already be registered
        // when this method is called. Envelopes persist through the envelope DAO of the same
        // database as the references.
        val manager = DefaultEventEdgeManager(
            transactionProvider, connection,
            TokenRefreshEventProcessor(accessTokenProvider, transactionProvider, sessions.get()),
            ExchangeRefreshTokenEventProcessor(transactionProvider, accessTokenProvider, tokenExchangeManager, extensions, internalSessionStateProvider),
            AgeVerificationEventProcessor(transactionProvider, extensions), references,
            DefaultEnvelopeStorage(DBModule.provideEnvelopeDao(database), dispatcher),
            configurationProvider, sessions, accessTokenProvider, sessionInfoUpdater, registry, dispatcher
        )
        return manager
    }

    /**
     * SDK_VERSION goes into the sdk entry of the client data every transaction carries.
     */
    private companion object {
        const val SDK_VERSION = "22.0.0"
    }
}
