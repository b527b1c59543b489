package unnamed

/**
 * What a list item's view sends through its adapter's action subject ([ModuleListAdapter.actions]):
 * a tap on a card carries the card's [CardTappedEvent.payload] (the settings rows send their
 * content, a page row its page). Written from its readers (`SettingsFragment`, `ImageGalleryDialog`).
 */
sealed class PinwheelCardEvent {
    data class CardTappedEvent(val payload: Any?) : PinwheelCardEvent()
}
