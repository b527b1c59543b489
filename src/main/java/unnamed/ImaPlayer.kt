/*
 * Adds IMA ad insertion to the base ExoPlayer wrapper. The constructor builds one ImaAdsLoader
 * wired to local event and error handlers. createMediaSource wraps content in an ad-aware source
 * that uses that loader, and loadSegment attaches the current player to the loader before loading.
 * Ad events drive a small pause state: while content is paused for an ad break, seeks are held and
 * replayed when content resumes. When all ads complete or the player is released, the loader is
 * released and nulled, and createMediaSource returns null from then on.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.util.Log
import android.view.ViewGroup
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.AdViewProvider
import androidx.media3.common.MimeTypes
import androidx.media3.common.Timeline
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ImaPlayer(
    context: Context,
    id3FrameSource: Id3FrameSource,
    dataSourceFactory: DataSource.Factory,
    sourceFactory: SourceFactory = SourceWrapper2(id3FrameSource),
    captionSettings: CaptionSettings = AndroidCaptionSettings(context),
    accessScope: AccessScope = AccessScope.NONE,
) : BaseExoPlayer(context, id3FrameSource, sourceFactory, dataSourceFactory, captionSettings, accessScope) {

    /**
     * Set in init and nulled by releaseAds; once it is null, createMediaSource returns null and
     * the later loader calls do nothing.
     */
    private var adsLoader: AdsLoader? = null
    private var contentPrepared = false
    private var playerListener: MediaRequest? = null
    private var defaultAdTag: String? = null
    private var adEventListener: AdEventListener? = null
    private var adErrorListener: AdErrorListener? = null
    /**
     * -1 outside ad breaks; 0 when a break starts, then the player position at each AD_PROGRESS
     * event, or the target of a seek made during the break.
     */
    private var savedContentPosition: Long = -1
    private var contentPaused = false
    /**
     * Seek target requested during an ad break and replayed on CONTENT_RESUME_REQUESTED; -1 means
     * no seek is pending.
     */
    private var pendingSeekPosition: Long = -1
    private var adViewGroup: ViewGroup? = null
    private var adOverlayInfos = emptyList<AdOverlayInfo>()
    private var currentAdMediaInfo: AdMediaInfo? = null
    private var subscription: Disposable? = null
    private val eventSubject: PublishSubject<Any> = PublishSubject.create()
    private var isAdEnabled = true
    private val currentWindow = Timeline.Window()
    private val currentPeriod = Timeline.Period()

    private val adEventHandler = AdEventListener { adEvent -> handleAdEvent(adEvent) }

    private val adErrorHandler = AdErrorListener { adError -> handleAdError(adError) }

    /**
     * Reads the fields on every call, so the ad source sees their current values; releaseAds
     * clears both.
     */
    private val adViewProvider = object : AdViewProvider {
        override fun getAdViewGroup(): ViewGroup? = adViewGroup

        override fun getAdOverlayInfos(): List<AdOverlayInfo> = adOverlayInfos
    }

    init {
        // A leanback device counts as a TV, and only non-TV devices get a media bitrate cap.
        val isTv = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        val adsLoaderBuilder = ImaAdsLoader.Builder(context)
            .setAdEventListener(adEventHandler)
            .setAdErrorListener(adErrorHandler)
            .setPlayAdBeforeStartPosition(false)
            .setDebugModeEnabled(accessScope != AccessScope.NONE)
            .setAdUiElements(emptySet())
        if (!isTv) {
            // The cap comes from the current network type and the SIM network country, which is
            // null when no TelephonyManager is available.
            val bitrate = NetworkTypeObserver.getInstance(context).networkType
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            adsLoaderBuilder.setMaxMediaBitrate(MediaBitrates.maxBitrate(bitrate, telephonyManager?.networkCountryIso))
        }
        adsLoader = adsLoaderBuilder
            .setAdMediaMimeTypes(
                listOf(
                    "application/x-mpegURL",
                    "application/dash+xml",
                    MimeTypes.VIDEO_MP4,
                    MimeTypes.VIDEO_MPEG,
                    MimeTypes.VIDEO_WEBM,
                    MimeTypes.VIDEO_H263,
                    MimeTypes.VIDEO_OGG,
                    MimeTypes.AUDIO_MPEG,
                    MimeTypes.AUDIO_MP4,
                )
            )
            .setVideoAdPlayerCallback(
                AdMediaInfoCallback { adMediaInfo ->
                    currentAdMediaInfo = adMediaInfo
                }
            )
            .build()
    }


    /**
     * An explicit tag wins over the default. For example, adTag null with defaultAdTag null gives
     * null, and the caller gets no ad-wrapped source.
     */
    override fun createMediaSource(adTag: String?): MediaSourceFactory? {
        val tag = adTag ?: defaultAdTag
        return if (isAdEnabled && tag != null && adsLoader != null) {
            MediaSourceFactory(tag, adsLoader!!, adViewProvider)
        } else {
            null
        }
    }

    @SuppressLint("CheckResult")
    override fun loadSegment(position: Int): Single<PlayerApi> {
        // The player is attached to the loader before the segment loads, so the ad source can
        // drive it; after releaseAds this call does nothing.
        adsLoader?.setPlayer(player)
        return super.loadSegment(position)
            .doOnSuccess(::onContentPrepared)
    }

    private fun onContentPrepared(result: PlayerApi) {
        contentPrepared = true
    }

    override fun seekToPosition(position: Long) {
        // While content is paused for an ad, a seek is stored and applied when content resumes.
        if (contentPaused) {
            savedContentPosition = position
            pendingSeekPosition = position
        } else {
            super.seekToPosition(position)
        }
    }

    private fun handleAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                contentPaused = true
                // 0 rather than -1 marks that a break is in progress before the first progress
                // event arrives.
                savedContentPosition = 0
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                // contentPaused is cleared before the replay, so seekToPosition hands the seek to
                // the base player instead of storing it again. For example, a seek to 30000 during
                // the break is applied here, and the pending value goes back to -1.
                contentPaused = false
                savedContentPosition = -1
                if (pendingSeekPosition >= 0) {
                    seekToPosition(pendingSeekPosition)
                    pendingSeekPosition = -1
                }
            }
            AdEvent.AdEventType.AD_PROGRESS -> {
                savedContentPosition = player.getCurrentPosition()

            }


            else -> {}
        }
        // Forwarded after the internal state is updated, so the outside listener sees
        // ALL_ADS_COMPLETED before the loader is released.
        adEventListener?.onAdEvent(adEvent)
        if (adEvent.type == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
            releaseAds()
        }
    }

    private fun handleAdError(adError: AdErrorEvent) {
        Log.e("ImaExoPlayer", "Error: $adError", adError.error)
        if (adErrorListener != null) {
            adErrorListener!!.onAdError(adError)
        }
    }

    /**
     * Base resources are released first, then ad resources.
     */
    override fun release() {
        super.release()
        releaseAds()
    }

    override fun setListener(listener: MediaRequest) {
        playerListener = listener
        super.setListener(listener)
    }

    /**
     * Every step is null-safe, so a second call, such as release after ALL_ADS_COMPLETED, only
     * clears fields that are already empty.
     */
    private fun releaseAds() {
        subscription?.apply {
            dispose()
        }
        adsLoader?.apply {
            release()
        }
        adsLoader?.setPlayer(null)
        adsLoader = null
        adViewGroup = null
        adOverlayInfos = emptyList()
    }


}
