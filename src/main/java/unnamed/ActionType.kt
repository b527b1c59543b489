package unnamed

/** The home alert processor's (`AlertsEffectHandler`) results, folded by `MediaStateReducer`. */
sealed class ActionType : UiAction {
    /** The alert fetched for [type]'s permission, recorded as shown. */
    data class UpdateAction(val alert: HomeAlertModel, val type: PermissionType) : ActionType()

    class NoOpAction private constructor() : ActionType() {
        companion object {
            @JvmField val instance = NoOpAction()
        }
    }

    class ErrorAction private constructor() : ActionType() {
        companion object {
            @JvmField val instance = ErrorAction()
        }
    }

    class ResetAction private constructor() : ActionType() {
        companion object {
            @JvmField val instance = ResetAction()
        }
    }
}
