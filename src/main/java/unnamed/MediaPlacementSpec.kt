package unnamed

/** Where on the page an analytics context's media is placed. */
sealed class MediaPlacementSpec {
    data class MediaPlacementSpecValue(val value: String) : MediaPlacementSpec()
}
