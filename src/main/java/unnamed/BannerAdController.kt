/*
 * Loads one banner ad view, shows it inside a container the caller passes in, and ties it to that
 * container and to the hosting activity's lifecycle. loadAd reuses an existing view, or else gets
 * request info from the supplied Single and builds the view once the container has a nonzero
 * width. The view, container, layout listener and lifecycle observer are shared state, touched by
 * loads, ad callbacks and lifecycle events. The observeOn before flatMapCompletable keeps building
 * on the main thread. Errors from the request stream and from ad loading are both sent to the
 * courier.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.ads.mediation.admob.AdMobAdapter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Objects
import kotlin.math.abs

class BannerAdController(
    private val config: AuthRequest.BannerAdConfig,
    private val singleSupplier: () -> Single<AdRequestInfo>,
    private val errorSubject: Courier
) : AuthRequest {

    /**
     * Null until buildAndShowAd creates a view, and null again after a failed load or activity
     * destroy, so a later load builds a fresh one.
     */
    private var adView: ContextClient? = null
    private var container: ViewGroup? = null
    /**
     * Waits for the first layout of a zero-width container. It is kept so it can be removed when
     * the container changes or is cleared.
     */
    private var layoutListener: View.OnLayoutChangeListener? = null
    /**
     * Registered at most once, and reset in onDestroy so another activity can register again.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    override fun loadAd(container: ViewGroup): Observable<Any> {
        return adView?.let { view ->
            if (view.isPending()) {
                this.container = container
            } else {
                attachAdView(container, view)
            }
            Observable.empty()
        } ?: singleSupplier()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { createLoadCompletable(container, it) }
            .toObservable<Any>()
            .doOnError {
                // The error goes to the courier and still reaches the subscriber.
                errorSubject.send(AdLoadError(Objects.requireNonNull(it)))
            }
    }

    /**
     * Detaches the view and the layout listener but keeps the ad view itself, so a later loadAd
     * can reattach it without a new request.
     */
    override fun clearAdView() {
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        container?.removeOnLayoutChangeListener(layoutListener)
        container = null
        layoutListener = null
    }

    private fun attachAdView(container: ViewGroup, adView: ContextClient) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        val contentDescription = container.resources.getString(R.string.ad_content_description)
        adView.contentDescription = contentDescription

        // Clears the container's earlier children, so the ad is its only child.
        container.removeAllViews()
        // Example: scaleX 1.0 gives MATCH_PARENT; scaleX 0.8 is off by 0.2, so the width becomes
        // the ad size's width in pixels. adSize is set in buildAndShowAd before any attach.
        val scaleX = adView.scaleX
        // An unscaled ad fills the container width; a scaled one gets the pixel width of its ad size
        val width = if (abs(1f - scaleX) < 0.01f) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            toPixels(checkNotNull(adView.adSize).width.toDp(), container.context)
        }
        container.addView(
            adView, ViewGroup.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Builds only when no view exists and the container differs from the tracked one. A repeat
     * call with the same container completes and does nothing.
     */
    private fun createLoadCompletable(container: ViewGroup, info: AdRequestInfo): Completable {
        if (adView == null) {

            if (this.container != container) {
                this.container?.removeOnLayoutChangeListener(layoutListener)
                layoutListener = null
                this.container = container

                if (container.width == 0) {
                    // Wait for the first layout pass so the container has a width
                    var listener: View.OnLayoutChangeListener? = null
                    return Completable
                        .create { emitter ->
                            listener = observeLayout(container) {
                                // If the container was replaced before layout happened, no ad is
                                // built, but the Completable still completes.
                                if (this.container == container) {
                                    buildAndShowAd(info)
                                }
                                emitter.onComplete()
                            }
                            layoutListener = listener
                        }
                        .doOnDispose { container.removeOnLayoutChangeListener(listener) }
                } else {
                    // The container is already measured, so the ad is built when the Completable
                    // is subscribed.
                    return Completable.fromAction { buildAndShowAd(info) }
                }
            }
        }
        return Completable.complete()
    }

    private fun buildAndShowAd(info: AdRequestInfo) {
        // Does nothing if a view already exists or no container is tracked.
        if (adView == null) {
            container?.let { container ->
                val newAdView = ContextClient(container.context.applicationContext)
                registerLifecycle(container.context)
                adView = newAdView

                // Example: unit id "a" with suffix "b" gives "a/b"; with no suffix the id is used
                // as is.
                val unitId = buildString {
                    append(info.adUnitId)
                    config.unitSuffix?.let { append("/$it") }
                }
                with(newAdView) {
                    adUnitId = unitId
                    // The size comes from the info's table, keyed by the config's spec. It sets
                    // adSize and also sizes the view in the container.
                    val size = info.sizeTable.lookup(config.sizeSpec)
                    adSize = size
                    configureAdView(container, size)
                    loadRequest(buildAdRequest(info))
                    adListener = object : AdListener() {

                        override fun onAdOpened() {
                            this@BannerAdController.container?.let { container ->
                                adView?.let { adView ->
                                    if (adView == newAdView) {
                                        attachAdView(container, adView)
                                    }
                                }
                            }
                        }

                        // Destroys and forgets the view so the next loadAd starts over, then
                        // reports the error code and its text.
                        override fun onAdLoadFailed(adError: AdError2) {
                            this@BannerAdController.adView?.destroy()
                            this@BannerAdController.adView = null
                            errorSubject.send(
                                AdLoadError(
                                    Objects.requireNonNull(adError.code),
                                    ResponseInfo(Objects.requireNonNull(adError.toString()))
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends consent, device, hashed IP, bundle and dark-mode values as AdMob network extras. The
     * consent string and the device id each go under two keys.
     */
    private fun buildAdRequest(info: AdRequestInfo): Config {
        return Config.Builder()
            .addNetworkExtras(
                AdMobAdapter::class.java,
                bundleOf(
                    "IABUSPrivacy_String" to info.consentString,
                    "us_privacy" to info.consentString,
                    "devOS" to info.osName,
                    "swid" to info.deviceId,
                    "ppid" to info.deviceId,
                    "hip" to hashIp(info.ipAddress),
                    "bundleId" to info.bundleId,
                    "darkmode" to info.isDarkMode
                ).also { bundle ->
                    if (info.isTestMode) {
                        bundle.putString("tstAdTar", "qa")
                    }
                    // Config parameters are put last, so a matching key, including the test key,
                    // overrides the value set above.
                    config.parameters.forEach { (key, value) ->
                        bundle.putString(key, value)
                    }
                }
            )
            .build()
    }

    /**
     * Only a ComponentActivity context gets resume, pause and destroy handling.
     */
    private fun registerLifecycle(context: Context) {
        if (lifecycleObserver == null) {
            (context as? ComponentActivity)?.let { activity ->
                lifecycleObserver = object : DefaultLifecycleObserver {

                    override fun onResume(owner: LifecycleOwner) {
                        adView?.resume()
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        adView?.pause()
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        // The view is detached and the listener dropped before it is destroyed,
                        // and then the observer is reset.
                        clearAdView()
                        adView?.destroy()
                        adView = null
                        lifecycleObserver = null
                    }
                }
                activity.lifecycle.addObserver(requireNotNull(lifecycleObserver))
            }
        }
    }
}
