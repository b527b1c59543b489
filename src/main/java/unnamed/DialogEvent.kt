package unnamed

/** What a ModalDialogFragment's buttons report (`observeEvents`). */
sealed class DialogEvent {
    object Confirmed : DialogEvent()

    object Dismissed : DialogEvent()
}
