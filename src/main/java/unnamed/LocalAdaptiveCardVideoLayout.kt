package unnamed

import androidx.compose.runtime.compositionLocalOf

/** The video layout of the card being drawn, where its format has one; null otherwise. */
val LocalAdaptiveCardVideoLayout = compositionLocalOf<AdaptiveCardVideoLayout?> { null }
