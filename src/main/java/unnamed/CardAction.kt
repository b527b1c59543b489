package unnamed

/**
 * What a settings row's control sends as its tap's payload: a choice's [Select] (the content's id
 * and the chosen key; `RadioGroupSettingDelegate`), and [Collapse]/[Expand], which the settings page
 * maps to its events (`SettingsFragment.cardEvents`) and no file of the tree sends.
 */
sealed class CardAction {
    data class Select(val id: String, val key: String) : CardAction()

    object Collapse : CardAction()

    object Expand : CardAction()
}
