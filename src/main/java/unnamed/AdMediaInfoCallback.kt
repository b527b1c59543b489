package unnamed

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/** The ad player callback the ads player hands the loader: it takes the ad media that starts playing. */
fun interface AdMediaInfoCallback : VideoAdPlayer.VideoAdPlayerCallback
