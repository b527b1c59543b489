package unnamed

import io.reactivex.Single

/**
 * The app's feature settings. Written from the callers built so far: the id a tester set to
 * override the layout's content with (empty when none), which the layout repository sends along,
 * and whether a tester asked for the content API's preview (`NetworkModule.applyPreview`).
 */
interface FeatureSource {
    fun overrideId(): Single<String>

    fun isPreviewEnabled(): Single<Boolean>
}
