package unnamed

/**
 * The settings menu as [MenuContentApi] gives it: its root page, whose sections' entries hold the
 * pages below it (`SessionActionProcessor.resolveMatch`).
 */
data class MenuResponse(val rootPage: Page)
