/*
 * Builds the layout tree for a location-permission onboarding screen, returned as a BlockStack
 * from provideConfiguration. The tree holds a map image, a headline and subtitle, and a "Set
 * Location" / "Skip" button pair. provideConfiguration wires the primary button to a remembered
 * launcher that requests coarse location and then runs the caller's onPrimary; the skip button
 * gets onSecondary directly. It chooses one of three arrangements from ScreenSizeCheck and
 * DpMath.isLandscape, and the section builders below fill them using shared text helpers, colors
 * and window-size-dependent typography. Each builder that takes a Composer must run during
 * composition and balance every replace group it opens.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only its two injected dependencies; each call rebuilds the layout objects, and only the
 * interaction source and the permission callbacks are cached in the composer.
 */
public final class DefaultLocationConfigurationProvider implements AllDoneConfiguration {
    /**
     * Supplies the text styles; typography() asks it for a style set keyed by the current window
     * width size class.
     */
    public final ExperimentConfig typographyProvider;
    /**
     * Source of the title, secondary and on-secondary colors used by the labels and buttons.
     */
    public final OnboardingColors colors;

    public DefaultLocationConfigurationProvider(ExperimentConfig typographyProvider, OnboardingColors colors) {
        this.typographyProvider = typographyProvider;
        this.colors = colors;
    }

    /**
     * Called by the permission result lambda in provideConfiguration. invokeCallback runs the
     * callback without reading granted, so onPrimary runs after the prompt whether or not the
     * permission was given.
     */
    public static Unit onPermissionResult(Function0 callback, boolean granted) {
        return invokeCallback(callback, granted);
    }

    /**
     * Wraps the title color in a ColorValue; only the subtitle uses it, while the headline uses
     * secondaryColor.
     */
    private final ColorSpec.ColorValue titleColor() {
        return new ColorSpec.ColorValue(this.colors.titleColor(), null);
    }

