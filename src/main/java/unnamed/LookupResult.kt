package unnamed

/**
 * What a page's message to the inline web view's script bridge ([LinkLanguageWebController]'s
 * `sendJSONMessage`) resolves to: the [Resolver2] that reads the message answers it as the data of
 * its [ResolvedEntry]. Written from the bridge: it acts on [Found], the query parameters the page
 * asks to be added to its address.
 */
sealed interface LookupResult {
    data class Found(val params: HashMap<String, String>?) : LookupResult
}
