package unnamed

import android.app.Application
import android.content.Context
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * The pieces `FeatureConfigFactory` builds the app's feature configuration from (no file of the
 * tree declares them; written from its calls).
 */

/** The client's attributes the catalogue's display conditions test: the OS's SDK level, the app's name and version. */
object SdkVersionProvider {
    @JvmStatic
    fun create(sdkVersion: Int, appName: String, appVersion: String): Observable<Map<String, Any>> =
        Observable.just(mapOf("sdkVersion" to sdkVersion, "appName" to appName, "appVersion" to appVersion))
}

/** Each feature's draw (0..1) that picks among its weighted variants: made once per feature and kept for the process. */
class DefaultWeights : CachedPageSource.WeightedSelector.WeightProvider {
    private val draws = ConcurrentHashMap<String, Double>()

    override fun get(url: String): Double = draws.getOrPut(url) { Random.nextDouble() }
}

/** The key of the user's environment in the names of its bundled catalogue (`configuration/feature-configuration-<key>.json`). */
object UserStateKeys {
    @JvmStatic
    fun keyOf(userState: UserState): String = userState.regionSingle.blockingGet().value
}

/** Several catalogues read as one: each feature from the first source that has it (a failed source counts as empty). */
class CompositeSource(private val sources: Array<CachedPageSource.CacheSource.FallbackSource.RemoteSource>) :
    CachedPageSource.CacheSource.FallbackSource.RemoteSource {
    override fun get(): FeatureConfigurationCatalog {
        val features = sources.flatMap { source -> runCatching { source.get().featureConfigurations }.getOrDefault(emptyList()) }
        return FeatureConfigurationCatalog(FeatureConfigurationCatalog.Metadata(Date(), "composite"), features.distinctBy { it.identifier })
    }
}

/**
 * The development settings' overrides kept in the preferences file [name] (the settings'
 * `SettingsRepository` stores): each boolean or text entry is a feature with that one value.
 */
class PreferenceSource(private val application: Application, private val name: String) :
    CachedPageSource.CacheSource.FallbackSource.RemoteSource {
    override fun get(): FeatureConfigurationCatalog {
        val entries = application.getSharedPreferences(name, Context.MODE_PRIVATE).all.mapNotNull { (key, value) ->
            val flag = when (value) {
                is Boolean -> FeatureConfigurationItem.Variant.Value.BooleanValue(value)
                is String -> FeatureConfigurationItem.Variant.Value.StringValue(value)
                else -> return@mapNotNull null
            }
            FeatureConfigurationItem(key, null, listOf(FeatureConfigurationItem.Variant(key, 1.0, flag)))
        }
        return FeatureConfigurationCatalog(FeatureConfigurationCatalog.Metadata(Date(), name), entries)
    }
}
