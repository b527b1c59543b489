/*
 * Builds an inline player composable: a remembered player configuration swaps in the given
 * previous and next controls and item list, then PrismPlayer draws it with a fixed skin. The
 * caller's modifier is stretched to full width, sized by the aspect ratio and tagged for tests,
 * and it gets a state description only when a label is given. The default item list replaces each
 * control's skin transform so its background uses the palette's control color and a circle shape.
 * The controls visibility flag is a MutableState, so a caller can pass one in to read or toggle it
 * from outside.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

/**
 * The default visibility state is remembered here, so it survives recomposition but is lost when
 * the player leaves the composition.
 */
@Composable
fun StackedPrismPlayer(
    gqlClient: EventSink4,
    aspectRatio: Float,
    modifier: Modifier,
    items: List<ComposableRenderer> = previewItems,
    accessibilityLabel: String = "",
    controlsVisibilityState: MutableState<Boolean> = remember { mutableStateOf(false) },
    historyNavigator: HistoryNavigator = HistoryNavigator(),
    previousControl: ComposableRenderer = EmptyRenderers,
    nextControl: ComposableRenderer = LoadingTransportControl(),
) {
    // Configure player with custom components
    val playerState = PlayerStateFactory.rememberPlayerState(applyConfig = { playerConfigurator ->
        playerConfigurator.clearControls()
        playerConfigurator.setControlsState(ControlsState())
        playerConfigurator.setPreviousControl(previousControl)
        playerConfigurator.setNextControl(nextControl)
        playerConfigurator.addControls(*items.toTypedArray())
        playerConfigurator.setOptions(PlayerDefaults.options())
    })

    // A new skin object is built on each recomposition, since it is not remembered.
    val customLayout = defaultLayout()

    // The modifier order matters: aspectRatio comes after fillMaxWidth, so the height follows from
    // the full width. For example, a width of 360dp with a ratio of 16/9 gives a height of about
    // 202dp.
    PrismPlayer(
        gqlClient = gqlClient,
        playerUiState = controlsVisibilityState,
        historyNavigator = historyNavigator,
        configuration = playerState,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .aspectRatio(aspectRatio)
            .testTag("composeStackedInlinePlayer")
            .then(
                if (accessibilityLabel.isNotEmpty()) {
                    // An empty label adds no semantics node, so screen readers hear no state text.
                    Modifier.semantics {
                        stateDescription = accessibilityLabel
                    }
                } else {
                    // Passing a bare Modifier to then leaves the chain unchanged.
                    Modifier
                },
            ),
        skin = customLayout,
    )
}

// Player skin with end-aligned, 12dp-spaced experience controls
fun defaultLayout(): PrismPlayerSkin = PrismPlayerSkin(
    experienceControlsArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
    experienceControlsPaddingTop = 12.dp,
    topControlsPaddingEnd = 12.dp,
)

// Default controls, each drawn on a circular background
private val previewItems = listOf(
    CustomVideoControls.primaryControl().withCircleThumbnails(),
    CustomVideoControls.secondaryControl().withCircleThumbnails(),
    KeyVideoControls.primaryControl().withCircleThumbnails(),
    KeyVideoControls.secondaryControl().withCircleThumbnails(),
)

/**
 * Copies the skin and overrides only its background and shape, so every other field stays as it
 * was.
 */
private fun withCircleShape(skinResult: SkinResult) =
    skinResult.copy(background = ColorPalette2.controlBackground(), shape = CircleShape)

/**
 * The new transform does not call any transform the provider already had, so it replaces it rather
 * than chaining onto it.
 */
private fun IconButtonPlayerControl.withCircleThumbnails(): IconButtonPlayerControl = copy(
    skinProvider = skinProvider.copy(transform = { skin ->
        withCircleShape(skin)
    }),
)
