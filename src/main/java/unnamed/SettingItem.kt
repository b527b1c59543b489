package unnamed

/**
 * A settings control the user changed, as the settings processor receives it: the control's id
 * (which store it writes; `SessionActionProcessor`) and its new value.
 */
sealed class SettingItem {
    abstract val id: String

    /** A button: its value is what it acts on (a region, a download's id, a text). */
    data class Action(override val id: String, val value: String) : SettingItem()

    /** A switch and its new position. */
    data class Toggle(override val id: String, val value: Boolean) : SettingItem()

    /** A list of options and the one chosen. */
    data class Choice(override val id: String, val value: String) : SettingItem()
}
