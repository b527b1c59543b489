/*
 * Resolves an image URL with its aspect ratio from a source and passes the URL through converter,
 * which returns it unchanged by default. A FromCropSet source asks its crop set for a rendition at
 * the requested ratio, then at the fallback ratio, then uses the default URL tagged Unspecified,
 * and yields null when all three are missing.
 */
package unnamed

class AspectRatioResolver(
    private val converter: (String) -> String = { it }
) {

    fun resolve(source: AspectRatioSource): Pair<String, AspectRatio>? {
        source.resolve()?.let {
            // Only the URL goes through converter; the aspect ratio is passed on as the source
            // gave it.
            return PairFactory.of(converter(it.first), it.second)
        }
        return null
    }

    abstract class AspectRatioSource {
        abstract fun resolve(): Pair<String, AspectRatio>?
        abstract fun aspectRatio(): AspectRatio

        data class FromCropSet(
            private val requestedAspectRatio: AspectRatio,
            val cropSet: ComponentFactory5,
            private val fallbackAspectRatio: AspectRatio? = null,
            private val defaultUrl: String? = null,
        ) : AspectRatioSource() {

            /**
             * Sets the fallback ratio to Unspecified, so a second crop-set lookup with that ratio
             * runs before defaultUrl is used.
             */
            constructor(
                requestedAspectRatio: AspectRatio,
                cropSet: ComponentFactory5,
                defaultUrl: String,
            ) : this(requestedAspectRatio, cropSet, AspectRatio.Unspecified, defaultUrl)

            override fun aspectRatio(): AspectRatio = requestedAspectRatio

            override fun resolve(): Pair<String, AspectRatio>? {
                val rendition = cropSet.create(aspectRatio())
                    ?: fallbackAspectRatio?.let { cropSet.create(it) }

                return rendition
                    ?.let { PairFactory.of(it.url(), it.aspectRatio()) }
                    ?: defaultUrl?.let { PairFactory.of(it, AspectRatio.Unspecified) }
            }
        }
    }
}
