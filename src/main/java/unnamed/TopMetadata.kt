/*
 * Draws the player's title, subtitle, tags and placeholder as a metadata block at the top, with
 * start padding from a dimension resource.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource

@Composable
fun TopMetadata(
        uiHandler: PlayerViewState,
        metaEnabled: Boolean,
        metaVisible: Boolean,
        metaStyle: MetadataSkin,
        modifier: Modifier = Modifier
) {
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    // Renders only when not in portrait, metadata is enabled but not marked visible, no ad is
    // playing and the player is prepared. Otherwise it emits nothing.
    if (!isPortrait && metaEnabled && !metaVisible && !uiHandler.player.playbackState.isAdPlaying && uiHandler.player.isPrepared) {
        val ui = uiHandler.toMetadataDisplay()
        MetadataComposables.Metadata(modifier,
                Modifier.padding(start = dimensionResource(id = ComposeResources.metadata_tag_padding)),
                metaStyle, ui.title, ui.subtitle, ui.tags, true, ui.placeholder)
    }
}
