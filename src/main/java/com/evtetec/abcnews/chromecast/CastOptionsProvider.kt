/*
 * Supplies the Cast framework's configuration as nested builders: a media notification and an
 * expanded controller that both open ExtendedPlayerActivity, an AspectRatioSelector as image
 * picker, and a receiver application ID, all folded into CastOptions.
 */
package com.evtetec.abcnews.chromecast

import android.content.Context
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import unnamed.AspectRatioSelector

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // Built first because the media options below embed it, so tapping the media notification
        // opens ExtendedPlayerActivity.
        val playbackParcel :NotificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExtendedPlayerActivity::class.java.name)
            .build()

        val mediaOptions: CastMediaOptions = CastMediaOptions.Builder()
            .setExpandedControllerActivityClassName(ExtendedPlayerActivity::class.java.name)
            .setNotificationOptions(playbackParcel)
            .setImagePicker(AspectRatioSelector())
            .build()

        return CastOptions.Builder()
            .setCastMediaOptions(mediaOptions)
            .setReceiverApplicationId("CAST_RECEIVER_APP_ID")
            .build()
    }

    /**
     * Null adds no session providers beyond those configured by getCastOptions.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
       return null
    }
}