    /**
     * Reads the window width size class from the LocalWindowSizeClass composition local and
     * unboxes it. It asks typographyProvider for the matching AgeGatingSettings, whose style
     * getters the label and button builders call.
     */
    private final AgeGatingSettings typography(Composer composer, int changed) {
        // Every builder here brackets its work with traceEventStart and traceEventEnd, which run
        // only while a composition trace is active; each start must be matched before returning.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(381521979, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.<get-typography> (DefaultLocationConfigurationProvider.kt:63)");
        }
        AgeGatingSettings settings = this.typographyProvider.typographyFor(((WindowWidthSizeClass) composer.consume(LocalWindowSizeClass.localWindowSizeClass())).unbox_impl());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return settings;
    }

    private final ColorSpec.ColorValue secondaryColor() {
        return new ColorSpec.ColorValue(this.colors.secondaryColor(), null);
    }

    /**
     * Shared by headerLabel and subtitleLabel. Builds a text node with the given color, style and
     * padding and a center TextAlign paragraph style, then aligns it to CENTER within its parent.
     */
    private final LayoutChild styledText(String text, ColorSpec colorSpec, TextStyle textStyle, PaddingConfiguration paddingConfiguration) {
        return AlignedChild.align(new AgeGatingTextConfiguration(new AgeGatingLayoutConfiguration(new ControlModifier(null, paddingConfiguration, null, null, false, 0L, 61, null), null, null, null, null, 30, null), new AgeGatingTextContent(text), new AgeGatingTextParams(colorSpec, new AgeGatingTextStyle.StyleRef(textStyle), CollectionsKt.listOf(new TextLayoutOption.TextParagraphStyle(TextAlign.Companion.getCenter_e0LSkKk(), null))), null, 8, null), ContentAlignment.CENTER, null, null, 6, null);
    }

    /**
     * Returns Unit so it can be the result of a Kotlin function type; granted is never consulted.
     */
    private static final Unit invokeCallback(Function0 callback, boolean granted) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Body of the remembered requestPermission action: launches the RequestPermission contract for
     * coarse location. The answer arrives later through the callback registered with
     * rememberLauncherForActivityResult in provideConfiguration.
     */
    public static final Unit requestLocationPermission(ManagedActivityResultLauncher launcher) {
        launcher.launch("android.permission.ACCESS_COARSE_LOCATION");
        return Unit.INSTANCE;
    }

    /**
     * Subtitle shown under the headline. It uses titleColor, with the large body style when
     * ScreenSizeCheck.isExpanded reports true and the regular body style otherwise.
     */
    private final LayoutChild subtitleLabel(PaddingConfiguration paddingConfiguration, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1000730384, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.subtitleLabel (DefaultLocationConfigurationProvider.kt:231)");
        }
        ColorSpec.ColorValue textColor = titleColor();
        TextStyle textStyle;
        // Each branch opens and closes its own replace group under a distinct key, so the composer
        // can tell the two shapes apart if the screen size changes between recompositions.
        if (ScreenSizeCheck.isExpanded(composer, 0)) {
            composer.startReplaceGroup(-370768647);
            // Moves bits of changed down by 3 and keeps those under mask 14. For example, changed
            // = 48 gives 48 >> 3 = 6, and 6 & 14 = 6.
            textStyle = typography(composer, (changed >> 3) & 14).largeBodyStyle();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-370767814);
            textStyle = typography(composer, (changed >> 3) & 14).bodyStyle();
            composer.endReplaceGroup();
        }
        LayoutChild label = styledText("Stay up-to-date on stories that impact your community", textColor, textStyle, paddingConfiguration);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return label;
    }

    /**
     * Builds one clickable button from several parts: a rounded background shape with a 40 dp size
     * constraint and the given background as an image layer with the standard ButtonDecoration. It
     * adds a click handler and a centered label in buttonLabelStyle, and tag is handed to
     * ProgressDefaults on the label.
     */
    public final LayoutChild actionButton(String text, ColorSpec colorSpec, BackgroundSpec background, String tag, Function0 onClick, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(599795673, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.actionButton (DefaultLocationConfigurationProvider.kt:256)");
        }
        ControlModifier controlModifier = new ControlModifier(new ShapeSpec.RoundedBackground(new SizeConstraints(Dp.constructor_impl(40.0f), 0.0f, null, 6, null)), null, null, ContentAlignment.CENTER, false, 0L, 54, null);
        AgeGatingImageContent backgroundContent = new AgeGatingImageContent(background, CollectionsKt.listOf(ButtonDecoration.Defaults.standard()));
        // Remembers one MutableInteractionSource per call site. The composer returns the Empty
        // sentinel only on first composition, when a new source is created and stored; later
        // recompositions reuse it, so the clickable keeps its interaction state.
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) objRememberedValue;
        ClickableConfig clickableConfig = new ClickableConfig(mutableInteractionSource, null, false, null, onClick, null, 46, null);
        AgeGatingLayoutConfiguration layoutConfiguration = new AgeGatingLayoutConfiguration(controlModifier, backgroundContent, clickableConfig, null, null, 24, null);
        // The label style comes from typography(), fed with changed shifted right by 15 and masked
        // with 14. For example, changed = 229376 gives 7, and 7 & 14 = 6.
        AgeGatingTextConfiguration textConfiguration = new AgeGatingTextConfiguration(null, new AgeGatingTextContent(text), new AgeGatingTextParams(colorSpec, new AgeGatingTextStyle.StyleRef(typography(composer, (changed >> 15) & 14).buttonLabelStyle()), CollectionsKt.listOf(new TextLayoutOption.TextParagraphStyle(TextAlign.Companion.getCenter_e0LSkKk(), null))), new ProgressDefaults(tag, null, null, false, null, false, false, 126, null), 1, null);
        // Unlike styledText, no explicit alignment is passed here, so AlignedChild.align uses its
        // own defaults.
        LayoutChild button = AlignedChild.align(new AgeGatingAction(layoutConfiguration, textConfiguration, null, null, 12, null), null, null, null, 7, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return button;
    }

    /**
     * Outermost node for the compact-landscape and portrait layouts. It fills the available size,
     * carries the "ONBOARDING_LOCATION_SCREEN" tag through ProgressDefaults, and stacks children
     * by stackLayer: HORIZONTAL or OVERLAY, as chosen in provideConfiguration.
     */
    public final BlockStack screenContainer(StackLayer stackLayer, List list) {
        return new BlockStack(new AgeGatingLayoutConfiguration(new ControlModifier(ShapeSpec.FillSize.INSTANCE, null, null, null, false, 0L, 62, null), null, null, null, new ProgressDefaults("ONBOARDING_LOCATION_SCREEN", null, null, false, null, false, false, 126, null), 14, null), null, stackLayer, null, 0.0f, null, list, 58, null);
    }

    /**
     * Returns exactly two buttons, primary first and secondary second; callers either append them
     * after labels or stack them.
     */
    public final List buttons(Function0 onPrimary, Function0 onSecondary, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1195324900, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.buttons (DefaultLocationConfigurationProvider.kt:205)");
        }
        LayoutChild[] actions = new LayoutChild[2];
        // Primary button: onSecondaryColor text on a solid secondaryColor fill. The secondary
        // button instead uses secondaryColor text on a transparent fill.
        ColorSpec.ColorValue primaryTextColor = new ColorSpec.ColorValue(this.colors.onSecondaryColor(), null);
        BackgroundSpec.SolidColor primaryBackground = new BackgroundSpec.SolidColor(secondaryColor());
        // Both flag words combine the stability flags of BackgroundSpec.SolidColor, the constant
        // 3078, and bits of changed moved left by 9 or 12. sharedFlags is computed once because
        // both calls include it.
        int backgroundStability = BackgroundSpec.SolidColor.stableFlags;
        int shiftedChanged = changed << 9;
        int sharedFlags = shiftedChanged & 458752;
        actions[0] = actionButton("Set Location", primaryTextColor, primaryBackground, "locationPrimaryButton", onPrimary, composer, backgroundStability << 6 | 3078 | changed << 12 & 57344 | sharedFlags);
        actions[1] = actionButton("Skip", secondaryColor(), new BackgroundSpec.SolidColor(new ColorSpec.ColorValue(Color.Companion.getTransparent_0d7_KjU(), null)), "locationSecondaryButton", onSecondary, composer, shiftedChanged & 57344 | (backgroundStability << 6 | 3078) | sharedFlags);
        List list = CollectionsKt.listOf(actions);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return list;
    }

    /**
     * Puts the two buttons in a vertical, centered BlockStack of fixed width, 400 when
     * ScreenSizeCheck.isExpanded and 320 otherwise. That stack is then aligned within its parent,
     * and defaultMask picks defaults for the optional arguments.
     */
    public final LayoutChild buttonsSection(Function0 onPrimary, Function0 onSecondary, ContentAlignment alignment, PaddingConfiguration paddingConfiguration, Composer composer, int changed, int defaultMask) {
        // Bit 4 of defaultMask selects the default alignment and bit 8 the default padding.
        // portraitContent passes 12 = 4 + 8, so its nulls become BOTTOM_CENTER and a padding
        // ending in 20. tabletLandscapeContainer passes 0 and keeps its own values.
        if ((defaultMask & 4) != 0) {
            alignment = ContentAlignment.BOTTOM_CENTER;
        }
        if ((defaultMask & 8) != 0) {
            paddingConfiguration = new PaddingConfiguration(0.0f, 0.0f, 0.0f, 20.0f, 7, null);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1765509507, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.buttonsSection (DefaultLocationConfigurationProvider.kt:189)");
        }
        AgeGatingLayoutConfiguration ageGatingLayoutConfiguration = new AgeGatingLayoutConfiguration(new ControlModifier(new ShapeSpec.FixedWidthBackground(new SizeDp(ScreenSizeCheck.isExpanded(composer, 0) ? 400.0f : 320.0f, null, 2, null), null, 2, null), paddingConfiguration, null, null, false, 0L, 60, null), null, null, null, null, 30, null);
        StackLayer stackLayer = StackLayer.VERTICAL;
        // The buttons call receives ((changed >> 6) & 896) | (changed & 126). For example, changed
        // = 57344 yields 896 from the first term and 0 from the second.
        LayoutChild section = AlignedChild.alignStack(new BlockStack(ageGatingLayoutConfiguration, null, stackLayer, ContentAlignment.CENTER, 0.0f, null, buttons(onPrimary, onSecondary, composer, (changed >> 6) & 896 | (changed & 126)), 50, null), alignment, null, 2, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return section;
    }

    /**
     * Draws the map_location drawable inside shapeSpec, with padding that depends on screen size
     * and orientation. The image is centered and sized by childSizing.
     */
    public final LayoutChild centerImageSection(ShapeSpec shapeSpec, float bottomPadding, ChildSizing childSizing, Composer composer, int changed, int defaultMask) {
        PaddingConfiguration imagePadding;
        // Bit 2 of defaultMask replaces bottomPadding with 0, and bit 4 replaces childSizing with
        // a CropScale. portraitContent and landscapeContent pass 6, so their explicit 0.0f and
        // null are ignored; tabletLandscapeContainer passes 0 and gets 25 and FitScale.
        float size = (defaultMask & 2) != 0 ? 0.0f : bottomPadding;
        ChildSizing sizing = (defaultMask & 4) != 0 ? new ChildSizing.CropScale(false, 1, null) : childSizing;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1440676390, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.centerImageSection (DefaultLocationConfigurationProvider.kt:132)");
        }
        // Expanded screens and non-expanded landscape screens get the padding that carries the
        // resolved bottom value. Only non-expanded portrait uses PaddingConfiguration(0.0f, 1,
        // null), where bottomPadding has no effect.
        if (ScreenSizeCheck.isExpanded(composer, 0)) {
            // This branch opens and closes an empty group so that each branch still contributes a
            // group under its own key.
            composer.startReplaceGroup(418061323);
            composer.endReplaceGroup();
            imagePadding = new PaddingConfiguration(10.0f, 10.0f, 0.0f, size, 4, null);
        } else {
            composer.startReplaceGroup(-1510534393);
            boolean landscape = DpMath.isLandscape(composer, 0);
            composer.endReplaceGroup();
            imagePadding = landscape ? new PaddingConfiguration(10.0f, 10.0f, 0.0f, size, 4, null) : new PaddingConfiguration(0.0f, 1, null);
        }
        LayoutChild section = AlignedChild.align(new AgeGatingLayoutConfiguration(new ControlModifier(shapeSpec, imagePadding, null, null, false, 0L, 60, null), new AgeGatingImageContent(new BackgroundSpec.DrawableBackground(Drawables.map_location), null, 2, null), null, null, null, 28, null), ContentAlignment.CENTER, sizing, null, 4, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return section;
    }

    /**
     * Headline label. It mirrors subtitleLabel but uses secondaryColor and the large headline or
     * headline style, depending on ScreenSizeCheck.isExpanded.
     */
    public final LayoutChild headerLabel(PaddingConfiguration paddingConfiguration, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(966897595, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.headerLabel (DefaultLocationConfigurationProvider.kt:223)");
        }
        ColorSpec.ColorValue textColor = secondaryColor();
        TextStyle textStyle;
        if (ScreenSizeCheck.isExpanded(composer, 0)) {
            composer.startReplaceGroup(1475659340);
            textStyle = typography(composer, (changed >> 3) & 14).largeHeadlineStyle();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1475660427);
            textStyle = typography(composer, (changed >> 3) & 14).headlineStyle();
            composer.endReplaceGroup();
        }
        LayoutChild label = styledText("Set your location for local news, weather alerts, and more", textColor, textStyle, paddingConfiguration);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return label;
    }

    public final List landscapeContent(Function0 onPrimary, Function0 onSecondary, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-884393283, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.landscapeContent (DefaultLocationConfigurationProvider.kt:122)");
        }
        // Two children in fixed order for the HORIZONTAL container: the map image, then the
        // text-and-buttons panel. The image call passes defaultMask 6, so bottomPadding becomes 0
        // and sizing a CropScale.
        List list = CollectionsKt.listOf(new LayoutChild[]{centerImageSection(LocationBackdrop.imageShape(composer, 0), 0.0f, null, composer, (changed << 3) & 7168, 6), landscapeRightPanel(onPrimary, onSecondary, composer, changed & 1022)});
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return list;
    }

    /**
     * Right-hand panel for compact landscape. It fills its slot with padding whose first value is
     * 40 when expanded and 24 otherwise, and stacks headline, subtitle and both buttons vertically
     * and centered, sized with a CropScale.
     */
    public final LayoutChild landscapeRightPanel(Function0 onPrimary, Function0 onSecondary, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1816210570, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.landscapeRightPanel (DefaultLocationConfigurationProvider.kt:146)");
        }
        ControlModifier controlModifier = new ControlModifier(ShapeSpec.FillSize.INSTANCE, new PaddingConfiguration(ScreenSizeCheck.isExpanded(composer, 0) ? 40.0f : 24.0f, 24.0f, 32.0f, 32.0f), null, null, false, 0L, 60, null);
        AgeGatingLayoutConfiguration ageGatingLayoutConfiguration = new AgeGatingLayoutConfiguration(controlModifier, null, null, null, null, 30, null);
        StackLayer stackLayer = StackLayer.VERTICAL;
        ContentAlignment alignment = ContentAlignment.CENTER;
        LayoutChild[] labels = new LayoutChild[2];
        PaddingConfiguration headerPadding = new PaddingConfiguration(0.0f, 0.0f, 32.0f, 12.0f, 3, null);
        // Both labels share one flag word: changed shifted right by 3, masked with 112, plus 6.
        // For example, changed = 896 gives 112, so labelChanged = 118.
        int labelChanged = (changed >> 3) & 112 | 6;
        labels[0] = headerLabel(headerPadding, composer, labelChanged);
        // The subtitle's last padding value here is 48, against 12 in titleSection.
        labels[1] = subtitleLabel(new PaddingConfiguration(0.0f, 0.0f, 0.0f, 48.0f, 7, null), composer, labelChanged);
        // Header and subtitle labels followed by the action buttons.
        List list = CollectionsKt.plus((Collection) CollectionsKt.listOf(labels), (Iterable) buttons(onPrimary, onSecondary, composer, changed & 1022));
        LayoutChild panel = AlignedChild.alignStack(new BlockStack(ageGatingLayoutConfiguration, null, stackLayer, alignment, 0.0f, null, list, 50, null), null, new ChildSizing.CropScale(false, 1, null), 1, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return panel;
    }

    /**
     * Portrait body for the OVERLAY container: image, title block and buttons section, in that
     * order.
     */
    public final List portraitContent(Function0 onPrimary, Function0 onSecondary, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1789857793, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.portraitContent (DefaultLocationConfigurationProvider.kt:87)");
        }
        boolean landscape = false;
        ShapeSpec imageShape = LocationBackdrop.imageShape(composer, 0);
        float size2 = 0.0f;
        LayoutChild image = centerImageSection(imageShape, 0.0f, null, composer, (changed << 3) & 7168, 6);
        // The first two title padding values are 24 on expanded screens and 0 otherwise. The third
        // is 40 only when expanded and landscape, else 76, and the last is 16. A compact portrait
        // phone thus gets PaddingConfiguration(0, 0, 76, 16).
        float size = ScreenSizeCheck.isExpanded(composer, 0) ? 24.0f : 0.0f;
        if (ScreenSizeCheck.isExpanded(composer, 0)) {
            size2 = 24.0f;
        }
        // Each branch opens a group under a different key, and the single endReplaceGroup after
        // the if closes whichever one opened. isLandscape is queried only on expanded screens.
        if (ScreenSizeCheck.isExpanded(composer, 0)) {
            composer.startReplaceGroup(2066432782);
            landscape = DpMath.isLandscape(composer, 0);
        } else {
            composer.startReplaceGroup(-365091961);
        }
        composer.endReplaceGroup();
        float size3 = landscape ? 40.0f : 76.0f;
        // buttonsSection gets defaultMask 12, so its null alignment and padding become
        // BOTTOM_CENTER and the default padding.
        List list = CollectionsKt.listOf(new LayoutChild[]{image, titleSection(new PaddingConfiguration(size, size2, size3, 16.0f), composer, (changed >> 3) & 112), buttonsSection(onPrimary, onSecondary, null, null, composer, (changed & 126) | ((changed << 6) & 57344), 12)});
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return list;
    }

    /**
     * Builds the whole screen. It registers the permission launcher and derives a
     * requestPermission action that replaces onPrimary for "Set Location". Compact landscape then
     * gets the horizontal image-plus-panel screen, expanded landscape the tablet column, and every
     * other case the OVERLAY portrait screen.
     */
    public final BlockStack provideConfiguration(Function0 onPrimary, Function0 onSecondary, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(625812929, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.provideConfiguration (DefaultLocationConfigurationProvider.kt:69)");
        }
        ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();
        boolean tabletLandscape = false;
        // The result callback is re-created whenever the primary action changes.
        boolean primaryChanged = ((changed & 14) ^ 6) > 4 && composer.changed(onPrimary) || (changed & 6) == 4;
        Object resultCallback = composer.rememberedValue();
        // composer.changed(onPrimary) is consulted only when ((changed & 14) ^ 6) > 4. changed = 0
        // gives 6 > 4 and asks the composer; changed = 4 gives 2, skips that test, and is true
        // through (changed & 6) == 4.
        if (primaryChanged || resultCallback == Composer.Companion.getEmpty()) {
            resultCallback = (Function1) granted -> onPermissionResult(onPrimary, (Boolean) granted);
            composer.updateRememberedValue(resultCallback);
        }
        // The launcher is remembered by the composer and receives the cached result callback
        // above, so its result handling follows the current onPrimary.
        ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permission, (Function1) resultCallback, composer, 0);
        // requestPermission is rebuilt only when the launcher instance changes, so the buttons
        // otherwise get the same Function0 across recompositions.
        boolean zChangedInstance = composer.changedInstance(launcher);
        Object objRememberedValue = composer.rememberedValue();
        if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = (Function0) () -> requestLocationPermission(launcher);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 requestPermission = (Function0) objRememberedValue;
        // Outer group around the whole layout choice; it is closed after whichever branch runs.
        composer.startReplaceGroup(110816960);
        boolean compactLandscape;
        // Landscape is checked only for compact widths; any other width counts as not compact
        // landscape.
        if (ScreenSizeCheck.isCompact(composer, 0)) {
            composer.startReplaceGroup(110817646);
            compactLandscape = DpMath.isLandscape(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-859619033);
            composer.endReplaceGroup();
            compactLandscape = false;
        }
        BlockStack screenContainer;
        if (compactLandscape) {
            composer.startReplaceGroup(110818264);
            screenContainer = screenContainer(StackLayer.HORIZONTAL, landscapeContent(requestPermission, onSecondary, composer, changed & 1008));
            composer.endReplaceGroup();
        } else {
            // Both branches open a group that the shared endReplaceGroup closes. tabletLandscape
            // stays false unless the width is expanded and DpMath reports landscape.
            if (ScreenSizeCheck.isExpanded(composer, 0)) {
                composer.startReplaceGroup(110821838);
                tabletLandscape = DpMath.isLandscape(composer, 0);
            } else {
                composer.startReplaceGroup(-859489081);
            }
            composer.endReplaceGroup();
            if (tabletLandscape) {
                composer.startReplaceGroup(110822426);
                screenContainer = tabletLandscapeContainer(requestPermission, onSecondary, composer, changed & 1008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(110824948);
                screenContainer = screenContainer(StackLayer.OVERLAY, portraitContent(requestPermission, onSecondary, composer, changed & 1008));
                composer.endReplaceGroup();
            }
        }
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return screenContainer;
    }

    /**
     * Expanded-landscape layout: a full-size, centered column tagged "ONBOARDING_LOCATION_SCREEN"
     * holding title, map image and buttons. Compact landscape uses a side-by-side arrangement
     * instead.
     */
    public final BlockStack tabletLandscapeContainer(Function0 onPrimary, Function0 onSecondary, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2046737736, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.tabletLandscapeContainer (DefaultLocationConfigurationProvider.kt:104)");
        }
        ShapeSpec.FillSize fillSize = ShapeSpec.FillSize.INSTANCE;
        ControlModifier controlModifier = new ControlModifier(fillSize, null, null, null, false, 0L, 62, null);
        ProgressDefaults progressDefaults = new ProgressDefaults("ONBOARDING_LOCATION_SCREEN", null, null, false, null, false, false, 126, null);
        AgeGatingLayoutConfiguration ageGatingLayoutConfiguration = new AgeGatingLayoutConfiguration(controlModifier, null, null, null, progressDefaults, 14, null);
        StackLayer stackLayer = StackLayer.VERTICAL;
        LayoutChild[] sections = new LayoutChild[3];
        ContentAlignment alignment = ContentAlignment.CENTER;
        sections[0] = titleSection(new PaddingConfiguration(24.0f, 24.0f, 40.0f, 15.0f), composer, (changed >> 3) & 112 | 6);
        // defaultMask 0 keeps the explicit bottom value 25 and FitScale. Inside
        // centerImageSection, the padding that includes 25 applies because
        // ScreenSizeCheck.isExpanded holds on the path from provideConfiguration.
        sections[1] = centerImageSection(LocationBackdrop.imageShape(composer, 0), 25.0f, ChildSizing.FitScale.INSTANCE, composer, (changed << 3) & 7168 | (ChildSizing.FitScale.stableFlags << 6 | 48), 0);
        // With defaultMask 0 the buttons keep CENTER and PaddingConfiguration(0.0f, 1, null), not
        // the BOTTOM_CENTER defaults used in portrait.
        sections[2] = buttonsSection(onPrimary, onSecondary, alignment, new PaddingConfiguration(0.0f, 1, null), composer, (changed & 14) | 3456 | (changed & 112) | ((changed << 6) & 57344), 0);
        List list = CollectionsKt.listOf(sections);
        BlockStack blockStack = new BlockStack(ageGatingLayoutConfiguration, null, stackLayer, alignment, 0.0f, null, list, 50, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return blockStack;
    }

    /**
     * Stacks headline and subtitle vertically and centered inside a rounded background with the
     * caller's padding. That stack is pinned to TOP_CENTER of its parent; the portrait and tablet
     * layouts use it.
     */
    public final LayoutChild titleSection(PaddingConfiguration paddingConfiguration, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1323494755, changed, -1, "com.abc.news.onboarding.screens.location.DefaultLocationConfigurationProvider.titleSection (DefaultLocationConfigurationProvider.kt:171)");
        }
        AgeGatingLayoutConfiguration ageGatingLayoutConfiguration = new AgeGatingLayoutConfiguration(new ControlModifier(new ShapeSpec.RoundedBackground(null, 1, null), paddingConfiguration, null, null, false, 0L, 60, null), null, null, null, null, 30, null);
        ContentAlignment alignment = ContentAlignment.CENTER;
        StackLayer stackLayer = StackLayer.VERTICAL;
        LayoutChild[] labels = new LayoutChild[2];
        PaddingConfiguration headerPadding = new PaddingConfiguration(0.0f, 0.0f, 32.0f, 12.0f, 3, null);
        // For example, changed = 48 gives labelChanged = 48 | 6 = 54, passed to both labels.
        int labelChanged = (changed & 112) | 6;
        labels[0] = headerLabel(headerPadding, composer, labelChanged);
        labels[1] = subtitleLabel(new PaddingConfiguration(0.0f, 0.0f, 0.0f, 12.0f, 7, null), composer, labelChanged);
        List list = CollectionsKt.listOf(labels);
        LayoutChild section = AlignedChild.alignStack(new BlockStack(ageGatingLayoutConfiguration, null, stackLayer, alignment, 0.0f, null, list, 50, null), ContentAlignment.TOP_CENTER, null, 2, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return section;
    }
}
