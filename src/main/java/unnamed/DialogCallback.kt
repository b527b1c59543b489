package unnamed

/** Told when a timed dialog was dismissed (DialogDismissTask). */
interface DialogCallback {
    fun onDismissed()
}
