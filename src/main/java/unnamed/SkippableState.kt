/*
 * Serializable enum with a single constant, NotSkippable, for kotlinx serialization.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
enum class SkippableState {
    NotSkippable
}
