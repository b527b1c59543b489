package unnamed

/**
 * What the settings processor (`SessionActionProcessor.dispatch`) takes in: loading a page of the
 * menu by name or the default one, a search, the rows and controls the user touched, sign-out, the
 * support page, and closing. Written from the processor.
 */
sealed class SettingsEvent2 : ActionEvent {
    data class LoadMenu(val menuId: String) : SettingsEvent2()

    data class SelectItem(val item: ContentTypeProvider) : SettingsEvent2()

    data class ContentClicked(val content: ContentTypeProvider) : SettingsEvent2()

    data class ToggleChanged(val toggle: SettingItem.Toggle) : SettingsEvent2()

    data class ActionTriggered(val action: SettingItem.Action) : SettingsEvent2()

    data class ChoiceChanged(val choice: SettingItem.Choice) : SettingsEvent2()

    object Logout : SettingsEvent2()

    object LoadSupportPage : SettingsEvent2()

    object Dismiss : SettingsEvent2()

    data class Search(val query: String) : SettingsEvent2()

    object LoadDefault : SettingsEvent2()

    object Finish : SettingsEvent2()
}
