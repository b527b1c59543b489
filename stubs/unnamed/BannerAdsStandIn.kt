// Stands in for the ads SDK's banner view and its request types (Google Mobile Ads' AdView,
// AdListener, LoadAdError, AdSize, AdRequest, ResponseInfo; the tree's copies ContextClient.java,
// AdListener.java and Config.java are another version and stay out). No registry here serves
// play-services-ads and the ad server is not rebuilt: a banner asks for an ad and is told there is
// none (no fill), after the main thread's current work, as the SDK answers.
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

/** The banner ad view. */
class ContextClient(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null

    private val handler = Handler(Looper.getMainLooper())
    private var pending = false
    private var destroyed = false

    /** A request was made and has had no answer yet. */
    fun isPending(): Boolean = pending

    fun loadRequest(request: Config) {
        pending = true
        handler.post {
            pending = false
            if (!destroyed) {
                adListener?.onAdLoadFailed(AdError2(AdError2.NO_FILL, "No fill for ${adUnitId ?: "no ad unit"}"))
            }
        }
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        destroyed = true
        pending = false
        handler.removeCallbacksAndMessages(null)
    }
}

/** Told what became of a banner's request. */
abstract class AdListener {
    open fun onAdOpened() {}

    abstract fun onAdLoadFailed(adError: AdError2)
}

/** Why a banner got no ad. */
class AdError2(val code: Int, val message: String) {
    override fun toString(): String = "AdError(code=$code, message=$message)"

    companion object {
        const val NO_FILL = 3
    }
}

/** A banner's size, in dp. */
data class AdSize(val width: Int, val height: Int)

/** The description of an ad response. */
class ResponseInfo(private val description: String) {
    override fun toString(): String = description
}

/** An ad request: the extras handed to each ad network. */
class Config private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = LinkedHashMap<Class<*>, Bundle>()

        fun addNetworkExtras(adapter: Class<*>, networkExtras: Bundle): Builder {
            extras[adapter] = networkExtras
            return this
        }

        fun build(): Config = Config(LinkedHashMap(extras))
    }
}
