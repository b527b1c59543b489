package unnamed

/**
 * What the view menu reports for the section it was opened on.
 */
sealed class SectionState {

    /** No view option is applied. */
    object None : SectionState()
}
