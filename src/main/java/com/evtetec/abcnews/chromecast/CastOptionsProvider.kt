package com.evtetec.abcnews.chromecast

import android.content.Context
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity
import unnamed.AspectRatioSelector
import unnamed.CastMediaOptions
import unnamed.CastOptions
import unnamed.OptionsProvider
import unnamed.PlaybackParcel
import unnamed.SessionProvider

/**
 * Both the playback parcel and the media options name ExtendedPlayerActivity through its class
 * reference, so renaming or moving that class keeps them in step.
 */
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val playbackParcel :PlaybackParcel = PlaybackParcel.Builder()
            .setTargetActivityClassName(ExtendedPlayerActivity::class.java.name)
            .build()

        val mediaOptions: CastMediaOptions = CastMediaOptions.Builder()
            .setActivityClassName(ExtendedPlayerActivity::class.java.name)
            .setPlaybackParcel(playbackParcel)
            .setAspectRatioSelector(AspectRatioSelector())
            .build()

        return CastOptions.Builder()
            .setCastMediaOptions(mediaOptions)
            .setReceiverApplicationId("CAST_RECEIVER_APP_ID")
            .build()
    }

    /**
     * Returns null rather than an empty list, and the nullable return type allows it.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
       return null
    }
}
