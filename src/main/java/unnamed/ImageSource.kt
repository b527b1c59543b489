package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/**
 * Different sources of an image
 */
sealed class ImageSource(
) {
    /**
     * Source of image via composable
     */
    data class FromComposable(val composable: @Composable BoxScope.() -> Unit) : ImageSource()

    /**
     * Source of image from resources id
     */
    data class FromResourceId(
        val resourceId: Int,
        val resourceType: ResourceType2 = ResourceType2.Image,
        val scale: ContentScale = ContentScale.None,
        val tintColor: Color? = null,
        val backgroundColor: Color? = null
    ) : ImageSource()

    /**
     * Source of image from resources id together with a composable
     */
    data class FromComposableWithResourceId(
        val resourceId: Int,
        val resourceType: ResourceType2,
        val scale: ContentScale,
        val tintColor: Color?,
        val backgroundColor: Color?,
        val composable: @Composable BoxScope.() -> Unit
    ) : ImageSource()
}
