package unnamed

/** Whether a bookmark change of the gallery is in flight. */
enum class ProcessingState { PROCESSING, NOT_PROCESSING }
