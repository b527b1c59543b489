/*
 * Builds a theme configuration for the component feed and the composables that apply it in layers.
 * createThemeConfiguration picks the feed styles once, based on the dark flag, and captures them
 * in a composable lambda. Each time that lambda runs, provideCustomTheme works out which
 * parameters changed and applies the feed theme. Inside the feed theme, themedContent resolves the
 * dark setting from an override or from the system and applies the player skin theme. Inside the
 * player skin theme, invokeContent finally runs the caller's content. Each layer either runs its
 * body or skips its group, depending on the change flags.
 */
package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CustomThemeProvider {

    public static final Unit themedContent(PlayerSkinThemeConfiguration tuConfig, Boolean isDarkTheme, Function2 content, Composer composer, int i) {
        // The first argument is false only when the low two bits of i equal 2. In that case the
        // composer may skip the group instead of running the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(946228964, i, -1, "com.evtetec.abcnews.application.componentfeed.injection.theme.AbcNewsLocalBlogComponentFeedThemeModule.provideCustomThemeConfiguration.<anonymous>.<anonymous> (AbcNewsLocalBlogComponentFeedThemeModule.kt:59)");
            }
            // Without an explicit override the system setting decides
            boolean darkTheme;
            if (isDarkTheme == null) {
                // The two branches use different replace-group keys. Switching between an explicit
                // override and the system setting therefore replaces the group instead of reusing
                // its state.
                composer.startReplaceGroup(-1207027335);
                darkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                composer.endReplaceGroup();
            } else {
                // This branch opens and closes an empty group so that the group structure matches
                // the other branch.
                composer.startReplaceGroup(-1207027893);
                composer.endReplaceGroup();
                darkTheme = isDarkTheme;
            }
            // Wraps the content in a remembered composable under key 49963618, the same key
            // invokeContent traces under, and passes the resolved dark flag to the player skin
            // theme.
            ThemeKeys.providePlayerSkinTheme(tuConfig, darkTheme, ComposableLambdaKt.rememberComposableLambda(49963618, true, (Function2) (innerComposer, changed) -> invokeContent(content, (Composer) innerComposer, (Integer) changed), composer, 54), composer, PlayerSkinThemeConfiguration.STABLE | 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit invokeContent(Function2 content, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(49963618, i, -1, "com.evtetec.abcnews.application.componentfeed.injection.theme.AbcNewsLocalBlogComponentFeedThemeModule.provideCustomThemeConfiguration.<anonymous>.<anonymous>.<anonymous> (AbcNewsLocalBlogComponentFeedThemeModule.kt:63)");
            }
            // Passes 0 as the changed flags, so content receives no change information from this
            // layer.
            content.invoke(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final CustomThemeConfiguration createThemeConfiguration(boolean isDarkTheme, final PlayerSkinThemeConfiguration tuConfig) {
        FeedThemeStyles themeConfig;
        // In the dark case, the shapes, colors and typography are all derived from the base
        // shapes. The colors and shapes are combined into the style placed in the fourth slot. The
        // light case takes the typography and the light scheme from the presets for those same
        // slots.
        if (isDarkTheme) {
            ThemePresets presets = ThemePresets.instance;
            ThemeStyles2 shapes = new ThemeStyles2(presets.getBaseShapes());
            SurfaceColorSet colors = new SurfaceColorSet(presets.getBaseShapes());
            TypographyStyles typography = new TypographyStyles(presets.getBaseShapes());
            StyledTextStyle alternateStyles = new StyledTextStyle(colors, shapes);
            themeConfig = new FeedThemeStyles(presets.getLightTheme(), presets.getDarkTheme(), typography, alternateStyles, presets.getDarkScheme());
        } else {
            ThemePresets presets = ThemePresets.instance;
            themeConfig = new FeedThemeStyles(presets.getLightTheme(), presets.getDarkTheme(), presets.getTypography(), presets.getLightScheme(), presets.getDarkScheme());
        }
        final FeedThemeStyles customTuConfig = themeConfig;
        // The configuration holds a composable that takes a nullable dark override and the
        // content. Every call goes through provideCustomTheme with the styles chosen here, which
        // are fixed at creation.
        return new CustomThemeConfiguration(ComposableLambdaKt.composableLambdaInstance(872441761, true, (Function4) (darkTheme, content, composer, changed) -> provideCustomTheme(customTuConfig, tuConfig, (Boolean) darkTheme, (Function2) content, (Composer) composer, (Integer) changed)));
    }

    public static Unit provideCustomTheme(FeedThemeStyles customThemeConfiguration, final PlayerSkinThemeConfiguration tuConfig, final Boolean isDarkTheme, final Function2 content, Composer composer, int i) {
        // Fold the changed state of the dark-theme override and the content into the flags
        int i2;
        // When bits 1 and 2 of i are clear, the caller gave no change state for isDarkTheme, so
        // the composer is asked: 4 means changed and 2 means unchanged. For example, i = 0 with an
        // unchanged override gives 2.
        if ((i & 6) == 0) {
            i2 = (composer.changed(isDarkTheme) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        int $dirty = i2;
        // The content parameter uses bits 4 and 5 the same way: 32 means changed and 16 means
        // unchanged.
        if ((i & 48) == 0) {
            $dirty = i2 | (composer.changedInstance(content) ? 32 : 16);
        }
        // The mask 147 keeps bits 0, 1, 4 and 7. The value 146 equals 2 | 16 | 128, the case in
        // which both parameters were reported unchanged. Only in that case may the composer skip
        // the group.
        if (!composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(872441761, $dirty, -1, "com.evtetec.abcnews.application.componentfeed.injection.theme.AbcNewsLocalBlogComponentFeedThemeModule.provideCustomThemeConfiguration.<anonymous> (AbcNewsLocalBlogComponentFeedThemeModule.kt:55)");
            }
            // Shifting $dirty left by 3 and masking with 112 moves the isDarkTheme change bits
            // from bits 1 to 3 into bits 4 to 6, which is the slot for provideFeedTheme's second
            // parameter.
            FeedThemeProvider.provideFeedTheme(customThemeConfiguration, isDarkTheme, ComposableLambdaKt.rememberComposableLambda(946228964, true, (Function2) (innerComposer, changed) -> CustomThemeProvider.themedContent(tuConfig, isDarkTheme, content, (Composer) innerComposer, (Integer) changed), composer, 54), composer, FeedThemeStyles.STABLE | 384 | (($dirty << 3) & 112), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
