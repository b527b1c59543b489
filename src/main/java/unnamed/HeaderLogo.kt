package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

/** A themed header's logo: the image at [url], [spacing]'s logo height tall, its width as the image's ratio gives. */
@Composable
internal fun headerLogo(url: String, spacing: HeaderSpacing) {
    TextComposable.RemoteImage(
        model = url,
        modifier = Modifier.height(spacing.logoHeight).testTag("headerLogo"),
        imageOptions = ImageOptions(contentScale = ContentScale.Fit),
        imageRequest = ImageRequest(),
    )
}
