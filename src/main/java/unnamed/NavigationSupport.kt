/*
 * Serializable enum whose one value marks navigation as unsupported.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
enum class NavigationSupport {
    NotSupported
}
