package unnamed

import java.util.Locale

/** The user's caption preferences the player selects its text track by. */
interface CaptionSettings {
    val isEnabled: Boolean
    val locale: Locale?
}
