package unnamed

/** The content id an analytics context reports. */
sealed class ContentIdSpec {
    data class ContentIdSpecValue(val value: String) : ContentIdSpec()
}
