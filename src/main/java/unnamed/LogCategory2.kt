package unnamed

/** The category a breadcrumb of [AnalyticsLogger2] is logged under. */
enum class LogCategory2 {
    GENERAL,
    MVI,
    VIDEO,
}
