package unnamed

/**
 * A [Transition] that cross-fades from its [TileView]'s drawable to the [ConfigStateSource]'s drawable.
 *
 * @param target The [TileView].
 * @param request The [ConfigStateSource].
 * @param durationMillis The duration of the transition animation in milliseconds.
 * @param crossfade Passed to the drawable as `preferExactIntrinsicSize`.
 */
class ImageTransition(
    private val target: TileView,
    private val request: ConfigStateSource,
    val durationMillis: Int,
    val crossfade: Boolean,
) : Transition {

    /**
     * Zero or negative durations are rejected at construction, matching the check in Factory.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The start is the target's current icon, and the end is null when the request has no
        // state. The start fades unless a successful result reports its placeholder as cached.
        val drawable = CrossfadeDrawable(
            start = target.getIcon(),
            end = request.getState()?.let { ImageConversions.asDrawable(it, target.getView().getResources()) },
            scale = request.getConfig().getScale(),
            durationMillis = durationMillis,
            fadeStart = request !is SuccessResult || !request.isPlaceholderCached,
            preferExactIntrinsicSize = crossfade,
        )

        // Only success and error results are expected here; any other type is treated as
        // unreachable.
        when (request) {
            is SuccessResult -> target.onSuccess(ImageConversions.asImage(drawable))
            is ErrorResult -> target.onError(ImageConversions.asImage(drawable))
            else -> Unreachable.fail()
        }
    }

    /**
     * A factory that creates [ImageTransition] instances.
     *
     * @param durationMillis The duration of the transition animation in milliseconds. Must be > 0.
     * @param crossfade Passed to each created [ImageTransition].
     */
    class Factory @JvmOverloads constructor(
        private val durationMillis: Int = 200,
        private val crossfade: Boolean = false,
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TileView, request: ConfigStateSource): Transition {
            // Non-success results and memory-cache hits skip the crossfade and go to NONE.
            return if (request !is SuccessResult ||
                request.dataSource == DataSource5.MEMORY_CACHE
            ) {
                Transition.Factory.NONE.create(target, request)
            } else {
                ImageTransition(
                    target = target,
                    request = request,
                    durationMillis = durationMillis,
                    crossfade = crossfade,
                )
            }
        }
    }
}
