package unnamed

import androidx.compose.ui.semantics.Role

/**
 * Hides an element from accessibility services, or gives it a Compose Role.
 */
sealed class AccessibilityRole {
    data object HideFromAccessibility : AccessibilityRole()
    data class ViewRole(val role: Role) : AccessibilityRole()
}
