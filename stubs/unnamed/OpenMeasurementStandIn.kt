// Stand-in for the Open Measurement (OM) SDK, the ad-verification library the player reports ad
// playback to (no registry here serves it). It keeps each ad session's state and the events the
// player reported, in order, as the SDK would relay them to the vendors' verification scripts;
// it runs no script and measures no viewability, so it never reports a possible obstruction.
package unnamed

import android.content.Context
import android.view.View
import java.lang.ref.WeakReference
import java.net.URL
import java.util.UUID

object OmidInitializer {
    @Volatile
    var isActive: Boolean = false
        private set

    fun activate(context: Context) {
        isActive = true
    }
}

class Partner private constructor(val name: String, val version: String) {
    companion object {
        fun create(name: String, version: String): Partner = Partner(name, version)
    }
}

/**
 * Only BEGIN_TO_RENDER exists here, whereas the OM SDK's ImpressionType has further values such as
 * LOADED, ONE_PIXEL and VIEWABLE.
 */
enum class ImpressionType { BEGIN_TO_RENDER }

/**
 * Only NATIVE exists here, whereas the OM SDK's Owner also has JAVASCRIPT and NONE.
 */
enum class Owner { NATIVE }

/**
 * Only two modes exist here, whereas the OM SDK's PlayerMode also has MINIMIZED, COLLAPSED and
 * EXPANDED.
 */
enum class PlayerMode { NORMAL, FULLSCREEN }

enum class OmPodPosition { PREROLL, MIDROLL, POSTROLL }

class AdSessionConfiguration private constructor(
    val mediaKind: MediaKind,
    val impressionType: ImpressionType,
    val impressionOwner: Owner,
    val mediaEventsOwner: Owner,
    val isolateVerificationScripts: Boolean,
) {
    companion object {
        fun create(
            mediaKind: MediaKind,
            impressionType: ImpressionType,
            impressionOwner: Owner,
            mediaEventsOwner: Owner,
            isolateVerificationScripts: Boolean,
        ): AdSessionConfiguration =
            AdSessionConfiguration(mediaKind, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts)
    }
}

class VerificationScriptResource private constructor(
    val vendorKey: String,
    val resourceUrl: URL,
    val verificationParameters: String,
) {
    companion object {
        fun createVerificationScriptResourceWithParameters(
            vendorKey: String,
            resourceUrl: URL,
            verificationParameters: String,
        ): VerificationScriptResource {
            require(vendorKey.isNotEmpty()) { "vendorKey is empty" }
            require(verificationParameters.isNotEmpty()) { "verificationParameters is empty" }
            return VerificationScriptResource(vendorKey, resourceUrl, verificationParameters)
        }
    }
}

class AdSessionContext private constructor(
    val partner: Partner,
    val omidJs: String,
    val verificationScriptResources: List<VerificationScriptResource>,
    val contentUrl: String?,
    val customReferenceData: String?,
) {
    companion object {
        fun create(
            partner: Partner,
            omidJs: String,
            verificationScriptResources: List<VerificationScriptResource>,
            contentUrl: String?,
            customReferenceData: String?,
        ): AdSessionContext =
            AdSessionContext(partner, omidJs, verificationScriptResources, contentUrl, customReferenceData)
    }
}

class AdSession private constructor(
    val configuration: AdSessionConfiguration,
    val context: AdSessionContext,
) {
    val adSessionId: String = UUID.randomUUID().toString()
    private val reported = mutableListOf<String>()
    private var adView: WeakReference<View>? = null
    private var obstructionListener: ((String, List<View>) -> Unit)? = null

    var isStarted: Boolean = false
        private set
    var isFinished: Boolean = false
        private set

    /** The events reported in this session, in order. */
    val events: List<String>
        get() = synchronized(reported) { reported.toList() }

    val registeredAdView: View?
        get() = adView?.get()

    fun registerAdView(view: View) {
        if (!isFinished) adView = WeakReference(view)
    }

    /**
     * Only stores a callback, which nothing here calls, whereas the OM SDK's
     * addFriendlyObstruction takes the obstructing view, its purpose and a reason.
     */
    fun addFriendlyObstruction(listener: (String, List<View>) -> Unit) {
        obstructionListener = listener
    }

    fun start() {
        check(OmidInitializer.isActive) { "OM SDK is not active" }
        if (isStarted || isFinished) return
        isStarted = true
        report("sessionStart")
    }

    fun finish() {
        if (isFinished) return
        report("sessionFinish")
        isFinished = true
        adView = null
        synchronized(active) { active.remove(this) }
    }

    internal fun report(event: String) {
        check(isStarted) { "AdSession is not started" }
        if (isFinished) return
        synchronized(reported) { reported += event }
    }

    companion object {
        private val active = mutableListOf<AdSession>()

        /** The sessions created and not yet finished. */
        val activeSessions: List<AdSession>
            get() = synchronized(active) { active.toList() }

        fun create(configuration: AdSessionConfiguration, context: AdSessionContext): AdSession {
            check(OmidInitializer.isActive) { "OM SDK is not active" }
            return AdSession(configuration, context).also { synchronized(active) { active += it } }
        }
    }
}

class AdPodEvent private constructor(val isSkippable: Boolean, val position: OmPodPosition) {
    companion object {
        fun create(isSkippable: Boolean, position: OmPodPosition): AdPodEvent = AdPodEvent(isSkippable, position)
    }
}

class AdEvents private constructor(private val adSession: AdSession) {
    private var loadedSent = false
    private var impressionSent = false

    fun loaded(event: AdPodEvent) {
        check(!loadedSent) { "Loaded event can only be sent once" }
        loadedSent = true
        adSession.report("loaded:${event.position}")
    }

    fun impressionOccurred() {
        check(!impressionSent) { "Impression event can only be sent once" }
        impressionSent = true
        adSession.report("impression")
    }

    companion object {
        fun create(adSession: AdSession): AdEvents = AdEvents(adSession)
    }
}

class MediaEvents private constructor(private val adSession: AdSession) {
    /**
     * Takes the duration as a Long of milliseconds, whereas the OM SDK's start takes it in seconds
     * as a Float, and it keeps only the event name.
     */
    fun start(durationMs: Long, volume: Float) {
        require(durationMs > 0) { "Invalid Media duration" }
        require(volume in 0f..1f) { "Invalid Media volume" }
        adSession.report("start")
    }

    fun firstQuartile() = adSession.report("firstQuartile")

    fun midpoint() = adSession.report("midpoint")

    fun thirdQuartile() = adSession.report("thirdQuartile")

    fun complete() = adSession.report("complete")

    fun pause() = adSession.report("pause")

    fun resume() = adSession.report("resume")

    fun bufferStart() = adSession.report("bufferStart")

    fun bufferFinish() = adSession.report("bufferFinish")

    fun volumeChange(volume: Float) {
        require(volume in 0f..1f) { "Invalid Media volume" }
        adSession.report("volumeChange")
    }

    fun playerStateChange(mode: PlayerMode) = adSession.report("playerStateChange:$mode")

    companion object {
        fun create(adSession: AdSession): MediaEvents = MediaEvents(adSession)
    }
}
