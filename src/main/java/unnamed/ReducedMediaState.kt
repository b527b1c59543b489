package unnamed

/**
 * The home alert screen's view state (`HomeAlertsView` renders its [payload]): nothing yet, the
 * alert fetched for a permission, or the permission's own prompt (push: [MediaStatePayload.EmptyPayload],
 * location: [MediaStatePayload.FailedPayload]), as `MediaStateReducer` folds the alert actions.
 */
data class ReducedMediaState(val payload: MediaStatePayload = MediaStatePayload.Idle) : EventPayload2 {

    sealed class MediaStatePayload {
        object Idle : MediaStatePayload()

        /** The alert to show for [action]'s permission. */
        data class LoadedPayload(val dialogData: HomeAlertModel, val action: PermissionType) : MediaStatePayload()

        object EmptyPayload : MediaStatePayload()

        object FailedPayload : MediaStatePayload()
    }
}
