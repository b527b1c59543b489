package unnamed

/**
 * What the application's performance tracking needs from the app graph: the courier that takes
 * its startup events.
 */
interface AppPerformanceDependency {
    fun courier(): Courier
}
