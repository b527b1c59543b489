/*
 * Builds the exit-confirmation dialog as a nested layout tree. The outer stack puts a full-size
 * scrim box behind a single child, which is the dialog card. The card stacks the title, the
 * message, the primary button and the secondary button, in that order. Typography is resolved once
 * for each window size class and passed down to every helper, and the two click callbacks go
 * unchanged to their buttons. Most helpers are @Composable because they read string resources or
 * remember state, so they must run during composition.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Default [ExitDialogConfigurationProvider] implementation.
 *
 * This provider creates exit confirmation dialogs with:
 *  - **Title**
 *  - **Message**
 *  - **Two Action Buttons** (primary and secondary) with distinct styling
 *  - Full-size backdrop
 *  - Centered card container with theme colors
 *
 * The typography is picked for the current window width size class.
 *
 * ## Design Specifications:
 * - **Card Width**: Fixed at 345
 * - **Card Padding**: 16, 16, 32, 16
 * - **Card Decorations**: Rounded(12) and Radius(24); buttons use Rounded(6)
 * - **Spacing**: 8 below the title, 24 below the message, 8 before the secondary button
 * - **Backdrop**: colorScheme.scrim()
 * - **Card Background**: colorScheme.surface()
 *
 * @property typographyProvider Provides the typography for a window width size class.
 * @property colorScheme The color scheme defining all component colors.
 */
