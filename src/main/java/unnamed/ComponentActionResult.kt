package unnamed

/** What a DeepLinkHandler gives for a handled ComponentAction. */
interface ComponentActionResult
