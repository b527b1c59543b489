package unnamed

/** What shows a timed dialog (DialogDismissTask). */
interface DialogOwner
