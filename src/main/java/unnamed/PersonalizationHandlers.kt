package unnamed

// The state keys that [ContentAction2]'s actions name as their handlers: one per kind of
// personalized state of a lead (see InterestModuleState, BasedOnInterestState; FollowingKey).

/** Watch progress: updated, removed, marked completed. */
object ProgressStateKey : ValueState

/** Downloads: started, cancelled, deleted, updated. */
object DownloadStateKey : ValueState

/** The count of followed items. */
object FollowingCountReducer : ValueState

/** Playback state. */
object PlaybackReducer : ValueState

/** Interest-based recommendations. */
object RecommendationReducer : ValueState
