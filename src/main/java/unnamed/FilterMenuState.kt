package unnamed

/**
 * The filter menu's view state: its empty state is `FilterMenuModule2.provideEmptyState`'s, the
 * initial state `ContentPresenter` hands its base. Written from those callers; no file reads a value
 * of it, so none of the six it is built with is named or kept.
 */
class FilterMenuState() : EventPayload2 {
    /** The compiled form of the defaulted constructor, as `FilterMenuModule2` calls it (all six defaulted). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        filters: Any?,
        first: Boolean,
        second: Boolean,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        mask: Int,
        marker: Any?,
    ) : this()
}
