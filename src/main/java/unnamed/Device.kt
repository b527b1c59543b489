package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the screen is in landscape now (the current configuration's orientation). */
@Composable
fun isLandscapeDevice(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
