package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.data.updateUrlTemplates
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError
import com.jalvivik.core.networking.converters.Converter
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal val Dust.Events.MEDIA_PAYLOAD get() = "urn:bamtech:dust:bamsdk:service:media:mediaPayload"

/**
 * The media API's online client: asks the media service's `mediaPayload` endpoint for the playback
 * document of a descriptor. The playback selection (what the device and the descriptor allow) is
 * posted as JSON to the endpoint's address with its `{scenario}` (encryption-quality) filled in;
 * the answer, read with the playlist response converter, becomes an [OnlineMediaItem].
 */
class DefaultOnlineMediaClient internal constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val configurationProvider: ConfigurationProvider,
    private val pluginRegistry: PluginRegistry,
    private val pbsGenerator: PbsGenerator,
    private val requestConverter: Converter,
    private val playlistResponseConverter: Converter,
    private val ioDispatcher: CoroutineDispatcher
) : MediaApi {

    override suspend fun fetch(descriptor: MediaDescriptor): MediaItem = withContext(ioDispatcher) {
        val transaction = transactionProvider.get()
        val configuration = configurationProvider.getServiceConfiguration(transaction) { media }
        val executor = pluginRegistry.getExtension(EdgeRequestExecutor::class.java)
        val endpoint = executor.endpointProvider.getEndpoint("media", "mediaPayload")
            ?: throw InvalidStateException(transaction.id, listOf(ServiceError("mediaPayloadNotConfigured")))
        val scenario = pbsGenerator.generateScenario(descriptor, configuration)
        val selection = pbsGenerator.generatePlaybackSelectionAttributes(descriptor, configuration, allowL1 = true).build()
        val request = SdkRequest(
            endpoint.copy(url = endpoint.updateUrlTemplates(mapOf("{scenario}" to scenario))),
            emptyList(),
            executor.middlewareFactory.defaultRequestPreparers(),
            executor.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
            StringRequestBody("application/json", requestConverter.serialize(selection))
        )
        val payload = executor.execute(transaction, request, Dust.Events.MEDIA_PAYLOAD) { response ->
            response.responseData?.use { source -> playlistResponseConverter.deserialize(source, MediaPayload::class.java) }
        } ?: throw InvalidStateException(transaction.id, listOf(ServiceError("mediaPayloadMissing")))
        OnlineMediaItem(descriptor, payload)
    }

    /** The online client keeps no downloads, so it holds no thumbnail sets of an item. */
    override suspend fun getBifThumbnailSets(item: MediaItem): List<com.jalnovo.sdk.BifThumbnailSet> = emptyList()

    override suspend fun getBifThumbnail(presentation: com.jalnovo.sdk.Presentation): ByteArray = withContext(ioDispatcher) {
        java.io.File(presentation.paths.first()).readBytes()
    }
}
