package unnamed

class AspectRatioResolver(
    private val converter: (String) -> String = { it }
) {

    // Only the URL passes through converter; the aspect ratio is kept as resolved. Returns null
    // when the source yields nothing.
    fun resolve(source: AspectRatioSource): Pair<String, AspectRatio2>? {
        source.resolve()?.let {
            return PairFactory.of(converter(it.first), it.second)
        }
        return null
    }

    abstract class AspectRatioSource {
        abstract fun resolve(): Pair<String, AspectRatio2>?
        abstract fun aspectRatio(): AspectRatio2

        data class FromCropSet(
            private val requestedAspectRatio: AspectRatio2,
            val cropSet: ComponentFactory5,
            private val fallbackAspectRatio: AspectRatio2? = null,
            private val defaultUrl: String? = null,
        ) : AspectRatioSource() {

            /**
             * Passes Unspecified as the fallback, so a missing requested crop is retried with
             * Unspecified before defaultUrl is used.
             */
            constructor(
                requestedAspectRatio: AspectRatio2,
                cropSet: ComponentFactory5,
                defaultUrl: String,
            ) : this(requestedAspectRatio, cropSet, AspectRatio2.Unspecified, defaultUrl)

            override fun aspectRatio(): AspectRatio2 = requestedAspectRatio

            /**
             * Tries the requested ratio, then the fallback ratio, then defaultUrl paired with
             * Unspecified. Returns null only when all three miss.
             */
            override fun resolve(): Pair<String, AspectRatio2>? {
                val rendition = cropSet.create(aspectRatio())
                    ?: fallbackAspectRatio?.let { cropSet.create(it) }

                return rendition
                    ?.let { PairFactory.of(it.url(), it.aspectRatio()) }
                    ?: defaultUrl?.let { PairFactory.of(it, AspectRatio2.Unspecified) }
            }
        }
    }
}
