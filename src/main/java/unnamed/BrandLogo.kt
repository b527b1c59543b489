/*
 * Renders one fixed drawable resource as a Compose image whose size the caller sets.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * The app's logo, drawn in a square of [logoSize].
 */
@Composable
fun Logo(logoSize: Dp) {
    // With no content description, accessibility services skip the image; UI tests find it by its
    // test tag.
    Image(
        painter = painterResource(id = DrawableIds2.icon_abc_logo),
        contentDescription = null,
        modifier = Modifier.size(logoSize).testTag("logo"),
    )
}
