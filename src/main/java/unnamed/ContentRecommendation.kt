package unnamed

/** Whether a loaded content came from a recommendation; the load command's default is none. */
enum class ContentRecommendation {
    Default,
}
