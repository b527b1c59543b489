package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Binds an image (Image2) at its URL; an image with a destination opens it when tapped. Written
 * from its factory in [createModuleGraph].
 */
class MapperComponentBinder(private val function: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) {
        val image = component.detail as AdaptiveCardModel.Element2.Image2
        val url = image.image?.url ?: return
        val destination = image.destination
        val modifier = Modifier.fillMaxWidth().testTag("image")
        TextComposable.RemoteImage(
            model = url,
            modifier = if (destination == null) modifier else modifier.clickable { function(ComponentAction(destination, component)) },
            imageOptions = ImageOptions(contentDescription = image.contentDescription),
            imageRequest = ImageRequest(),
        )
    }
}
