package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Component configuration giving a web view's corner radius in Dp.
 */
data class WebViewConfiguration(val roundedCornerRadius: Dp) : ComponentConfiguration
