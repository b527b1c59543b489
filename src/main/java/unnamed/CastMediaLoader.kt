/*
 * Builds a cast player for a requested asset, either by reattaching to media already playing on
 * the remote device or by loading and authorizing it afresh. load fetches the asset list, picks
 * one playlist, and compares the remote client's current media with the config's content id to
 * choose between the two paths. The fresh path in loadPlayable chains player data, authorization
 * and ad parameters, then combines stream type, rights-based live type, metadata and tracks into a
 * CastPlayer. Both paths mark the repository as casting before the player is created.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import io.reactivex.Single

class CastMediaLoader(
    private val context: Context,
    private val sessionRepository: CacheStore2,
    private val authProvider: SessionProvider,
    private val mediaResolver: PlayerConfig3,
    private val cache: MediaRepository,
    private val providers: List<ListMapper>,
    private val settings: ConfigurationManager,
) {

    /**
     * Images come only from the first artwork whose purpose is "cast"; if there is none, the
     * metadata carries no images. The title is always set, and the subtitle only when it is
     * non-null.
     */
    private fun buildMetadata(playlist: Playlist): MediaMetadata2 {
        val metadata = MediaMetadata2(0)
        val images = playlist.artwork.firstOrNull { it.purpose == "cast" }?.images
        images?.forEach {
            metadata.addImage(CastImage(Uri.parse(it.url), it.size.width, it.size.height))
        }
        metadata.putString("com.google.android.gms.cast.metadata.TITLE", playlist.title)
        playlist.subtitle?.let { metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", it) }
        return metadata
    }

    /**
     * Only LIVE content maps to a live stream; every other content type is treated as on-demand.
     */
    private fun streamType(playlist: Playlist): StreamType =
        if (playlist.contentType == ContentType7.LIVE) StreamType.LIVE else StreamType.ON_DEMAND

    /**
     * Only Linear rights give LINEAR; any other rights value falls back to ALL.
     */
    private fun liveType(playlist: Playlist): MediaSourceConfig =
        if (playlist.rights == MediaItemRights.Linear) MediaSourceConfig.LINEAR else MediaSourceConfig.ALL

    /**
     * Delegates track selection with the cast-session flag set and the repository's language.
     */
    private fun buildTracks(
        playlist: Playlist,
        auth: AuthorizationPayload,
        language: String,
    ) = fetchSelectedTracks(playlist, auth, language = null, providers, language, settings, isCastSession = true)

    /**
     * The type is the provider's class simple name in lowercase, so a provider class named
     * OAuthProvider yields "oauthprovider", and a null provider yields null. Each token field
     * becomes null when its key is absent or its value is not a String.
     */
    private fun buildRequest(auth: AuthorizationPayload): Authorization {
        val type = auth.provider?.javaClass?.simpleName?.lowercase()
        val token = auth.params
        val tokenInfo = TokenInfo(
            token?.get("token") as? String,
            token?.get("tokenType") as? String,
            token?.get("resource") as? String
        )
        return Authorization("", null, type, tokenInfo)
    }

    /**
     * The flow type's text is lowercased, so a value printing as "Main" becomes "main".
     */
    private fun buildTrack(value: ValueMap, flowType: FlowType) =
        TrackSpec(flowType.toString().lowercase(), value.assetId, value.variantId)

    /**
     * The function parameter picks which playlist to cast and defaults to the first, so an empty
     * fetched list would fail at that step. The session manager and listener are created once here
     * and shared by both paths.
     */
    fun load(
        component: PlayerActivityComponent,
        config: NetworkConfig2,
        resolver: MediaResolver,
        function: (List<Playlist>) -> Playlist = { it.first() },
    ): Single<*> {
        val sessionManager = CastSessionManager(component)
        val playerListener = CastPlayerListener(sessionManager)
        val session: ActiveCastSession? = sessionManager.currentSession
        val info: MediaInfo? = session?.remoteMediaClient?.mediaInfo
        return fetchAssets(config, sessionRepository, cache).flatMap { list ->
            val playlist = list.selectMedia(function)
            // A match means the remote device already has this content loaded, so the player
            // resumes it via lastLoadedMedia without a new authorization or metadata.
            if (info != null && info.g() == config.asset.contentId) {
                val auth = AuthorizationPayload()
                cache.setCasting(isCasting = true)
                val streamType = streamType(playlist)
                val mediaType = liveType(playlist)
                val tracks = buildTracks(playlist, auth, cache.language)
                // The finished player is wrapped directly and its subscription is scheduled with
                // Main().
                Single.just(
                    CastPlayer(
                        context = context,
                        castSessionManager = sessionManager,
                        castPlayerListener = playerListener,
                        streamType = streamType,
                        liveType = mediaType,
                        trackList = tracks,
                        lastLoadedMedia = info
                    )
                ).subscribeOn(Main())
            } else {
                loadPlayable(
                    config = config,
                    resolver = resolver,
                    sessionManager = sessionManager,
                    playerListener = playerListener,
                    playlist = playlist,
                    repository = cache
                )
            }
        }
    }

    fun loadPlayable(
        config: NetworkConfig2,
        resolver: MediaResolver,
        sessionManager: CastSessionManager,
        playerListener: CastPlayerListener,
        playlist: Playlist,
        repository: MediaRepository,
    ): Single<*> {
        // The playlist is paired with the loaded player data so that both reach the fallback
        // loader.
        return loadPlayerData(playlist, authProvider, repository)
            .map { playlist to it }
            .flatMap {
                // The result is a triple of playlist, authorization payload and ad parameters,
                // read below as first, second and third.
                loadWithFallback(resolver, it.first, it.second)
            }
            .map {
                val streamType = streamType(it.first)
                val mediaType = liveType(it.first)
                val authorization = buildRequest(auth = it.second)
                val track = buildTrack(config.asset, config.flowType)
                // Ad parameters are resolved from the playlist's current state and always flagged
                // as casting.
                val map = mediaResolver.adParameters(
                    status = it.first.details.state.toStatus(),
                    adsParams = it.third,
                    isCasting = true
                )
                val playback = PlaybackContext(authorization, track, map)

                // Casting is flagged only once all inputs are ready, just before the player is
                // built.
                repository.setCasting(isCasting = true)
                val tracks = buildTracks(it.first, it.second, repository.language)
                CastPlayer(
                    context = context,
                    language = repository.language,
                    streamType = streamType,
                    liveType = mediaType,
                    metadata = buildMetadata(it.first),
                    playbackContext = playback,
                    castSessionManager = sessionManager,
                    castPlayerListener = playerListener,
                    trackList = tracks
                )
            }
    }

    companion object
}
