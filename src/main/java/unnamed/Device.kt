package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the screen is in landscape now (the current configuration's orientation). */
@Composable
fun isLandscapeDevice(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/** Whether the app runs on a Mac: never, on Android (the onboarding overlay's Mac layouts are another platform's). */
fun isMac(): Boolean = false
