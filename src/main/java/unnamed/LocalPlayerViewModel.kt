package unnamed

import androidx.compose.runtime.compositionLocalOf

/**
 * The inline player's view model of the card being drawn (a card's binder provides it around its
 * stack); [NoOpPlayerViewModel] where none is provided.
 */
val LocalPlayerViewModel = compositionLocalOf<EventSink4> { NoOpPlayerViewModel }
