/*
 * Bundles the managers, factories and services a player needs at creation into one value; the
 * plugin helpers, ads manager factory, thumbnail manager factory and advertising info service have
 * defaults, so callers may omit them.
 */
package unnamed

data class PlayerCreationDependencies(
    val dataSourceManager: CacheStore2,
    val authenticationManager: AuthenticationManager,
    val sessionManager: ManifestFetcher,
    val configurationManager: ConfigurationManager,
    val audioFocusManager: AudioFocusManager2,
    val pluginHelpers: List<FeatureProvider> = emptyList(),
    val creationAnalyticsTracker: CreationAnalyticsTracker,
    val playerTracksData: PlayerTracksData,
    val adsManagerFactory: AdsManagerFactory = NullViewFactory(),
    val thumbnailManagerFactory: ThumbnailManagerFactory = DefaultThumbnailFactory,
    val advertisingInfoService: AdsLoader2 = PlaybackInfoLoader(),
)
