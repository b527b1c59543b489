package unnamed

import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.source.ads.AdsLoader

/** The ads a content source is wrapped with: the ad tag, the loader that plays it and its views. */
data class MediaSourceFactory(
    val adTagUrl: String,
    val adsLoader: AdsLoader,
    val adViewProvider: AdViewProvider,
)
