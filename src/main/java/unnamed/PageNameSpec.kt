package unnamed

/** The page name an analytics context reports. */
sealed class PageNameSpec {
    data class PageNameSpecValue(val value: String) : PageNameSpec()
}
