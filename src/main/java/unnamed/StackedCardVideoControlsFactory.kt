/*
 * Builds declarative layout descriptions (StackContent trees) for the inline video controls of a
 * stacked card; it does not draw anything itself. create chooses between an error layout and a
 * playback layout, based on whether the player state counts as stalled. The error layout layers
 * the card image, a scrim and a retry-plus-message column. The playback layout layers a subtitle
 * view box, an optional transport overlay and a bottom bar holding mute and caption buttons plus a
 * seek bar. The controller and baseLayout are built once per factory instance, while interaction
 * sources, focus requesters and the scrubbing flag are remembered per composition position.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource

internal class StackedCardVideoControlsFactory(
    private val themeProvider: ExperimentConfig,
    private val config: ControlsConfig = ControlsConfig.Default,
) : VideoControlsFactory {

    /**
     * Created once at construction from themeProvider and shared by the error image's test tag and
     * the transport overlay, so every layout this factory returns uses the same instance.
     */
    private val controller: InlineVideoTransportVisuals =
        InlineVideoTransportVisuals.create(themeProvider)

    @Composable
    override fun create(
        s: ControlsState,
        cardData: CardData,
        eventSink: EventSink4
    ): StackContent {
        return when {
            // A stalled player gets only the error layout, with no subtitles, transport or bottom
            // bar; every other state, including one whose status has an error, goes to the
            // playback layout.
            ControlsUiState.isStalled(s.playerState()) -> renderErrorContent(s, cardData)
            else -> renderPlaybackStackContent(s, cardData, eventSink)
        }
    }

    @Composable
    private fun renderErrorContent(
        s: ControlsState,
        cardData: CardData
    ): StackContent {
        val windowSizeClass = LocalWindowWidthSizeClass.current
        // Keyed on the window size class, so typography is fetched again only when the width class
        // changes and is reused on other recompositions.
        val typography = remember(windowSizeClass) { themeProvider.typography(windowSizeClass) }
        // Remembered so the retry button keeps the same interaction source across recompositions
        // instead of getting a new one each time.
        val interactionSource = remember { MutableInteractionSource() }
        val baseStack = createErrorControlsStack(interactionSource, s, typography)

        return overlayErrorStack(cardData, baseStack)
    }

    @Composable
    private fun renderPlaybackStackContent(
        s: ControlsState,
        cardData: CardData,
        eventSink: EventSink4
    ): StackContent {
        // Keyed on eventSink, so the subtitle view box is rebuilt only when a different sink is
        // passed in; the other arguments are fixed.
        val viewBox = remember(eventSink) {
            InlineVideoControls.subtitleViewBox(
                eventSink,
                0f,
                SizeSpec.AspectRatio.Preset(RatioSpec.Landscape.Widescreen.Default)
            )
        }

        // May be null when the player is neither loading nor in error, or when the transport
        // builder itself returns null.
        val topAnchor = createTransportOverlay(s, cardData)

        val bottomAnchor = bottomChrome(s)

        // listOfNotNull drops a null topAnchor, so the overlay has three children, or two when no
        // transport controls are shown.
        return StackContent(
            frame = baseLayout,
            orientation = Orientation3.OVERLAY,
            children = listOfNotNull(
                LayoutItem(Alignment3.CENTER, ScaleMode2.Fill(), LayoutItem.Content.Custom(viewBox)),
                topAnchor,
                bottomAnchor
            )
        )
    }

    @Composable
    private fun muteIcon(s: Boolean, ca: (ControlAction) -> Unit): IconConfiguration {
        // The two flags are flipped together: while muted, the button shows the muted icon and a
        // tap sends Unmute; while unmuted, it shows the unmuted icon and a tap sends Mute.
        val icon = if (s) DrawableIds2.icon_muted else DrawableIds2.icon_unmuted
        val action = if (s) ControlAction.Unmute else ControlAction.Mute
        return smallIcon(icon, "stacked_inline_mute") {
            ca(action)
        }
    }

    @Composable
    private fun retryIconConfiguration(
        source: MutableInteractionSource,
        s: ControlsState
    ): IconConfiguration {
        // The handler is looked up inside the lambda, so s.actionHandler() is called when the
        // button is tapped, not when the configuration is built.
        val onRetry = {
            s.actionHandler()(ControlAction.Retry)
        }
        return IconConfiguration(
            frame = Box(
                style = ViewStyleConfiguration(shapes = listOf(ChipSpec.Corners.Round(100))),
                click = ClickableConfig(interactionSource = source, onClick = onRetry),
                accessibility = AccessibilityConfiguration(testTag = "videoErrorRetryButton")
            ),
            icon = IconConfig(
                resId = DrawableIds2.icon_stacked_adaptive_inline_retry,
                tint = ColorSource.ColorValue(themeProvider.palette().foreground())
            )
        )
    }

    @Composable
    private fun createErrorControlsStack(
        source: MutableInteractionSource,
        s: ControlsState,
        typography: AgeGatingSettings
    ): StackContent {
        // Lays out the retry button, a 16-unit gap and the failure message from top to bottom, all
        // centred.
        return StackContent(
            orientation = Orientation3.VERTICAL,
            alignment = Alignment3.CENTER,
            children = listOf(
                retryIconConfiguration(source, s).toLayoutItem(Alignment3.CENTER),
                spacer(16f),
                errorLabelConfiguration(typography).toLayoutItem(Alignment3.CENTER)
            )
        )
    }

    /**
     * Not composable, so nothing here is remembered. The frame fixes the widescreen aspect ratio,
     * and the children are the card image fitted inside it, then the scrim, then the retry column.
     */
    private fun overlayErrorStack(
        cardData: CardData,
        baseStack: StackContent
    ): StackContent = StackContent(
        frame = Box(
            layout = LayoutConfiguration(
                SizeSpec.AspectRatio.Preset(RatioSpec.Landscape.Widescreen.Default),
                alignment = Alignment3.CENTER
            ),
            accessibility = AccessibilityConfiguration(testTag = "stackedAdaptiveInlineVideoControls")
        ),
        orientation = Orientation3.OVERLAY,
        alignment = Alignment3.CENTER,
        children = listOf(
            subtitleFor(imageModelOf(cardData), controller.imageTestTag())
                .toLayoutItem(Alignment3.CENTER, ScaleMode2.Fit),
            errorScrim(),
            baseStack.toStackItem(Alignment3.CENTER)
        )
    )

    @Composable
    private fun errorLabelConfiguration(typography: AgeGatingSettings): ErrorLabel {
        return ErrorLabel(
            content = TextContent(stringResource(StringResourceIds4.stacked_adaptive_inline_video_error_failed_to_load)),
            style = LabelStyleConfiguration(
                color = ColorSource.ColorValue(themeProvider.palette().foreground()),
                textStyle = LabelTextStyle.StyleRef(typography.labelTextStyle())
            ),
            accessibility = AccessibilityConfiguration(testTag = "videoErrorMessage")
        )
    }

    /**
     * The width is a fixed 1 unit, so the spacer only adds vertical space when used inside a
     * vertical stack.
     */
    private fun spacer(height: Float): LayoutItem {
        return Box(
            layout = LayoutConfiguration(
                SizeSpec.FixedSize(
                    width = Dimension3(1f),
                    height = Dimension3(height)
                )
            )
        ).toLayoutItem()
    }

    private fun subtitleFor(
        cec: ImageModel?,
        s: String
    ): ImageConfiguration {
        val size = SizeSpec.FillMax

        // When cec is null the safe call leaves the image content null. Otherwise a copy with the
        // widescreen aspect ratio is used, and both the frame and the inner layout fill the
        // available space.
        return ImageConfiguration(
            frame = Box(
                layout = LayoutConfiguration(size),
                accessibility = AccessibilityConfiguration(testTag = s)
            ),
            layout = LayoutConfiguration(size),
            image = ImageContentConfiguration(
                content = cec?.copy(
                    aspectRatio = RatioSpec.Landscape.Widescreen.Default
                )
            )
        )
    }

    /**
     * Fills the whole overlay with the palette's scrim colour, sitting between the card image and
     * the retry column.
     */
    private fun errorScrim(): LayoutItem = Box(
        layout = LayoutConfiguration(SizeSpec.FillMax, alignment = Alignment3.CENTER),
        style = ViewStyleConfiguration(
            background = Background.SolidColor2(
                ColorSource.ColorValue(themeProvider.palette().scrim())
            )
        ),
        accessibility = AccessibilityConfiguration(testTag = "stackedAdaptiveInlineVideoErrorScrim")
    ).toLayoutItem(Alignment3.CENTER)

    private fun createBaseLayout(): Box {
        return Box(
            layout = LayoutConfiguration(SizeSpec.FillMax),
            accessibility = AccessibilityConfiguration(testTag = "stackedAdaptiveInlineVideoControls")
        )
    }

    /**
     * Initialised once when the factory is constructed, so each playback StackContent receives
     * this same Box as its frame.
     */
    private val baseLayout: Box = createBaseLayout()

    @Composable
    private fun smallIcon(
        iconRes: Int,
        tag: String,
        style: ViewStyleConfiguration = ViewStyleConfiguration(),
        onClick: () -> Unit
    ): IconConfiguration {
        // remember is tied to the call position, so the mute and caption buttons each keep their
        // own interaction source and focus requester.
        val interactionSource = remember { MutableInteractionSource() }
        val focusRequester = remember { FocusRequester() }

        // Each small icon uses a fixed 40×40 frame with padding 8, no press indication, and the
        // foreground tint from the palette.
        return IconConfiguration(
            frame = Box(
                layout = LayoutConfiguration(
                    SizeSpec.FixedSize(
                        width = Dimension3(40f),
                        height = Dimension3(40f)
                    ),
                    padding = Padding(8f)
                ),
                style = style,
                click = ClickableConfig(
                    interactionSource = interactionSource,
                    showIndication = false,
                    focusRequester = focusRequester,
                    onClick = onClick
                ),
                accessibility = AccessibilityConfiguration(testTag = tag)
            ),
            icon = IconConfig(
                resId = iconRes,
                tint = ColorSource.ColorValue(themeProvider.palette().foreground())
            ),
        )
    }

    @Composable
    private fun captionIcon(
        s: String,
        isActive: Boolean,
        ca: (ControlAction) -> Unit
    ): IconConfiguration {
        // Follows the same toggle pattern as the mute button: an active caption shows the filled
        // icon and a tap sends DisableCaptions, while an inactive one shows the outline and sends
        // EnableCaptions, both carrying s unchanged.
        val iconRes = if (isActive) DrawableIds2.icon_closed_captioning_filled else DrawableIds2.icon_closed_captioning_outlined
        val action = if (isActive) ControlAction.DisableCaptions(s) else ControlAction.EnableCaptions(s)

        return smallIcon(
            iconRes = iconRes,
            tag = "videoClosedCaptionIcon"
        ) { ca(action) }
    }

    @Composable
    private fun createTransportOverlay(
        s: ControlsState,
        cardData: CardData
    ): LayoutItem? {
        val state = s.playerState()

        // All three flags are read from the same status object; isPlaying and the raw playback
        // value are both passed on to the transport builder.
        val hasError = state.status().isError
        val isPlaying = state.status().playback() == PlaybackState3.PLAYING
        val isBuffering = state.status().isLoading

        // Transport controls are only shown while loading or after an error.
        if (!isBuffering && !hasError) return null

        return InlineVideoControls.inlineVideoTransportControlsStack(
            themeProvider,
            controller,
            hasError,
            isPlaying,
            state.status().playback(),
            imageModelOf(cardData),
            s.actionHandler(),
            config
        )?.toStackItem(Alignment3.CENTER)
    }

    @Composable
    private fun bottomChrome(s: ControlsState): LayoutItem {
        // Remembered across recompositions. The seek bar's start and end callbacks set this flag,
        // and each change recomposes bottomChrome with the other branch.
        var isScrubbing by remember { mutableStateOf(false) }
        val theme = themeProvider

        // Built before the branch so the scrubbing layout and the normal layout show the same seek
        // bar configuration.
        val seekbar = InlineVideoControls.seekBarControl(
            theme,
            s,
            { isScrubbing = true },
            { isScrubbing = false }
        )

        // While scrubbing, only the seek bar is shown.
        return if (isScrubbing) {
            seekbar.toLayoutItem(Alignment3.BOTTOM)
        } else {
            val undoButton = ClosedCaptionsExtensions.getClosedCaptionsControl(s.playerState())
            val muteState = MuteStateMapper.map(s.playerState())
            val total = s.progress()

            // A pill-shaped row that wraps its content and holds only the controls reported as
            // available; if neither is available, the row has no children.
            val controlsRow = StackContent(
                frame = Box(
                    layout = LayoutConfiguration(
                        SizeSpec.WrapContent(),
                        padding = Padding(horizontal = 8f)
                    ),
                    style = ViewStyleConfiguration(
                        Background.SolidColor2(ColorSource.ColorValue(theme.palette().controlsBackground())),
                        listOf(ChipSpec.Corners.Pill(100))
                    )
                ),
                alignment = Alignment3.LEFT,
                orientation = Orientation3.HORIZONTAL,
                children = buildList {
                    // Whether the mute button appears depends on MuteStateMapper's result for the
                    // current player state, not on anything set here.
                    if (muteState.isAvailable) {
                        add(
                            muteIcon(muteState.isMuted, s.actionHandler())
                                .toLayoutItem(sizing = ScaleMode2.Fixed(Dimension3(40f)))
                        )
                    }
                    if (undoButton.isAvailable) {
                        add(
                            captionIcon(total, undoButton.isEnabled, s.actionHandler())
                                .toLayoutItem(sizing = ScaleMode2.Fixed(Dimension3(40f)))
                        )
                    }
                }
            )

            // The outer horizontal row has margins on the start, top and bottom but none at the
            // end. A Fill-sized EmptyView sits between the pill and the seek bar.
            StackContent(
                frame = Box(
                    layout = LayoutConfiguration(
                        SizeSpec.FillWidth(),
                        margin = Padding(start = 8f, top = 8f, bottom = 8f)
                    ),
                ),
                alignment = Alignment3.BOTTOM,
                orientation = Orientation3.HORIZONTAL,
                children = listOf(
                    controlsRow.toStackItem(Alignment3.LEFT),
                    EmptyView(flags = 0).toLayoutItem(sizing = ScaleMode2.Fill()),
                    seekbar.toLayoutItem(Alignment3.BOTTOM)
                )
            ).toStackItem(Alignment3.BOTTOM)
        }
    }
}
