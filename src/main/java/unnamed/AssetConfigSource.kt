package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.InputStream

/**
 * The feature configuration catalog read from a stream ([open]: a bundled asset or the cached
 * file, opened on each read) on [scheduler] and parsed by [parser]; a stream that parses to no
 * catalog fails the read.
 */
class AssetConfigSource(
    private val open: () -> InputStream,
    private val parser: (json: String) -> FeatureConfigurationCatalog?,
    private val scheduler: Scheduler,
) {
    fun toSingle(): Single<FeatureConfigurationCatalog> =
        Single.fromCallable { parser(open().use { it.reader().readText() })!! }.subscribeOn(scheduler)
}
