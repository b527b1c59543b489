package unnamed

import com.squareup.moshi.Moshi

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
    /**
     * The defaulted constructor in the form the Java callers use: the catalogue parsed with
     * [moshi]; bit 2 of mask takes the app's scheduler instead of the one passed.
     */
    constructor(open: () -> InputStream, moshi: Moshi, scheduler: Scheduler?, mask: Int, marker: Any?) :
        this(open, adapterParser(moshi), if (mask and (1 shl 2) != 0) SchedulerProvider.scheduler() else scheduler!!)

    fun toSingle(): Single<FeatureConfigurationCatalog> =
        Single.fromCallable { parser(open().use { it.reader().readText() })!! }.subscribeOn(scheduler)
}