internal class DefaultExitDialogScreenConfigurationProvider(
    private val typographyProvider: ExperimentConfig,
    private val colorScheme: ColorScheme,
) : ExitDialogConfigurationProvider {

    /**
     * Layering comes from the roles of the pieces: the scrim is the primaryElement and the dialog
     * card is the only placeable content, so the card is centred over the full-size backdrop.
     */
    @Composable
    override fun provideExitDialogStackConfiguration(
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ): StackContent {
        // Read during composition, so the dialog is rebuilt with new typography when the window
        // size class changes.
        val windowSizeClass = CuentoApplicationTheme.localWindowSizeClass().current
        // Keyed on windowSizeClass, so typographyFor runs again only when the size class changes,
        // for example on a resize into another class, and not on every recomposition.
        val typography = remember(windowSizeClass) {
            typographyProvider.typographyFor(windowSizeClass)
        }

        return StackContent(
            // Backdrop overlay
            primaryElement = Box(
                layoutConfig = BoxConfig(
                    size = SizeSpec.FillSize,
                ),
                styleConfig = ViewStyleConfiguration(
                    background = ColorBackground(SolidColor(colorScheme.scrim())),
                ),
            ),
            orientation = Orientation3.VERTICAL,
            alignment = PopupPosition.CENTER,
            placeableContent = listOf(
                exitDialog(
                    typography = typography,
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                ),
            ),
        )
    }

    /**
     * The order of placeableContent sets the vertical order of the card's children. The card has a
     * fixed width of 345 with padding (16, 16, 32, 16), and the assembled StackContent goes
     * through stack(PopupPosition.CENTER) before it is returned.
     */
    @Composable
    fun exitDialog(
        typography: Typography,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) = StackContent(
        primaryElement = Box(
            layoutConfig = BoxConfig(
                size = SizeSpec.FixedWidthBackground(FixedDimension(345f)),
                contentPadding = Padding(16f, 16f, 32f, 16f),
            ),
            styleConfig = ViewStyleConfiguration(
                background = ColorBackground(SolidColor(colorScheme.surface())),
                decorations = listOf(
                    Rounded(12),
                    Radius(24),
                ),
            ),
        ),
        orientation = Orientation3.VERTICAL,
        alignment = PopupPosition.CENTER,
        placeableContent = listOf(
            titleLabel(typography),
            bodyLabel(typography),
            primaryButton(typography, onPrimaryClick),
            secondaryButton(typography, onSecondaryClick),
        ),
    ).stack(PopupPosition.CENTER)

    @Composable
    fun titleLabel(typography: Typography): LayoutItem {
        // The bottom padding of 8 is the gap between the title and the message.
        return createStyledText(
            text = stringResource(R.string.onboarding_skip_setting_up_title),
            color = colorScheme.onSurface(),
            style = typography.headlineMedium,
            bottomPadding = 8f,
        ).aligned(
            alignment = PopupPosition.CENTER,
        )
    }

    @Composable
    fun bodyLabel(typography: Typography): LayoutItem {
        // The bottom padding of 24 is the whole gap before the primary button, which adds no top
        // padding of its own.
        return createStyledText(
            text = stringResource(R.string.onboarding_skip_setting_up_message),
            color = colorScheme.onSurface(),
            style = typography.titleLarge,
            bottomPadding = 24f,
        ).aligned(
            alignment = PopupPosition.CENTER,
        )
    }

    @Composable
    fun primaryButton(typography: Typography, onPrimaryClick: () -> Unit): LayoutItem {
        // A filled button with the primary colour behind surface-coloured text; topPadding keeps
        // its default of 0.
        return filledWidthButton(
            text = stringResource(R.string.onboarding_skip_setting_up_primary),
            appearance = ButtonAppearance(
                backgroundColor = colorScheme.primary(),
                textColor = colorScheme.surface(),
                typography = typography.displayMedium,
            ),
            onClick = onPrimaryClick,
        ).aligned(
            scale = ScaleMode2.FitScale,
        )
    }

    @Composable
    fun secondaryButton(typography: Typography, onSecondaryClick: () -> Unit): LayoutItem {
        // The background is transparent, so only the onSurface text shows. The topPadding of 8
        // separates this button from the primary button above it.
        return filledWidthButton(
            text = stringResource(R.string.onboarding_skip_setting_up_secondary),
            appearance = ButtonAppearance(
                backgroundColor = Color.Transparent,
                textColor = colorScheme.onSurface(),
                typography = typography.displayMedium,
            ),
            topPadding = 8f,
            onClick = onSecondaryClick,
        ).aligned(
            scale = ScaleMode2.FitScale,
        )
    }

    /**
     * Composable because of remember: each call site keeps its own MutableInteractionSource across
     * recompositions.
     */
    @Composable
    fun filledWidthButton(
        text: String,
        appearance: ButtonAppearance,
        topPadding: Float = 0f,
        onClick: () -> Unit,
    ): ButtonIcon {
        // If the string resource resolves to empty text, no box is built.
        if (text.isEmpty()) {
            // The empty-text result ignores appearance, topPadding and onClick, so no click
            // handler is attached.
            return DefaultStyles.emptyButtonIcon()
        }
        // The box has a 40.dp minimum under RoundedBackground sizing, Rounded(6) corners and the
        // appearance's background. The label centres its text and uses the appearance's text
        // colour and typography.
        return ButtonIcon(
            layoutConfig = Box(
                layoutConfig = BoxConfig(
                    size = SizeSpec.RoundedBackground(
                        constraints = DimensionConstraint(minimum = 40.dp),
                    ),
                    padding = Padding(top = topPadding),
                ),
                styleConfig = ViewStyleConfiguration(
                    background = ColorBackground(SolidColor(appearance.backgroundColor)),
                    decorations = listOf(Rounded(6)),
                ),
                clickableConfig = ClickableConfig(
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onClick,
                ),
            ),
            labelConfig = ErrorLabel(
                content = TextContent(text = text),
                style = LabelStyleConfiguration(
                    textColor = SolidColor(appearance.textColor),
                    textStyle = StyleRef(appearance.typography),
                    behaviors = listOf(TextAlignment(TextAlign.Center)),
                ),
            ),
        )
    }

    /**
     * Not composable, because it takes text that is already resolved. Only bottom padding is set,
     * so callers control the spacing below each label and nothing above it.
     */
    fun createStyledText(
        text: String,
        color: Color,
        style: TextStyle,
        bottomPadding: Float,
    ): ErrorLabel = ErrorLabel(
        layoutConfig = Box(
            layoutConfig = BoxConfig(
                padding = Padding(bottom = bottomPadding),
            ),
        ),
        content = TextContent(text = text),
        style = LabelStyleConfiguration(
            textColor = SolidColor(color),
            textStyle = StyleRef(style),
            behaviors = listOf(TextAlignment(TextAlign.Center)),
        ),
    )

    /**
     * Groups the three values that differ between buttons. Both buttons currently pass
     * typography.displayMedium, so only the colours tell them apart.
     */
    data class ButtonAppearance(
        val backgroundColor: Color,
        val textColor: Color,
        val typography: TextStyle,
    )
}
