package unnamed

/**
 * What the player loads: the stream's uri and type, its metadata (the DRM entries `DrmType` and
 * `DrmLicenseURL`, see [PlayerApi.Defaults]), an optional side-loaded subtitle, the media id and
 * the stream's access token.
 */
data class MediaRequest(
    val uri: String,
    val streamType: PlayerApi.StreamType,
    val metadata: Map<String, *>? = null,
    val subtitle: Subtitle? = null,
    val mediaId: String,
    val token: String? = null,
)
