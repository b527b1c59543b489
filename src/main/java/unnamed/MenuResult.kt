package unnamed

/**
 * What the settings processor (`SessionActionProcessor`) gives for each [SettingsEvent2]: a page's
 * rows (one list of contents per section) and title, search results, the written control, the
 * touched content, the support page, a dialog, or the screen's end. [LegacyProcessor] folds them
 * into the [SettingsViewState]; [ScreenManager] gives their side effects.
 */
sealed class MenuResult : UiAction {
    data class ItemsLoaded(val items: List<List<LabeledContent>>, val title: String) : MenuResult()

    data class SearchResults(val items: List<List<LabeledContent>>) : MenuResult()

    data class SupportPage(val content: LabeledContent? = null) : MenuResult() {
        /** The defaulted constructor as the Java callers call it: bit 1 of [mask] leaves content null. */
        constructor(content: LabeledContent?, mask: Int, marker: Any?) : this(content.takeIf { mask and 1 == 0 })
    }

    data class ItemSelected(val item: ContentTypeProvider) : MenuResult()

    data class ContentSelected(val content: ContentTypeProvider) : MenuResult()

    data class ShowDialog(val dialog: DialogInformation2?) : MenuResult()

    data class ActionPerformed(val action: SettingItem.Action) : MenuResult()

    data class ToggleApplied(val toggle: SettingItem.Toggle) : MenuResult()

    data class ChoiceApplied(val choice: SettingItem.Choice) : MenuResult()

    object ReservedItem : MenuResult()

    object Dismissed : MenuResult()

    object Finished : MenuResult()
}
