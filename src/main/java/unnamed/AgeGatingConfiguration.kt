package unnamed

import kotlin.reflect.KClass

/**
 * The age gate's settings for a session: whether it is on, and the messages shown for a variant
 * (keyed by the variant's class), which override the screen's built-in texts.
 */
data class AgeGatingConfiguration(
    val enabledForThisSession: Boolean = true,
    val messages: Map<KClass<*>, AgeGatingMessage> = emptyMap(),
    /** When set, an error of the age check holds the start on the age gate; else the start goes on. */
    val isSkippable: Boolean = false,
) {
    /** A variant's own text and subtext; null keeps the built-in one. */
    data class AgeGatingMessage(
        val text: String? = null,
        val subtext: String? = null,
    )
}
