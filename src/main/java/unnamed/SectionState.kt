package unnamed

/**
 * What the view menu reports for the section it was opened on.
 */
sealed class SectionState {

    /** No view option is applied. */
    object None : SectionState()

    /** The checkbox view option chosen in the menu is applied. */
    data class Applied(val viewOption: FormItem.CheckBox) : SectionState()
}
