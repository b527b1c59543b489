package unnamed

/**
 * Content types of the items that can be displayed and played.
 */
sealed class ContentType {

    /**
     * Grouping lets callers match a whole family of types with one is check.
     */
    sealed class MediaType : ContentType() {

        data object Photo : MediaType()
        data object Video : MediaType()
    }

    sealed class BroadcastType : ContentType() {

        data object Live : BroadcastType()
    }

    data object Unknown : ContentType()
}
