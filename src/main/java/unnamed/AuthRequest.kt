package unnamed

import android.view.ViewGroup
import io.reactivex.Observable

/** A banner ad slot: loads its ad into a container and takes the ad out again. */
interface AuthRequest {
    fun loadAd(container: ViewGroup): Observable<Any>

    fun clearAdView()

    /**
     * A banner's configuration: the size it asks for (a name of the request's size table), the
     * suffix added to the ad unit id, and the targeting keys added to each request.
     */
    data class BannerAdConfig(
        val sizeSpec: String,
        val unitSuffix: String? = null,
        val parameters: Map<String, String> = emptyMap(),
    )
}
