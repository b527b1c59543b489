package unnamed

import com.evtetec.media.common.error.MediaException
import io.reactivex.Single

/**
 * The app's default manifest loader (`AppDependenciesModule` registers it under
 * [ManifestKeys.defaultEntry]): an item whose stream provider is none is played from its own
 * location, its protocol told by the location's suffix (`.m3u8` HLS, `.mpd` DASH, else
 * progressive), with the access token's serialized form when there is one. A session from any
 * other provider (DSS, IMA, Shield, PBO or a custom one) needs that provider's loader, so this one
 * fails it with MEDIA_UNAVAILABLE.
 */
class DefaultManifestLoader : ManifestLoader {
    override fun load(status: StreamStatus, media: MediaData, adParams: AdParams, token: Token2?): Single<PlayerSnapshot> {
        if (status != StreamStatus.NoneStatus) {
            return Single.error(MediaException(ErrorCode.MEDIA_UNAVAILABLE, "PL", "MF", "000", "No manifest loader for provider $status"))
        }
        val path = Formatters.format(media.contentLocator).substringBefore('?').lowercase()
        val protocol = when {
            path.endsWith(".m3u8") -> StreamProtocol.HLS
            path.endsWith(".mpd") -> StreamProtocol.DASH
            else -> StreamProtocol.NONE
        }
        return Single.just(PlayerSnapshot(media.contentLocator, SourceDescription(protocol, null), token = token?.serializedToken))
    }
}
