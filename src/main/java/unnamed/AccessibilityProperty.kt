package unnamed

import androidx.compose.ui.semantics.Role

/**
 * Hides an element from accessibility services, gives it a Compose Role, or makes it a focus node
 * that announces its accessibility text.
 */
sealed class AccessibilityProperty {
    data object HideFromAccessibility : AccessibilityProperty()
    data class ViewRole(val role: Role) : AccessibilityProperty()
    data object FocusNode : AccessibilityProperty()
}
