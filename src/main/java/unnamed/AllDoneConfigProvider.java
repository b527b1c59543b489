/*
 * Builds the layout for an onboarding completion screen: a full-size vertical stack whose alpha is
 * animated, holding a centered column with a check icon, a title and a subtitle.
 * provideConfiguration is the entry point. It calls contentColumn, which calls checkIcon,
 * titleLabel and subtitleLabel; both labels go through label and getTypography. Colors come from
 * stringProvider, and text styles come from navigator, chosen by the window width class read from
 * the composition. The composable methods read locals, remembered slots and replace groups through
 * the passed Composer, so they must run inside a composition. totalDuration derives a length from
 * the same animation settings.
 */
package unnamed;

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class AllDoneConfigProvider implements AllDoneConfiguration {

    /**
     * Source of text styles; getTypography asks it for the Typography that matches the current
     * window width class.
     */
    public final ExperimentConfig navigator;

    /**
     * Supplies the primary text color for the title and the secondary text color for the subtitle.
     */
    public final ThemeSource stringProvider;

    /**
     * Animation settings shared by provideConfiguration, which animates with them, and
     * totalDuration, which measures them: a 300 ms tween with FastOutSlowIn easing plus the two
     * further values set in the constructor.
     */
    public final FiniteAnimationSpecConfiguration iconAnimation;

    public AllDoneConfigProvider(ExperimentConfig navigator,
                                 ThemeSource stringProvider) {
        this.navigator = navigator;
        this.stringProvider = stringProvider;
        this.iconAnimation = new FiniteAnimationSpecConfiguration(new AnimationTimingConfiguration(300, 0, EasingType.FastOutSlowIn), SpecType.Tween, 0L, 1400L);
    }

    /**
     * Builds the value the animated property moves to: 1.0 when visible and 0.0 when hidden,
     * placed in the first GraphicsLayerTargets slot with the other slots left null.
     */
    public static final AnimationState targetState(boolean visible) {
        return new AnimationState(null, new GraphicsLayerTargets(Float.valueOf(visible ? 1.0F : 0.0F), null, null, null));
    }

    /**
     * Check icon in a fixed 60 by 60 dp box, centered in its parent, with an unspecified color
     * handed to the icon config.
     */
    public final LayoutItem checkIcon(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1806606562, changed, -1, "com.abc.news.onboarding.screens.alldone.DefaultAllDoneConfigurationProvider.checkIcon (DefaultAllDoneConfigurationProvider.kt:105)");
        }
        LayoutItem layoutItem = Layouts.item(new IconConfiguration(new Box(new BoxConfig(new SizeSpec.FixedSize(new SizeDp(60.0F, SizeUnit.DP), new SizeDp(60.0F, SizeUnit.DP)), null, null, null, false, 0L, 62, null), null, null, null, null, 30, null), new IconConfig(Integer.valueOf(DrawableIds3.onboarding_all_done_check), null, new ShimmerValue.ColorValue(ComposeJava.unspecifiedColor(), null)), new AccessibilityConfiguration()), PopupPosition.CENTER, null, null, 6, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutItem;
    }

    /**
     * Vertical stack, centered, with 24 in the first two padding slots; the title gets 24 and the
     * subtitle 8 in the third slot of their own padding.
     */
    public final LayoutItem contentColumn(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2008904236, changed, -1, "com.abc.news.onboarding.screens.alldone.DefaultAllDoneConfigurationProvider.contentColumn (DefaultAllDoneConfigurationProvider.kt:88)");
        }
        // checkIcon receives only the first parameter's bits (changed & 0xe); the labels receive
        // the caller's bits shifted three places left, past their padding slot, with 6 in the low
        // bits, and they shift them back with changed >> 3 & 0xe before calling getTypography.
        LayoutItem layoutItem = Layouts.stackItem(new StackContent(new Box(new BoxConfig(new SizeSpec.RoundedBackground(new DimensionConstraint(0.0F, 0.0F, null, 7, null)), new Padding(24.0F, 24.0F, 0.0F, 0.0F, 12, null), null, null, false, 0L, 60, null), null, null, null, null, 30, null), null, Orientation3.VERTICAL, PopupPosition.CENTER, 0.0F, null, CollectionsKt.listOf(new LayoutItem[]{checkIcon(composer, changed & 0xe), titleLabel(new Padding(0.0F, 0.0F, 24.0F, 0.0F, 11, null), composer, changed << 3 & 0x70 | 6), subtitleLabel(new Padding(0.0F, 0.0F, 8.0F, 0.0F, 11, null), composer, changed << 3 & 0x70 | 6)}), 50, null), PopupPosition.CENTER, null, 2, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutItem;
    }

    public final ShimmerValue.ColorValue subtitleColor() {
        return new ShimmerValue.ColorValue(this.stringProvider.textSecondary(), null);
    }

    /**
     * Consumes the window size class local, converts its width class and asks navigator for the
     * matching styles; the cast requires navigator to return a Typography for every width class
     * value it is given.
     */
    public final Typography getTypography(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1730455313, changed, -1, "com.abc.news.onboarding.screens.alldone.DefaultAllDoneConfigurationProvider.<get-typography> (DefaultAllDoneConfigurationProvider.kt:60)");
        }
        Typography typography = (Typography) this.navigator.typographyFor(ComposeJava.widthClassValue(composer.consume(CuentoApplicationTheme.INSTANCE.getLocalWindowSizeClass())));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return typography;
    }

    public final ShimmerValue.ColorValue titleColor() {
        return new ShimmerValue.ColorValue(this.stringProvider.textPrimary(), null);
    }

    /**
     * Wraps text in a centered label item whose box carries only the given padding; the style is
     * passed by reference and the text is center-aligned.
     */
    public final LayoutItem label(String text, ShimmerValue color, TextStyle style, Padding padding) {
        return Layouts.item(new ErrorLabel(new Box(new BoxConfig(null, padding, null, null, false, 0L, 61, null), null, null, null, null, 30, null), new TextContent(text), new LabelStyleConfiguration(color, new LabelTextStyle.StyleRef(style), CollectionsKt.listOf(ComposeJava.centerAlignment())), null, 8, null), PopupPosition.CENTER, null, null, 6, null);
    }

    public final StackContent provideConfiguration(boolean visible, Composer composer, int changed, int defaults) {
        // Bit 0 of defaults means the caller left visible out, so it falls back to false and the
        // target starts at 0.0.
        if ((defaults & 1) != 0) {
            visible = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(760570887, changed, -1, "com.abc.news.onboarding.screens.alldone.DefaultAllDoneConfigurationProvider.provideConfiguration (DefaultAllDoneConfigurationProvider.kt:68)");
        }
        // The outer box fills the available size; the animated target and accessibility tag are
        // attached when the Box is built below.
        BoxConfig boxConfig = new BoxConfig(SizeSpec.FillSize.INSTANCE, null, null, null, false, 0L, 62, null);
        Set set = SetsKt.setOf(AnimProperty.ALPHA);
        FiniteAnimationSpecConfiguration animation = this.iconAnimation;
        // The remembered target provider is rebuilt when the visibility argument changed
        int invalid = (((changed & 0xe) ^ 6) <= 4 || !composer.changed(visible)) && (changed & 6) != 4 ? 0 : 1;
        // Lambda stored in this composition slot by an earlier pass, or the empty marker on the
        // first pass.
        Object remembered = composer.rememberedValue();
        // Worked cases for invalid: caller bits 4 give (4 & 6) == 4, so it rebuilds without asking
        // the composer; bits 0 give 0 ^ 6 = 6 > 4, so composer.changed(visible) decides; bits 2
        // give 2 ^ 6 = 4 and 2 & 6 = 2, so it reuses the stored lambda; an empty slot always
        // forces a build.
        if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
            // visible is reassigned above, so the lambda captures this effectively final copy
            // instead.
            boolean target = visible;
            remembered = (Function0) () -> targetState(target);
            // Storing the lambda lets later passes with an unchanged visibility reuse the same
            // instance.
            composer.updateRememberedValue(remembered);
        }
        Function0 targetProvider = (Function0) remembered;
        AnimatedTarget.AnimatedTargetBuilder animatedTarget = new AnimatedTarget.AnimatedTargetBuilder(set, animation, targetProvider);
        // Tags the whole screen with the identifier "ONBOARDING_ALL_DONE_SCREEN"; the remaining
        // accessibility fields take their defaults.
        AccessibilityConfiguration accessibility = new AccessibilityConfiguration("ONBOARDING_ALL_DONE_SCREEN", null, null, false, null, false, false, 126, null);
        Box box = new Box(boxConfig, null, null, animatedTarget, accessibility, 6, null);
        // contentColumn gets the caller's bits shifted right by three, dropping the visible
        // parameter's slot.
        List content = CollectionsKt.listOf(contentColumn(composer, changed >> 3 & 0xe));
        StackContent stackContent = new StackContent(box, null, Orientation3.VERTICAL, PopupPosition.CENTER, 0.0F, null, content, 50, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return stackContent;
    }

    public final LayoutItem subtitleLabel(Padding padding, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-295976868, changed, -1, "com.abc.news.onboarding.screens.alldone.DefaultAllDoneConfigurationProvider.subtitleLabel (DefaultAllDoneConfigurationProvider.kt:126)");
        }
        ShimmerValue.ColorValue color = subtitleColor();
        TextStyle style;
        // Expanded width uses titleLarge; every other width uses titleExtraLarge.
        if (ScreenSizeCheck.isExpanded(composer, 0)) {
            // Each branch opens a replace group under its own key, so a change of width class
            // swaps groups instead of reusing the other branch's slots; endReplaceGroup after the
            // if closes whichever group was opened.
            composer.startReplaceGroup(-965922811);
            style = getTypography(composer, changed >> 3 & 0xe).titleLarge();
        } else {
            composer.startReplaceGroup(-965921978);
            style = getTypography(composer, changed >> 3 & 0xe).titleExtraLarge();
        }
        composer.endReplaceGroup();
        LayoutItem layoutItem = label("Welcome to the Morning Ledger app", color, style, padding);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutItem;
    }

    public final LayoutItem titleLabel(Padding padding, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-550239936, changed, -1, "com.abc.news.onboarding.screens.alldone.DefaultAllDoneConfigurationProvider.titleLabel (DefaultAllDoneConfigurationProvider.kt:118)");
        }
        ShimmerValue.ColorValue color = titleColor();
        TextStyle style;
        // Expanded width uses headlineLarge and the others headlineMedium, with separate replace
        // groups for the same reason as in subtitleLabel.
        if (ScreenSizeCheck.isExpanded(composer, 0)) {
            composer.startReplaceGroup(-499596207);
            style = getTypography(composer, changed >> 3 & 0xe).headlineLarge();
        } else {
            composer.startReplaceGroup(-499595120);
            style = getTypography(composer, changed >> 3 & 0xe).headlineMedium();
        }
        composer.endReplaceGroup();
        LayoutItem layoutItem = label("All done!", color, style, padding);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutItem;
    }

    /**
     * Adds the timing duration twice around the hold time; with the 300 ms timing set in the
     * constructor, this is 600 ms plus the hold time.
     */
    public final long totalDuration() {
        FiniteAnimationSpecConfiguration animation = this.iconAnimation;
        return animation.getTiming().getDurationMillis() + animation.getHoldDurationMillis() + animation.getTiming().getDurationMillis();
    }
}
