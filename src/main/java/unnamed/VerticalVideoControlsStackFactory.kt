/*
 * Builds the declarative layout tree (StackContent, LayoutItem and Box descriptions) for the
 * controls of a vertical video card, inside Compose so it can remember state and lambdas. create
 * chooses between an error stack (a retry button and a message) and the normal overlay stack,
 * based on the player's playback state. The normal stack layers a playlist overlay, a two-part
 * gradient, a centre play/pause or thumbnail layer, and a bottom area with metadata, sidebar
 * buttons and either a loading bar or a playback overlay. Two per-card boolean MutableStates
 * created in renderVideoContent drive this tree. The metadata tap toggles the first, and the
 * playback overlay's show and hide callbacks set the second; each change rebuilds the tree on
 * recomposition. User actions leave the tree only as ControlAction values passed to
 * state.actionHandler, or through the playlist callback.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * VideoControlsFactory implementation for vertical video. themeProvider supplies every color, the
 * typography and the base icon visuals used below. formUri is optional: when it is null,
 * createFeedbackControls returns null and the sidebar shows no feedback button or its spacer.
 */
internal class VerticalVideoControlsStackFactory(
    val themeProvider: ExperimentConfig,
    val formUri: Uri? = null,
) : VideoControlsFactory {
    /**
     * Built on first access and then kept for the life of this factory instance. Button builders
     * either use it as is or take copy() of it with a changed tint or style, so the shared
     * instance itself is not changed.
     */
    val visuals: InlineVideoTransportVisuals by lazy {
        InlineVideoTransportVisuals.from(themeProvider)
    }

    /**
     * Snapshot of the three metadata strings, taken once at construction. metadataStack remembers
     * an instance keyed on the element, so extraction and date formatting run again only when the
     * element changes.
     */
    class MetadataLabels(element: AdaptiveCardModel.Element2.CardData, date: PublishDate?) {
        private val headline: String? = ElementAccessors.headline(element)?.text
        private val summary: String? = ElementAccessors.summary(element)?.text
        /**
         * Formatting runs only when a publish date is present; with a null date the timestamp
         * stays null, and metadataTitleOverlay then yields no date row.
         */
        private val timestamp: String? = date?.let { DateFormatting.format(it.date, it.zone) }

        fun getHeadline(): String? = this.headline

        fun getSummary(): String? = this.summary

        fun getTimestamp(): String? = this.timestamp
    }

    /**
     * Entry point called for each composition. It reads the window width class and the playback
     * state, then returns either the error stack or the full video stack.
     */
    @Composable
    override fun create(
        state: ControlsState,
        element: AdaptiveCardModel.Element2.CardData,
        events: EventSink4,
    ): StackContent {
        val widthSizeClass = LocalWindowWidthSizeClass.current
        // Typography is recomputed only when the width size class changes, not on every
        // recomposition.
        val typography = remember(widthSizeClass) { themeProvider.typographyFor(widthSizeClass) }
        val playerState = state.playerState
        val playbackState = playerState.player.playbackState
        // An error is shown when the player reports an error control or the playback state is
        // FAILED.
        val showError = playerState.hasErrorControl || playbackState == PlaybackState3.FAILED
        // These three states count as live content, and they outrank the error flag in the check
        // below.
        val showContent = (
            playbackState == PlaybackState3.READY ||
                playbackState == PlaybackState3.PLAYING ||
                playbackState == PlaybackState3.BUFFERING
        )

        // Example: hasErrorControl is true while the state is PLAYING, so showContent is true and
        // the video stack stays. The same flag with READY also keeps it. With FAILED, or with the
        // flag set in UNKNOWN, the error stack is returned.
        return if (showError && !showContent) {
            renderErrorContent(state, typography)
        } else {
            renderVideoContent(events, state, element, typography)
        }
    }

    /**
     * Full-size box painted with the overlay background, holding a centred column of retry button,
     * 24-unit spacer and a fixed message. The interaction source is remembered so the retry button
     * keeps the same source across recompositions.
     */
    @Composable
    fun renderErrorContent(state: ControlsState, typography: Typography): StackContent {
        val source = remember { MutableInteractionSource() }
        val config = BoxConfig(
            size = SizeSpec.FillMax,
        )

        val background = ViewStyleConfiguration(
            background = Background.SolidColor2(
                ColorValue(themeProvider.colors.overlayBackground),
            ),
        )

        return StackContent(
            box = Box(config = config, style = background),
            orientation = Orientation3.VERTICAL,
            alignment = PopupPosition.CENTER,
            items = listOf(
                Layouts.item(
                    element = retryIconConfiguration(source, state),
                    alignment = PopupPosition.CENTER,
                ),
                createSpacer(
                    height = 24.0f,
                ),
                Layouts.item(
                    element = errorLabelConfiguration(typography, "Video failed to load"),
                    alignment = PopupPosition.CENTER,
                ),
            ),
        )
    }

    /**
     * Assembles the normal player overlay and owns the two per-card flags. visibilityState is the
     * expanded-metadata flag: it is toggled by tapping the metadata area and feeds the gradient,
     * the metadata layout and the centre controls. pageCountVisibility is set by the playback
     * overlay's show and hide callbacks; while it is true, the metadata row is replaced by a
     * placeholder and the play/pause icon is hidden.
     */
    @Composable
    fun renderVideoContent(
        events: EventSink4,
        state: ControlsState,
        element: AdaptiveCardModel.Element2.CardData,
        typography: Typography,
    ): StackContent {
        // No remember keys, so the base box is built once for this call site and reused.
        val zeroLayerItems = remember { playerControlsConfiguration() }

        // Keying both flags on the element's hash code resets them to false whenever that hash
        // changes, for example when a different card is bound here.
        val hashCode = element.hashCode()
        val visibilityState = remember(hashCode) { mutableStateOf(false) }
        val pageCountVisibility = remember(hashCode) { mutableStateOf(false) }

        val remoteState = LocalRemoteState.current
        if (remoteState != null) {
            // The effect runs only when a remote state is provided. It restarts when the card hash
            // or the current remote value changes, so it re-checks the flags after each change of
            // that value.
            LaunchedEffect(hashCode, remoteState.readState()) {
                // Reset both flags once the remote state is switched off.
                if (!remoteState.isStateSet()) {
                    visibilityState.setFlagValue(false)
                    pageCountVisibility.setVisibilityValue(false)
                }
            }
        }

        // Rebuilt only when the event sink or the typography changes. The title style is the theme
        // title style forced to white at 24 sp, and the offsets, padding, width and spacing are
        // fixed here.
        val playlistOverlay = remember(events, typography) {
            PlaylistStateProvider.createPlaylistState(
                events.playlistFlow,
                Padding(start = 14.0f, top = 86.0f),
                typography.titleStyle.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                ),
                themeProvider.colors.overlayBackground,
                PaddingValues(8.dp, 8.dp),
                280.dp,
                4.dp,
            )
        }

        // Both callbacks are remembered without keys, so the same lambda instances are passed down
        // on each recomposition. The first is driven by the playback overlay through
        // createBottomControls; the second is the metadata area's click action.
        val onPlaylistStateChanged = remember { { visible: Boolean -> pageCountVisibility.setFlag(visible) } }
        val onPageBackgroundShowHide = remember { { visibilityState.toggleFlag() } }

        // Children are listed in this order: playlist overlay at top start, gradient at bottom,
        // centre transport controls, and bottom controls. The expanded flag is read once here and
        // the same value is passed to every child that needs it.
        return StackContent(
            box = zeroLayerItems,
            orientation = Orientation3.OVERLAY,
            items = listOf(
                Layouts.item(
                    element = playlistOverlay,
                    alignment = PopupPosition.TOP_START,
                    scaleMode = ScaleMode2.Wrap,
                ),
                Layouts.stack(
                    element = createGradientOverlay(visibilityState.readFlag()),
                    alignment = PopupPosition.BOTTOM,
                ),
                createTransportControls(
                    state = state,
                    element = element,
                    isPlaying = visibilityState.readFlag(),
                    isMuted = pageCountVisibility.readVisibility(),
                ),
                createBottomControls(
                    state = state,
                    element = element,
                    isPlaying = visibilityState.readFlag(),
                    typography = typography,
                    onMuteToggle = onPageBackgroundShowHide,
                    onPlaylistStateChanged = onPlaylistStateChanged,
                    isMuted = pageCountVisibility.readVisibility(),
                ),
            ),
        )
    }

    /**
     * Both gradient layers are always in the tree. The expanded flag only sets their visibility
     * targets: the collapsed gradient is visible when expanded is false, and the full-size solid
     * layer is visible when it is true. A change therefore cross-fades them, with 200 ms for the
     * gradient and 400 ms for the solid layer.
     */
    fun createGradientOverlay(expanded: Boolean): StackContent {
        return StackContent(
            box = Box(config = BoxConfig(size = SizeSpec.FillWidth())),
            orientation = Orientation3.OVERLAY,
            items = listOf(
                gradientBackgroundCollapsed(this, expanded),
                gradientBackgroundExpanded(this, expanded),
            ),
        )
    }

    /**
     * Bottom-aligned band of limited height (constrained by 300.dp) that runs from transparent
     * through the theme's two gradient colors to the overlay background, at a 90 degree angle. It
     * is visible only while expanded is false, through inverseAlphaConfig. The factory argument is
     * always this instance when called from createGradientOverlay.
     */
    fun gradientBackgroundCollapsed(factory: VerticalVideoControlsStackFactory, expanded: Boolean): LayoutItem {
        return Layouts.item(
            element = Box(
                config = BoxConfig(
                    size = SizeSpec.FillWidth(DimensionConstraint(300.dp)),
                ),
                style = ViewStyleConfiguration(
                    background = Background.LinearGradientBackground(
                        listOf(
                            ColorValue(Color.Transparent),
                            ColorValue(factory.themeProvider.colors.gradientStart),
                            ColorValue(factory.themeProvider.colors.gradientMiddle),
                            ColorValue(factory.themeProvider.colors.overlayBackground),
                        ),
                        90.0f,
                    ),
                ),
                animation = AnimatedTarget.Visibility(
                    TransitionType.Fade,
                    FiniteAnimationSpecConfiguration(
                        timing = AnimationTimingConfiguration(
                            durationMs = 200,
                            easingCurve = EasingType.FastOutSlowIn,
                        ),
                        specType = SpecType.Tween,
                    ),
                ) { inverseAlphaConfig(expanded) },
                accessibility = AccessibilityConfiguration(identifier = "gradientBackground-collapsed"),
            ),
            alignment = PopupPosition.BOTTOM,
        )
    }

    /**
     * Full-size solid layer in the overlay background color, used to dim the whole video while the
     * metadata is expanded. It fades in and out over 400 ms, twice the duration of the collapsed
     * gradient.
     */
    fun gradientBackgroundExpanded(factory: VerticalVideoControlsStackFactory, expanded: Boolean): LayoutItem {
        return Layouts.item(
            element = Box(
                config = BoxConfig(size = SizeSpec.FillMax),
                style = ViewStyleConfiguration(
                    background = Background.SolidColor2(ColorValue(factory.themeProvider.colors.overlayBackground)),
                ),
                animation = AnimatedTarget.Visibility(
                    TransitionType.Fade,
                    FiniteAnimationSpecConfiguration(
                        timing = AnimationTimingConfiguration(
                            durationMs = 400,
                            easingCurve = EasingType.FastOutSlowIn,
                        ),
                        specType = SpecType.Tween,
                    ),
                ) { alphaConfig(expanded) },
                accessibility = AccessibilityConfiguration(identifier = "gradientBackground-expanded"),
            ),
            alignment = PopupPosition.BOTTOM,
        )
    }

    /**
     * Fixed-size box that is 1 unit wide and height units tall, used as a gap. The sidebar relies
     * on the 12.0 default; other callers pass 24, 12 or 4.
     */
    fun createSpacer(height: Float = 12.0f): LayoutItem {
        return Layouts.item(
            element = Box(
                config = BoxConfig(size = SizeSpec.FixedSize(Dimension3(1.0f), Dimension3(height))),
            ),
        )
    }

    /**
     * Puts the date label and the location label in the same bottom-start slot of an overlay
     * stack. Their alpha targets are opposite, so at any moment one is visible and the other
     * hidden. isVisible is a lambda rather than a Boolean, so the animation reads the current
     * value of the delayed flag from metadataStack each time it evaluates its target.
     */
    fun createTitleOverlay(
        timestamp: String?,
        summary: String?,
        isVisible: () -> Boolean,
        spec: FiniteAnimationSpecConfiguration,
        typography: Typography,
    ): LayoutItem {
        return Layouts.stack(
            element = StackContent(
                box = Box(
                    config = BoxConfig(
                        size = SizeSpec.FillWidth(),
                        padding = Padding(end = 10.0f),
                    ),
                ),
                orientation = Orientation3.OVERLAY,
                items = listOf(
                    Layouts.item(
                        element = createTitleLabel(timestamp, typography, spec, isVisible),
                        alignment = PopupPosition.BOTTOM_START,
                    ),
                    Layouts.item(
                        element = createLocationAnimated(summary, typography, spec, isVisible),
                        alignment = PopupPosition.BOTTOM_START,
                    ),
                ),
            ),
            alignment = PopupPosition.BOTTOM_START,
        )
    }

    /**
     * Date label for the cross-fade. Its alpha target is 1 when isVisible() is true and 0
     * otherwise, using the shared spec from metadataStack. It carries the same test tag and
     * DateLabel trait as createDateLabel, so both paths look alike to tests and accessibility.
     */
    fun createTitleLabel(
        text: String?,
        typography: Typography,
        spec: FiniteAnimationSpecConfiguration,
        isVisible: () -> Boolean,
    ): ErrorLabel {
        return ErrorLabel(
            box = Box(
                animation = AnimatedTarget.AnimatedTargetBuilder(
                    setOf(AnimProperty.ALPHA),
                    spec,
                ) { fadeInConfig(isVisible) },
            ),
            text = TextContent(text),
            style = LabelStyleConfiguration(
                color = ColorValue(themeProvider.colors.secondaryText),
                labelTextStyle = LabelTextStyle.StyleRef(typography.labelStyle),
                modifiers = listOf(
                    Truncate(maxLines = 1),
                ),
            ),
            accessibility = AccessibilityConfiguration(
                testTag = "date",
                traits = listOf(AccessibilityTrait.DateLabel),
            ),
        )
    }

    /**
     * Location counterpart of createTitleLabel with the opposite alpha target: it is 1 when
     * isVisible() is false. This makes it visible exactly when the date label is hidden.
     */
    fun createLocationAnimated(
        text: String?,
        typography: Typography,
        spec: FiniteAnimationSpecConfiguration,
        isVisible: () -> Boolean,
    ): ErrorLabel {
        return ErrorLabel(
            box = Box(
                animation = AnimatedTarget.AnimatedTargetBuilder(
                    setOf(AnimProperty.ALPHA),
                    spec,
                ) { fadeOutConfig(isVisible) },
            ),
            text = TextContent(text),
            style = LabelStyleConfiguration(
                color = ColorValue(themeProvider.colors.secondaryText),
                labelTextStyle = LabelTextStyle.StyleRef(typography.labelStyle),
                modifiers = listOf(
                    Truncate(maxLines = 1),
                ),
            ),
            accessibility = AccessibilityConfiguration(testTag = "vertsLocation"),
        )
    }

    /**
     * A null description returns null, and metadataStack's listOfNotNull drops that slot.
     * Truncation depends on the expanded flag: collapsed shows 2 lines, expanded lifts the limit
     * to Int.MAX_VALUE. In metadataStack this receives the headline, not the summary.
     */
    fun createDescriptionLabel(description: String?, typography: Typography, expanded: Boolean): LayoutItem? {
        if (description == null) return null

        val maxLines = if (expanded) Int.MAX_VALUE else 2

        return Layouts.item(
            element = ErrorLabel(
                text = TextContent(description),
                style = LabelStyleConfiguration(
                    color = ColorValue(themeProvider.colors.foreground),
                    labelTextStyle = LabelTextStyle.StyleRef(typography.descriptionStyle),
                    modifiers = listOf(
                        Truncate(maxLines = maxLines),
                    ),
                ),
                accessibility = AccessibilityConfiguration(testTag = "videoDescription"),
            ),
            alignment = PopupPosition.BOTTOM_START,
        )
    }

    /**
     * Static date row used when the cross-fade is not active, with 10 units of end padding and a
     * single line. It has the same tag and trait as the animated date label.
     */
    fun createDateLabel(text: String, typography: Typography): LayoutItem {
        val content = TextContent(text)
        val box = Box(
            config = BoxConfig(
                padding = Padding(end = 10.0f),
            ),
        )

        val style = LabelStyleConfiguration(
            color = ColorValue(themeProvider.colors.secondaryText),
            labelTextStyle = LabelTextStyle.StyleRef(typography.labelStyle),
            modifiers = listOf(
                Truncate(maxLines = 1),
            ),
        )

        return Layouts.item(
            element = ErrorLabel(
                box = box,
                text = content,
                style = style,
                accessibility = AccessibilityConfiguration(
                    testTag = "date",
                    traits = listOf(AccessibilityTrait.DateLabel),
                ),
            ),
            alignment = PopupPosition.BOTTOM_START,
        )
    }

    /**
     * Static location row, shown only above the date while expanded. It reuses the animated
     * location label's test tag.
     */
    fun createLocationLabel(text: String, typography: Typography): LayoutItem {
        return Layouts.item(
            element = ErrorLabel(
                text = TextContent(text),
                style = LabelStyleConfiguration(
                    color = ColorValue(themeProvider.colors.secondaryText),
                    labelTextStyle = LabelTextStyle.StyleRef(typography.labelStyle),
                    modifiers = listOf(
                        Truncate(maxLines = 1),
                    ),
                ),
                accessibility = AccessibilityConfiguration(testTag = "vertsLocation"),
            ),
            alignment = PopupPosition.BOTTOM_START,
        )
    }

    /**
     * Full-width clickable wrapper around the metadata. action toggles the expanded flag owned by
     * renderVideoContent. The interaction source is remembered so press state survives
     * recomposition.
     */
    @Composable
    fun metadataOverlayArea(
        element: AdaptiveCardModel.Element2.CardData,
        expanded: Boolean,
        typography: Typography,
        action: () -> Unit,
    ): StackContent {
        val source = remember { MutableInteractionSource() }
        val config = BoxConfig(
            size = SizeSpec.FillWidth(),
        )
        // The ripple is attached only while expanded. A collapsed tap still calls action and
        // expands, but shows no ripple.
        val indication: IndicationNodeFactory? = if (!expanded) null else ripple()
        val clickable = ClickableConfig(
            interactionSource = source,
            indication = indication,
            isToggleable = false,
            onClick = action,
        )
        // A 200 ms linear content-size animation on the clickable box, so its height change
        // between the two-line and the unlimited description is animated rather than abrupt.
        val sizeAnimation = AnimatedTarget.ContentSizeState(
            FiniteAnimationSpecConfiguration(
                timing = AnimationTimingConfiguration(
                    durationMs = 200,
                    easingCurve = EasingType.Linear,
                ),
                specType = SpecType.Tween,
            ),
        )
        val box = Box(
            config = config,
            clickable = clickable,
            animation = sizeAnimation,
        )
        val row = metadataRow(expanded, typography, element)

        // One weighted child, so the metadata takes the space left in the horizontal row;
        // contentLayer places this next to the sidebar.
        return StackContent(
            box = box,
            orientation = Orientation3.HORIZONTAL,
            alignment = PopupPosition.BOTTOM,
            items = listOf(
                Layouts.weighted(
                    element = row,
                    alignment = PopupPosition.BOTTOM_START,
                    scaleMode = ScaleMode2.CropScale(false),
                ),
            ),
        )
    }

    /**
     * Another full-width horizontal layer with a single weighted child, wrapping metadataStack. It
     * adds nesting only and adds no behavior.
     */
    @Composable
    fun metadataRow(
        expanded: Boolean,
        typography: Typography,
        element: AdaptiveCardModel.Element2.CardData,
    ): StackContent {
        val box = Box(config = BoxConfig(size = SizeSpec.FillWidth()))
        val stack = metadataStack(expanded, typography, element)

        return StackContent(
            box = box,
            orientation = Orientation3.HORIZONTAL,
            alignment = PopupPosition.BOTTOM,
            items = listOf(
                Layouts.weighted(
                    element = stack,
                    alignment = PopupPosition.BOTTOM_START,
                    scaleMode = ScaleMode2.CropScale(false),
                ),
            ),
        )
    }

    /**
     * 58 by 58 button with 6 units of content padding on the theme's button background. The click
     * lambda is remembered per ControlsState, so it is rebuilt when a different state object
     * arrives.
     */
    @Composable
    private fun retryIconConfiguration(source: MutableInteractionSource, state: ControlsState): IconConfiguration {
        val config = BoxConfig(
            size = SizeSpec.FixedSize(Dimension3(58.0f), Dimension3(58.0f)),
            contentPadding = Padding(6.0f),
        )

        val onRetry = remember(state) { { onRetryClicked(state) } }
        val clickable = ClickableConfig(
            interactionSource = source,
            onClick = onRetry,
        )

        val style = InlineVideoControls.buttonBackground(themeProvider)
        val accessibility = AccessibilityConfiguration(testTag = "videoErrorRetryButton")

        return IconConfiguration(
            box = Box(
                config = config,
                style = style,
                clickable = clickable,
                accessibility = accessibility,
            ),
            icon = IconConfig(
                resId = DrawableIds2.icon_retry,
                tint = ColorValue(themeProvider.colors.foreground),
            ),
        )
    }

    /**
     * Centred message text with 32 units of side padding. It has no Truncate modifier, so unlike
     * the other labels the text is not limited to a line count.
     */
    @Composable
    fun errorLabelConfiguration(typography: Typography, text: String): ErrorLabel {
        return ErrorLabel(
            box = Box(
                config = BoxConfig(
                    padding = Padding(horizontal = 32.0f),
                ),
            ),
            text = TextContent(text),
            style = LabelStyleConfiguration(
                color = ColorValue(themeProvider.colors.foreground),
                labelTextStyle = LabelTextStyle.StyleRef(typography.labelStyle),
            ),
            accessibility = AccessibilityConfiguration(testTag = "videoErrorMessage"),
        )
    }

    /**
     * Base box of the video overlay stack: full width with a test tag, and with no style or click
     * handling of its own.
     */
    private fun playerControlsConfiguration(): Box {
        val config = BoxConfig(
            size = SizeSpec.FillWidth(),
        )

        return Box(
            config = config,
            accessibility = AccessibilityConfiguration(testTag = "videoPlayerControls"),
        )
    }

    /**
     * Retry is the only action the error stack can send.
     */
    private fun onRetryClicked(state: ControlsState) {
        state.actionHandler(ControlAction.Retry)
    }

    /**
     * Vertical metadata column: an optional location row, then date or cross-fading date/location,
     * a 12-unit spacer, and the headline as description. Expanded and collapsed differ in scroll
     * mode, in which rows appear and in the description's line limit.
     */
    @Composable
    fun metadataStack(
        expanded: Boolean,
        typography: Typography,
        element: AdaptiveCardModel.Element2.CardData,
    ): StackContent {
        // Scrolling is enabled only while expanded, where the description has no line limit and
        // can outgrow the space.
        val scrollMode = if (expanded) ScrollMode.INLINE else ScrollMode.NONE
        // The publish date is read here, inside the remember block, so it is extracted only when
        // the element changes.
        val labels = remember(element) { MetadataLabels(element, ElementAccessors.publishDate(element)) }

        val timestamp = labels.getTimestamp()
        // Blank covers null, empty and whitespace-only strings alike; the same holds for the
        // summary below.
        val timestampBlank = timestamp == null || timestamp.isBlank()
        val summary = labels.getSummary()
        val summaryBlank = summary == null || summary.isBlank()
        // Date and location share one slot and cross-fade when both are present.
        val showOverlay = !expanded && !timestampBlank && !summaryBlank
        // Remembered without keys, so the same spec instance reaches rememberDelayedFlag and both
        // animated labels on every recomposition.
        val spec = remember {
            FiniteAnimationSpecConfiguration(
                timing = AnimationTimingConfiguration(
                    durationMs = 400,
                    easingCurve = EasingType.FastOutSlowIn,
                ),
                specType = SpecType.Tween,
                iterations = 5000L,
            )
        }

        // rememberUpdatedState keeps one State object across recompositions and only refreshes its
        // value. That lets readVisible below, remembered per state, stay the same lambda while
        // still reading the latest delayed flag.
        val state = rememberUpdatedState(ViewAnimations.rememberDelayedFlag(spec, showOverlay))

        val box = Box(
            config = BoxConfig(
                size = SizeSpec.FillWidth(),
                padding = Padding(end = 16.0f),
            ),
        )

        // The location row appears only while expanded. When collapsed, a location is shown only
        // through the cross-fade, so a collapsed card with a location but no date shows no
        // location.
        val location = if (expanded) {
            metadataDescriptionOverlay(labels, this, typography)
        } else {
            null
        }
        // Collapsed with both values: one animated slot. Otherwise: the static date row, or null
        // when the date is null or blank.
        val title = if (showOverlay) {
            val readVisible = remember(state) { { state.readState() } }
            createTitleOverlay(labels.getTimestamp(), labels.getSummary(), readVisible, spec, typography)
        } else {
            metadataTitleOverlay(labels, this, typography)
        }

        return StackContent(
            box = box,
            orientation = Orientation3.VERTICAL,
            alignment = PopupPosition.BOTTOM_START,
            scrollMode = scrollMode,
            items = listOfNotNull(
                location,
                title,
                createSpacer(12.0f),
                createDescriptionLabel(labels.getHeadline(), typography, expanded),
            ),
        )
    }

    /**
     * Right-hand column, top to bottom: optional feedback button with its spacer, the
     * share/bookmark group, a spacer, and a captions button. Bookmark state, caption state and the
     * video id come from ControlsState on each call, and the title from the element.
     */
    @Composable
    fun sidebarStack(state: ControlsState, element: AdaptiveCardModel.Element2.CardData): StackContent {
        val videoId = state.videoId
        val title = MediaNames.getMediaLabel(element)
        val actionHandler = state.actionHandler
        val captions = ClosedCaptionsExtensions.getClosedCaptionsControl(state.playerState)
        val bookmarked = state.isBookmarked
        // The context value is used only when it is a String. Any other type, or a missing key,
        // becomes null, and the feedback link then carries no extra parameter.
        val recommendationId = element.context["recommendationId"]
        val feedback = createFeedbackControls(recommendationId as? String, actionHandler)
        val config = BoxConfig(
            padding = Padding(start = 12.0f, top = 12.0f),
        )

        val items = buildList<LayoutItem> {
            // The spacer is added together with the feedback item, so a hidden feedback button
            // leaves no leading gap.
            if (feedback != null) {
                add(feedback)
                add(createSpacer())
            }

            add(
                Layouts.stack(
                    element = createSaveShareGroup(videoId, bookmarked, actionHandler, title),
                ),
            )

            add(createSpacer())

            // An available track gives a working on/off toggle. Otherwise a dimmed icon is shown
            // whose tap only asks for a message.
            if (captions.isAvailable) {
                add(createCaptionIcon(videoId, captions.isEnabled, actionHandler, title))
            } else {
                add(disabledCaptionIcon(actionHandler))
            }
        }

        return StackContent(
            box = Box(
                config = config,
            ),
            items = items,
        )
    }

    /**
     * Returns null when the factory has no formUri, which sidebarStack uses to leave the button
     * out. The final Uri is remembered per recommendation id; the base Uri is a constructor value,
     * so it does not change for this instance.
     */
    @Composable
    fun createFeedbackControls(recommendationId: String?, actionHandler: (ControlAction) -> Unit): LayoutItem? {
        val baseUri = formUri ?: return null
        val uri = remember(recommendationId) {
            if (recommendationId != null) {
                appendFormParameter(baseUri, recommendationId)
            } else {
                baseUri
            }
        }

        return Layouts.item(
            element = createFeedbackIcon(uri, actionHandler),
            alignment = PopupPosition.RIGHT,
        )
    }

    /**
     * buildUpon keeps the existing scheme, path and query, then adds value as one more query
     * parameter under the fixed key; Uri.Builder encodes the value.
     */
    fun appendFormParameter(uri: Uri, value: String): Uri = uri
        .buildUpon()
        .appendQueryParameter("entry.53689628", value)
        .build()

    /**
     * Variant of the shared visuals: a solid foreground-colored background that keeps the base
     * decorations, with the feedback icon tint. Taps send OpenFeedback with the prepared Uri,
     * remembered per handler and Uri.
     */
    @Composable
    fun createFeedbackIcon(uri: Uri, actionHandler: (ControlAction) -> Unit): IconConfiguration {
        val transportVisuals = visuals.copy(
            style = ViewStyleConfiguration(
                Background.SolidColor2(ColorValue(themeProvider.colors.foreground)),
                visuals.style.decorations,
            ),
            tint = ColorValue(themeProvider.colors.feedbackIcon),
        )
        val onClick = remember(actionHandler, uri) { { dispatchFeedback(actionHandler, uri) } }

        return InlineVideoControls.iconButton(
            visuals = transportVisuals,
            iconRes = DrawableIds2.ic_feedback,
            onClick = onClick,
            testTag = "FEEDBACK_BUTTON",
        )
    }

    /**
     * Share and bookmark buttons in one stack. The bookmark state selects the icon, the action
     * sent and the spoken label together, so all three always agree.
     */
    @Composable
    fun createSaveShareGroup(
        videoId: String,
        isBookmarked: Boolean,
        actionHandler: (ControlAction) -> Unit,
        title: String,
    ): StackContent {
        val iconRes = if (isBookmarked) DrawableIds2.icon_bookmarked_verts else DrawableIds2.icon_bookmark_verts
        val bookmarkAction: ControlAction = if (isBookmarked) {
            ControlAction.RemoveBookmark(videoId)
        } else {
            ControlAction.AddBookmark(videoId)
        }

        // The icons get an empty style, and the group box carries the button background, so both
        // buttons sit on one shared background instead of two.
        val transportVisuals = visuals.copy(style = ViewStyleConfiguration())
        val box = Box(
            style = InlineVideoControls.buttonBackground(themeProvider),
        )

        val accessibilityLabel = "Share $title"
        val onShare = remember(actionHandler, videoId) { { dispatchShare(actionHandler, videoId) } }
        val share = Layouts.item(
            element = InlineVideoControls.iconButton(
                visuals = transportVisuals,
                iconRes = DrawableIds2.icon_share_verts,
                onClick = onShare,
                testTag = "videoShareIcon",
                contentDescription = accessibilityLabel,
            ),
        )
        val spacer = createSpacer(4.0f)
        // Example: title "Clip" with isBookmarked true gives "Unsave Clip"; false gives "Save
        // Clip".
        val bookmarkLabel = (
            if (isBookmarked) {
                "Unsave"
            } else {
                "Save"
            }
            ) + " " + title
        // Keyed on the action as well as the handler, so when the bookmark state flips, the click
        // lambda sends the new Add or Remove action.
        val onBookmark = remember(actionHandler, bookmarkAction) { { dispatchAction(actionHandler, bookmarkAction) } }

        val list = listOf(
            share,
            spacer,
            Layouts.item(
                element = InlineVideoControls.iconButton(
                    visuals = transportVisuals,
                    iconRes = iconRes,
                    onClick = onBookmark,
                    testTag = "videoBookmarkIcon",
                    contentDescription = bookmarkLabel,
                ),
            ),
        )

        return StackContent(
            box = box,
            items = list,
        )
    }

    /**
     * Dimmed captions icon shown when no caption track is available. A tap sends ShowMessage
     * instead of a toggle, and this variant has no content description.
     */
    @Composable
    fun disabledCaptionIcon(actionHandler: (ControlAction) -> Unit): LayoutItem {
        val transportVisuals = visuals.copy(tint = ColorValue(themeProvider.colors.disabledIcon))
        val onClick = remember(actionHandler) { { dispatchEvent(actionHandler) } }

        return Layouts.item(
            element = InlineVideoControls.iconButton(
                visuals = transportVisuals,
                iconRes = DrawableIds2.icon_closed_captioning_verts,
                onClick = onClick,
                testTag = "videoClosedCaptionIcon",
            ),
        )
    }

    /**
     * Captions toggle: the filled icon means on, and a tap sends the opposite action. Example:
     * captionsOn true shows the filled icon, sends DisableCaptions and reads "Closed captions for
     * Clip, On".
     */
    @Composable
    fun createCaptionIcon(
        videoId: String,
        captionsOn: Boolean,
        actionHandler: (ControlAction) -> Unit,
        title: String,
    ): LayoutItem {
        val iconRes = if (captionsOn) {
            DrawableIds2.icon_closed_captioning_filled_verts
        } else {
            DrawableIds2.icon_closed_captioning_verts
        }
        val captionAction: ControlAction = if (captionsOn) {
            ControlAction.DisableCaptions(videoId)
        } else {
            ControlAction.EnableCaptions(videoId)
        }
        val transportVisuals = visuals
        val onClick = remember(actionHandler, captionAction) { { dispatchAction(actionHandler, captionAction) } }

        return Layouts.item(
            element = InlineVideoControls.iconButton(
                visuals = transportVisuals,
                iconRes = iconRes,
                onClick = onClick,
                testTag = "videoClosedCaptionIcon",
                contentDescription = "Closed captions for $title, ${if (captionsOn) {
                    "On"
                } else {
                    "Off"
                }}",
            ),
        )
    }

    /**
     * Maps the playback state and the two flags from renderVideoContent onto
     * transportControlsStack. The isPlaying argument here is the expanded flag, and it is passed
     * on as the stack's isMuted; the stack's isPlaying comes from the PLAYING state.
     */
    @Composable
    fun createTransportControls(
        state: ControlsState,
        element: AdaptiveCardModel.Element2.CardData,
        isPlaying: Boolean,
        isMuted: Boolean,
    ): LayoutItem {
        val playerState = state.playerState
        val playbackState = playerState.player.playbackState
        val isUnknown = playbackState == PlaybackState3.UNKNOWN
        val isBuffering = playbackState == PlaybackState3.BUFFERING

        return transportControlsStack(
            isVisible = isUnknown || isBuffering,
            isPlaying = playbackState == PlaybackState3.PLAYING,
            isMuted = isPlaying,
            showPlayPauseIcon = (playerState.player.controlsVisible || isUnknown || isBuffering) && !isPlaying && !isMuted,
            actionHandler = state.actionHandler,
            thumbnail = ElementAccessors.thumbnail(element),
            title = MediaNames.getMediaLabel(element),
            errorOccurred = isUnknown,
        )
    }

    /**
     * Bottom area. isLoading swaps the playback overlay for the loading bar. onShow and onHide
     * push true and false into onPlaylistStateChanged, which sets the second flag in
     * renderVideoContent.
     */
    @Composable
    fun createBottomControls(
        state: ControlsState,
        element: AdaptiveCardModel.Element2.CardData,
        isPlaying: Boolean,
        typography: Typography,
        onMuteToggle: () -> Unit,
        onPlaylistStateChanged: (Boolean) -> Unit,
        isMuted: Boolean,
    ): LayoutItem {
        val playbackState = state.playerState.player.playbackState
        val isLoading = playbackState == PlaybackState3.UNKNOWN || playbackState == PlaybackState3.BUFFERING
        // Both lambdas are remembered per listener, so the playback overlay receives stable
        // callbacks across recompositions.
        val onShow = remember(onPlaylistStateChanged) { { dispatchTrue(onPlaylistStateChanged) } }
        val onHide = remember(onPlaylistStateChanged) { { dispatchFalse(onPlaylistStateChanged) } }

        return Layouts.stack(
            element = contentLayer(
                state = state,
                element = element,
                overlay = createPlaybackOverlay(state, onShow, onHide),
                isLoading = isLoading,
                isPlaying = isPlaying,
                isMuted = isMuted,
                typography = typography,
                onMuteToggle = onMuteToggle,
            ),
            alignment = PopupPosition.BOTTOM,
        )
    }

    /**
     * Bottom column: the metadata-and-sidebar row or a placeholder, then the loading bar or the
     * playback overlay. isMuted here is the flag set through the playback overlay's callbacks, and
     * while it is true the whole metadata row is replaced.
     */
    @Composable
    fun contentLayer(
        state: ControlsState,
        element: AdaptiveCardModel.Element2.CardData,
        overlay: ControlComponent,
        isLoading: Boolean,
        isPlaying: Boolean,
        isMuted: Boolean,
        typography: Typography,
        onMuteToggle: () -> Unit,
    ): StackContent {
        val box = Box(
            config = BoxConfig(
                size = SizeSpec.FillWidth(),
                contentPadding = Padding(start = 12.0f, top = 12.0f),
            ),
        )

        // Metadata takes the weighted share of the row and the sidebar keeps its own size at the
        // bottom end; isPlaying is forwarded as the metadata's expanded flag.
        val metadata = if (!isMuted) {
            val rowBox = Box(config = BoxConfig(size = SizeSpec.FillWidth()))
            val rowItems = listOf(
                Layouts.weighted(
                    element = metadataOverlayArea(element, isPlaying, typography, onMuteToggle),
                    alignment = PopupPosition.BOTTOM_START,
                    scaleMode = ScaleMode2.CropScale(false),
                ),
                Layouts.stack(
                    element = sidebarStack(state, element),
                    alignment = PopupPosition.BOTTOM_END,
                ),
            )
            Layouts.stack(
                element = StackContent(
                    box = rowBox,
                    orientation = Orientation3.HORIZONTAL,
                    alignment = PopupPosition.BOTTOM,
                    items = rowItems,
                ),
                alignment = PopupPosition.BOTTOM_START,
            )
        } else {
            createEmptyContent()
        }

        val list = listOf(
            metadata,
            if (isLoading) {
                createLoadingPlaceholder()
            } else {
                Layouts.item(element = overlay)
            },
        )

        return StackContent(
            box = box,
            orientation = Orientation3.VERTICAL,
            alignment = PopupPosition.BOTTOM_START,
            items = list,
        )
    }

    /**
     * Placeholder that keeps the metadata slot filled while the row is hidden.
     */
    fun createEmptyContent(): LayoutItem {
        return Layouts.item(
            element = ContentPlaceholder.create(),
            alignment = PopupPosition.BOTTOM_START,
        )
    }

    /**
     * Full-size thumbnail kept at its original aspect ratio; a null thumbnail yields content with
     * no image. While loading, the image is marked busy and described as "Loading <title>";
     * otherwise it has no content description.
     */
    @Composable
    fun createThumbnailConfiguration(thumbnail: ImageModel?, isLoading: Boolean, title: String): ImageConfiguration {
        val box = Box(
            config = BoxConfig(size = SizeSpec.FillMax),
            accessibility = AccessibilityConfiguration(testTag = "immersiveCardThumbnail"),
        )

        val content = ImageContentConfiguration(
            thumbnail?.copy(aspectRatio = AspectRatio.Original),
        )

        val loadingLabel = "Loading $title"
        val contentDescription = if (isLoading) loadingLabel else null
        val accessibility = AccessibilityConfiguration(
            contentDescription = contentDescription,
            isBusy = isLoading,
        )

        return ImageConfiguration(box = box, content = content, accessibility = accessibility)
    }

    /**
     * Picks the centre layer. When isVisible or errorOccurred is true, the thumbnail is shown,
     * with isVisible passed on as its loading flag. Otherwise isMuted true gives an empty box, and
     * false gives the play/pause stack. Example: BUFFERING shows the thumbnail marked busy; READY
     * and collapsed shows play/pause.
     */
    @Composable
    fun transportControlsStack(
        isVisible: Boolean,
        isPlaying: Boolean,
        isMuted: Boolean,
        showPlayPauseIcon: Boolean,
        actionHandler: (ControlAction) -> Unit,
        thumbnail: ImageModel?,
        title: String,
        errorOccurred: Boolean,
    ): LayoutItem = if (!isVisible && !errorOccurred) {
        if (isMuted) {
            Layouts.item(
                element = createEmptyOverlay(),
                alignment = PopupPosition.CENTER,
            )
        } else {
            Layouts.stack(
                element = playPauseOverlayConfiguration(isPlaying, showPlayPauseIcon, actionHandler, title),
                alignment = PopupPosition.CENTER,
            )
        }
    } else {
        Layouts.item(
            element = createThumbnailConfiguration(thumbnail, isVisible, title),
            alignment = PopupPosition.CENTER,
        )
    }

    /**
     * Overlays an icon that fades in and out and a full-size tap area. The icon has no click
     * handler, so all taps go to the tap area beneath it. isMuted receives the playing flag: true
     * shows the pause icon and sends Pause, false shows play and sends Play.
     */
    @Composable
    fun playPauseOverlayConfiguration(
        isMuted: Boolean,
        showIcon: Boolean,
        actionHandler: (ControlAction) -> Unit,
        title: String,
    ): StackContent {
        val transportVisuals = visuals
        val iconRes = if (isMuted) DrawableIds2.ic_pause else DrawableIds2.ic_play
        val properties = setOf(AnimProperty.ALPHA)
        val spec = FiniteAnimationSpecConfiguration(
            timing = AnimationTimingConfiguration(
                durationMs = 300,
                easingCurve = EasingType.FastOutSlowIn,
            ),
            specType = SpecType.Tween,
        )
        // The alpha target is remembered per showIcon value, and changing it fades the icon over
        // 300 ms between 0 and 1.
        val iconAlpha = remember(showIcon) { { alphaForVisibility(showIcon) } }

        val icon = Layouts.item(
            element = InlineVideoControls.iconButton(
                visuals = transportVisuals,
                iconRes = iconRes,
                onClick = null,
                animation = AnimatedTarget.AnimatedTargetBuilder(properties, spec, iconAlpha),
                testTag = "verticalVideoPlayPauseIcon",
            ),
            alignment = PopupPosition.CENTER,
        )

        val accessibilityLabel = if (isMuted) "Pause" else "Play"
        // Example: playing, with title "Clip", gives the label "Pause Clip".
        val accessibilityLabel2 = "$accessibilityLabel $title"

        val list = listOf(
            icon,
            Layouts.item(
                element = transportControlsTapAreaConfiguration(isMuted, actionHandler, accessibilityLabel2),
                alignment = PopupPosition.CENTER,
                scaleMode = ScaleMode2.CropScale(false),
            ),
        )

        return StackContent(
            orientation = Orientation3.OVERLAY,
            alignment = PopupPosition.CENTER,
            items = list,
        )
    }

    /**
     * Invisible full-size tap target with no indication. The action is fixed when the box is
     * built, and the lambda is remembered per handler and action, so a change in playing state
     * yields a new lambda.
     */
    @Composable
    fun transportControlsTapAreaConfiguration(
        isMuted: Boolean,
        actionHandler: (ControlAction) -> Unit,
        accessibilityLabel: String,
    ): Box {
        val source = remember { MutableInteractionSource() }
        val action: ControlAction = if (isMuted) ControlAction.Pause else ControlAction.Play

        val config = BoxConfig(size = SizeSpec.FillMax)
        val onTap = remember(actionHandler, action) { { dispatchAction(actionHandler, action) } }
        val clickable = ClickableConfig(
            interactionSource = source,
            indication = null,
            isToggleable = false,
            onClick = onTap,
        )

        return Box(
            config = config,
            clickable = clickable,
            accessibility = AccessibilityConfiguration(
                testTag = "verticalVideoPlayPauseTapArea",
                contentDescription = accessibilityLabel,
            ),
        )
    }

    /**
     * Delegates to InlineVideoControls with the theme; onShow and onHide are the playlist-flag
     * callbacks built in createBottomControls.
     */
    fun createPlaybackOverlay(state: ControlsState, onShow: () -> Unit, onHide: () -> Unit): ControlComponent {
        return InlineVideoControls.playbackOverlay(themeProvider, state, onShow, onHide)
    }

    /**
     * Thin progress bar sized through DimensionConstraint(4.dp, 48.dp), with rounded corners and
     * 22 units of end and bottom padding. It holds a full-size track with a full-size indicator on
     * top, and the indicator runs an indeterminate sweep that restarts every 900 ms.
     */
    fun createLoadingPlaceholder(): LayoutItem {
        val constraint = DimensionConstraint(4.dp, 48.dp)
        val size = SizeSpec.FillWidth(constraint)
        val config = BoxConfig(
            size = size,
            padding = Padding(end = 22.0f, bottom = 22.0f),
        )

        val style = ViewStyleConfiguration(decorations = listOf(Decoration.Shape.RoundedCorner(4)))
        val box = Box(config = config, style = style)

        val track = Layouts.item(
            element = Box(
                config = BoxConfig(
                    size = SizeSpec.FillMax,
                ),
                style = ViewStyleConfiguration(
                    background = Background.SolidColor2(ColorValue(themeProvider.colors.progressTrack)),
                ),
            ),
        )
        val indicator = Layouts.item(
            element = Box(
                config = BoxConfig(
                    size = SizeSpec.FillMax,
                ),
                style = ViewStyleConfiguration(
                    background = Background.SolidColor2(ColorValue(themeProvider.colors.progressIndicator)),
                ),
                animation = AnimatedTarget.IndeterminateState(
                    AnimatedValue.Sweep,
                    RepeatableSpec(
                        AnimationTimingConfiguration(
                            durationMs = 900,
                            easingCurve = EasingType.FastOutSlowIn,
                        ),
                        RepeatBehavior.Restart,
                    ),
                ),
            ),
        )

        return Layouts.stack(
            element = StackContent(
                box = box,
                orientation = Orientation3.OVERLAY,
                items = listOf(track, indicator),
            ),
        )
    }

    /**
     * Box of unspecified size, put in the centre slot so the slot still holds an item while no
     * play/pause control is shown.
     */
    fun createEmptyOverlay(): Box = Box(
        config = BoxConfig(size = SizeSpec.Unspecified),
    )

    /**
     * Stateless helpers. Click handlers call them from inside remembered lambdas, so each lambda
     * captures only the handler and its argument.
     */
    companion object {
        // isVisible is called each time the target is built, giving 1 when visible and 0
        // otherwise; fadeOutConfig below is its exact inverse.
        private fun fadeInConfig(isVisible: () -> Boolean): AnimatedFloatState = AnimatedFloatState(
            layer = GraphicsLayerTargets(alpha = (if (!isVisible()) 0.0f else 1.0f).toFloat()),
        )

        private fun fadeOutConfig(isVisible: () -> Boolean): AnimatedFloatState = AnimatedFloatState(
            layer = GraphicsLayerTargets(alpha = (if (!isVisible()) 1.0f else 0.0f).toFloat()),
        )

        // Boolean form of fadeInConfig, read once when the target is created.
        private fun alphaForVisibility(visible: Boolean): AnimatedFloatState = AnimatedFloatState(
            layer = GraphicsLayerTargets(alpha = (if (visible) 1.0f else 0.0f).toFloat()),
        )

        private fun metadataTitleOverlay(
            labels: MetadataLabels,
            factory: VerticalVideoControlsStackFactory,
            typography: Typography,
        ): LayoutItem? = if (labels.getTimestamp() == null) {
            null
        } else {
            val timestamp = labels.getTimestamp()
            if (timestamp != null && !timestamp.isBlank()) {
                factory.createDateLabel(timestamp, typography)
            } else {
                null
            }
        }

        private fun metadataDescriptionOverlay(
            labels: MetadataLabels,
            factory: VerticalVideoControlsStackFactory,
            typography: Typography,
        ): LayoutItem? = if (labels.getSummary() == null) {
            null
        } else {
            val summary = labels.getSummary()
            if (summary != null && !summary.isBlank()) {
                factory.createLocationLabel(summary, typography)
            } else {
                null
            }
        }

        private fun dispatchFeedback(actionHandler: (ControlAction) -> Unit, uri: Uri) =
            actionHandler(ControlAction.OpenFeedback(uri))

        private fun dispatchShare(actionHandler: (ControlAction) -> Unit, videoId: String) =
            actionHandler(ControlAction.Share(videoId))

        fun dispatchAction(actionHandler: (ControlAction) -> Unit, controlAction: ControlAction) = actionHandler(controlAction)

        // dispatchTrue and dispatchFalse bind a fixed value so the show and hide callbacks need no
        // arguments.
        fun dispatchTrue(listener: (Boolean) -> Unit) = listener.invoke(true)

        fun dispatchFalse(listener: (Boolean) -> Unit) = listener.invoke(false)

        private fun alphaConfig(visible: Boolean) = AnimatedFloatState(visible = visible)

        // Used by the collapsed gradient, which must be visible exactly when the expanded layer is
        // not.
        private fun inverseAlphaConfig(visible: Boolean) = AnimatedFloatState(visible = !visible)

        private fun State<Boolean>.readState(): Boolean = value

        // Routes through setVisibilityValue; both setters write the same MutableState value.
        private fun MutableState<Boolean>.setFlag(value: Boolean) {
            setVisibilityValue(value)
        }

        // Reads the current value and writes its negation, so each metadata tap flips expanded
        // once.
        private fun MutableState<Boolean>.toggleFlag() {
            setFlagValue(!readFlag())
        }

        private fun MutableState<Boolean>.readFlag(): Boolean = value

        private fun MutableState<Boolean>.setFlagValue(flag: Boolean) {
            value = flag
        }

        fun MutableState<Boolean>.readVisibility(): Boolean = value

        private fun MutableState<Boolean>.setVisibilityValue(visible: Boolean) {
            value = visible
        }

        // Reads the remote State's current Boolean; false triggers the reset in
        // renderVideoContent.
        private fun State<Boolean>.isStateSet(): Boolean = readState()

        // Sends the no-closed-caption string resource id for the handler to show; nothing is
        // toggled.
        private fun dispatchEvent(actionHandler: (ControlAction) -> Unit) =
            actionHandler.invoke(ControlAction.ShowMessage(StringIds.no_closed_caption))
    }
}
