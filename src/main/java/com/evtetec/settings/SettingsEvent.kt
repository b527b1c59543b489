package com.evtetec.settings

import unnamed.CardAction
import unnamed.ContentTypeProvider
import unnamed.MviAction

/**
 * What a settings page (`SettingsFragment`) sends to its cycle: taps on its rows and controls, a
 * page to open, the dialogs' answers, and changes of the settings, the identity and the session
 * that ask the page to load again. Written from the page; the analytics event of the same simple
 * name (`unnamed.SettingsEvent`, the settings being opened) is another class.
 */
sealed class SettingsEvent : MviAction {
    data class ItemTapped(val content: ContentTypeProvider) : SettingsEvent()

    data class SelectEvent(val action: CardAction.Select) : SettingsEvent()

    data class CollapseEvent(val action: CardAction.Collapse) : SettingsEvent()

    data class ExpandEvent(val action: CardAction.Expand) : SettingsEvent()

    data class PageEvent(val name: String) : SettingsEvent()

    object SettingsChanged : SettingsEvent()

    object SignOutEvent : SettingsEvent()

    object DismissEvent : SettingsEvent()

    object SnackbarShown : SettingsEvent()

    object ActiveChanged : SettingsEvent()
}
