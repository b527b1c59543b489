/*
 * Builds the layout description for a screen that offers notification alerts, with a set-alerts
 * button and a skip button. provideConfiguration is the entry point. It remembers a
 * POST_NOTIFICATIONS permission launcher and the tap action that uses it, and it remembers
 * typography keyed on the window width class. It then picks a phone-landscape, tablet-landscape or
 * portrait container. Each container assembles StackContent trees from shared builders for the
 * title, subtitle, hero image and buttons, and passes the Composer and packed change bits down.
 * Every builder runs inside composition because it reads composition locals and string resources,
 * so its start/end group calls and remembered slots must stay in the same order on every
 * recomposition.
 */
package unnamed;

import android.os.Build;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Has no mutable state of its own; everything it builds comes from the tokens config, the Composer
 * and the two callbacks handed to provideConfiguration.
 */
public final class DefaultAlertsConfigurationProvider implements AllDoneConfiguration {

    /**
     * The tokens are read later and on demand: typographyFor is called when the width class
     * changes, and themeSource is called on every colorScheme call.
     */
    public DefaultAlertsConfigurationProvider(ExperimentConfig tokens) {
        this.tokens = tokens;
    }

    /**
     * Must be called from composition, because it calls remember-style slots, composition locals
     * and replace groups. The returned StackContent is rebuilt on each call, while the launcher,
     * the tap action and the typography come from remembered slots.
     */
    public StackContent provideConfiguration(Function0<Unit> onSetAlerts, Function0<Unit> onSkip, Composer $composer, int $changed) {
        // Each builder in this class opens a trace section only while tracing is active and closes
        // it with traceEventEnd just before returning, so the start and end calls stay paired on
        // every path.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(601335775, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.provideConfiguration (DefaultAlertsConfigurationProvider.kt:61)");
        }

        // Notification permission launcher
        ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();
        // Because & binds tighter than ^, this is ($changed & 0xe) ^ 6. For example, bits 0 give
        // 6, bits 2 give 4, bits 4 give 2 and bits 6 give 0. Only the first case exceeds 4 and
        // forces an explicit $composer.changed check on the next line.
        int setAlertsBits = $changed & 0xe ^ 6;
        // Tracing the cases: bits 0 (6 > 4) ask the composer whether onSetAlerts changed; bits 4
        // satisfy ($changed & 6) == 4 directly. Bits 2 and 6 yield false, so the remembered
        // callback is reused.
        boolean callbackChanged = setAlertsBits > 4 && $composer.changed(onSetAlerts) || ($changed & 6) == 4;
        // Remembered slots are read positionally, so this read, the launcher's internal slots and
        // the two later reads must keep this exact order across recompositions.
        Object resultCallback = $composer.rememberedValue();
        // The result callback is rebuilt on first composition (empty slot) or when onSetAlerts is
        // reported changed, so the launcher never calls a stale onSetAlerts.
        if (callbackChanged || resultCallback == Composer.Companion.getEmpty()) {
            // Permission result: continue with onSetAlerts whether granted or not
            resultCallback = (Function1<Boolean, Unit>) granted -> onPermissionResult(onSetAlerts, granted);
            $composer.updateRememberedValue(resultCallback);
        }
        // The launcher is registered against the RequestPermission contract and hands its Boolean
        // result to the remembered callback above.
        ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                permission,
                (Function1) resultCallback,
                $composer,
                0
        );

        // Set alerts action
        boolean invalid$iv = $composer.changedInstance(launcher)
                | (setAlertsBits > 4 && $composer.changed(onSetAlerts) || ($changed & 6) == 4);
        // The tap action is rebuilt when the launcher instance differs or when onSetAlerts
        // changes, using the same bit test as above. Otherwise the stored Function0 is reused, so
        // downstream button configs receive an identical lambda.
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            // Wraps requestNotificationPermission so that a tap either launches the system request
            // or, on older platforms, calls onSetAlerts at once.
            it$iv = (Function0<Unit>) () -> requestNotificationPermission(launcher, onSetAlerts);
            $composer.updateRememberedValue(it$iv);
        }
        Function0 setAlertsAction = (Function0) it$iv;

        // Obtain typography based on window size
        int windowSize = ComposeJava.widthClassValue($composer.consume(CuentoApplicationTheme.INSTANCE.getLocalWindowSizeClass()));
        // Typography is recomputed only when the integer width class changes. For example, a move
        // from value 0 to value 2 calls tokens.typographyFor(2) once and stores the result.
        boolean invalid$iv_ = $composer.changed(windowSize);
        Object it$iv_ = $composer.rememberedValue();
        if (invalid$iv_ || it$iv_ == Composer.Companion.getEmpty()) {
            it$iv_ = tokens.typographyFor(windowSize);
            $composer.updateRememberedValue(it$iv_);
        }
        Typography typography = (Typography) it$iv_;

        // This outer replace group wraps the whole layout choice. Each inner branch opens its own
        // keyed group so that switching layouts replaces only the group for that branch.
        $composer.startReplaceGroup(-1936880978);
        boolean isLandscape;
        // The landscape check runs only for compact width; any other width skips it and treats the
        // device as not phone-landscape.
        if (ScreenSizeCheck.isCompact($composer, 0)) {
            $composer.startReplaceGroup(-1936880276);
            isLandscape = DeviceKt.isLandscapeDevice($composer, 0);
            $composer.endReplaceGroup();
        } else {
            // An empty group is still opened and closed so that this branch has its own key,
            // distinct from the compact branch, in the slot table.
            $composer.startReplaceGroup(86254825);
            $composer.endReplaceGroup();
            isLandscape = false;
        }
        // Compose change bits of the arguments plus the stability bits of the config class
        StackContent result;
        if (isLandscape) {
            $composer.startReplaceGroup(-1936879673);
            // Shifting by 3 moves onSkip's bits from 0x70 to 0x380, the slot of the callee's third
            // argument, which is onSkip. The second-argument slot is left at zero because a
            // remembered lambda is passed instead of onSetAlerts. Example: 0x20 << 3 = 0x100,
            // which survives & 0x380.
            int shifted = $changed << 3;
            result = phoneLandscapeContainer(
                    typography,
                    setAlertsAction,
                    onSkip,
                    $composer,
                    shifted & 0x380 | ExperimentConfig.STABILITY << 9 | shifted & 0x1c00
            );
            $composer.endReplaceGroup();
        } else {
            boolean isTabletLandscape = false;
            // Tablet landscape is considered only when isExpanded reports true. For the other
            // widths isTabletLandscape stays false.
            if (ScreenSizeCheck.isExpanded($composer, 0)) {
                $composer.startReplaceGroup(-1936876564);
                isTabletLandscape = DeviceKt.isLandscapeDevice($composer, 0);
            } else {
                // This empty group keeps the non-expanded path distinct from the expanded one, and
                // the single endReplaceGroup below closes whichever group was opened.
                $composer.startReplaceGroup(86369897);
            }
            $composer.endReplaceGroup();
            if (isTabletLandscape) {
                $composer.startReplaceGroup(-1936875960);
                int shifted = $changed << 3;
                result = tabletLandscapeContainer(
                        typography,
                        setAlertsAction,
                        onSkip,
                        $composer,
                        shifted & 0x380 | ExperimentConfig.STABILITY << 9 | shifted & 0x1c00
                );
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1936872959);
                int shifted = $changed << 3;
                // Portrait is the fallback for every case not claimed by the two landscape checks,
                // including all medium widths.
                result = portraitContainer(
                        typography,
                        setAlertsAction,
                        onSkip,
                        $composer,
                        shifted & 0x380 | ExperimentConfig.STABILITY << 9 | shifted & 0x1c00
                );
                $composer.endReplaceGroup();
            }
        }
        // Closes the outer group opened before the compact check, so every path leaves the
        // composer at the same group depth.
        $composer.endReplaceGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    // -------------------------
    // Landscape layouts
    // -------------------------

    public final StackContent phoneLandscapeContainer(Typography typography,
                                                      Function0 onSetAlerts,
                                                      Function0 onSkip,
                                                      Composer $composer,
                                                      int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1201443745, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.phoneLandscapeContainer (DefaultAlertsConfigurationProvider.kt:88)");
        }
        // Lays the logo column and the content column side by side (HORIZONTAL). The BoxConfig
        // mask 60 (binary 111100) marks arguments three to six as defaulted, so only the fill size
        // and the padding take effect. Padding mask 2 drops the second argument, leaving 32 in the
        // first position.
        StackContent value = new StackContent(
                new Box(
                        new BoxConfig(
                                SizeSpec.FillSize.INSTANCE,
                                new Padding(32.0F, 0.0F, 2, null),
                                null,
                                null,
                                false, 0L, 60, null
                        ),
                        null,
                        null,
                        null,
                        null,
                        30, null
                ),
                null,
                Orientation3.HORIZONTAL,
                null,
                0.0F,
                null,
                CollectionsKt.listOf(
                        new LayoutItem[]{
                                landscapeLogoColumn($composer, $changed >> 9 & 0xe | ExperimentConfig.STABILITY),
                                landscapeContentColumn(
                                        typography,
                                        onSetAlerts,
                                        onSkip,
                                        $composer,
                                        ExperimentConfig.STABILITY << 9 | $changed & 0x3fe | $changed & 0x1c00
                                )
                        }
                ),
                58,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    public final StackContent tabletLandscapeContainer(Typography typography,
                                                       Function0 onSetAlerts,
                                                       Function0 onSkip,
                                                       Composer $composer,
                                                       int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1890418827, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.tabletLandscapeContainer (DefaultAlertsConfigurationProvider.kt:107)");
        }
        // Splits $changed into the typography slot (0xe) and the bits from 0x1c00, shifted down to
        // 0x70, so they can be reused in the child calls below.
        int typographyBits = $changed & 0xe;
        int stability = ExperimentConfig.STABILITY;
        int selfBits = $changed >> 6 & 0x70;
        // Stacks the title section, a non-compact hero and the button column vertically, and
        // centres them. StackContent mask 50 (binary 110010) keeps the CENTER alignment, whereas
        // mask 58 in the phone variant also drops the alignment argument.
        StackContent value = new StackContent(
                new Box(
                        new BoxConfig(
                                SizeSpec.FillSize.INSTANCE,
                                null,
                                null,
                                null,
                                false, 0L, 62, null
                        ),
                        null,
                        null,
                        null,
                        null,
                        30, null
                ),
                null,
                Orientation3.VERTICAL,
                PopupPosition.CENTER,
                0.0F,
                null,
                CollectionsKt.listOf(
                        new LayoutItem[]{
                                titleSection(
                                        typography,
                                        $composer,
                                        stability << 3 | typographyBits | selfBits
                                ),
                                notificationsHero(
                                        false,
                                        $composer,
                                        stability << 3 | selfBits,
                                        1
                                ),
                                bodyButtonsVerticalContainer(
                                        typography,
                                        onSetAlerts,
                                        onSkip,
                                        PopupPosition.CENTER,
                                        $composer,
                                        typographyBits | 0xc00 | $changed & 0x70 | $changed & 0x380 | stability << 12 | $changed << 3 & 0xe000,
                                        0
                                )
                        }
                ),
                50,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    public final LayoutItem landscapeContentColumn(Typography typography,
                                                   Function0 onSetAlerts,
                                                   Function0 onSkip,
                                                   Composer $composer,
                                                   int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(479084788, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.landscapeContentColumn (DefaultAlertsConfigurationProvider.kt:162)");
        }
        // The full-size box has BoxConfig mask 62 (binary 111110), which defaults every argument
        // except the size, so this column gets no padding of its own.
        Box box = new Box(
                new BoxConfig(
                        SizeSpec.FillSize.INSTANCE,
                        null,
                        null,
                        null,
                        false, 0L, 62, null
                ),
                null,
                null,
                null,
                null,
                30, null
        );
        Orientation3 orientation = Orientation3.VERTICAL;
        PopupPosition alignment = PopupPosition.BOTTOM_CENTER;
        float spacing = 0.0F;
        // The same slot split as the tablet container: typography bits stay at 0xe, and the bits
        // from 0x1c00 move to 0x70 for the title and subtitle calls.
        int typographyBits = $changed & 0xe;
        int stability = ExperimentConfig.STABILITY;
        int selfBits = $changed >> 6 & 0x70;
        List<LayoutItem> children = CollectionsKt.listOf(
                new LayoutItem[]{
                        title(
                                typography,
                                $composer,
                                stability << 3 | typographyBits | selfBits
                        ),
                        subtitle(
                                typography,
                                $composer,
                                typographyBits | stability << 3 | selfBits
                        ),
                        landscapeButtonsColumn(
                                typography,
                                onSetAlerts,
                                onSkip,
                                $composer,
                                $changed & 0x3fe | stability << 9 | $changed & 0x1c00
                        )
                }
        );
        StackContent stackContent = new StackContent(
                box,
                null,
                orientation,
                alignment,
                spacing,
                null,
                children,
                50,
                null
        );
        // Wraps the stack as a weighted item so it shares the row with landscapeLogoColumn instead
        // of taking a fixed width.
        LayoutItem value = Layouts.stackItem(
                stackContent,
                null,
                new ScaleMode2.Weighted(true),
                1,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    /**
     * The hero is passed isCompact true with default mask 0, so it gets the width-based aspect
     * sizing rather than the constrained width.
     */
    public final LayoutItem landscapeLogoColumn(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(43601329, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.landscapeLogoColumn (DefaultAlertsConfigurationProvider.kt:203)");
        }
        Box box = new Box(
                new BoxConfig(
                        SizeSpec.FillSize.INSTANCE,
                        new Padding(32.0F, 0.0F, 2, null),
                        null,
                        null,
                        false, 0L, 60, null
                ),
                null,
                null,
                null,
                null,
                30, null
        );
        // A single-child vertical stack that centres the hero inside a padded, full-size box
        // configured like the phone container's outer box.
        StackContent stackContent = new StackContent(
                box,
                null,
                Orientation3.VERTICAL,
                PopupPosition.CENTER,
                0.0F,
                null,
                CollectionsKt.listOf(
                        notificationsHero(
                                true,
                                $composer,
                                $changed << 3 & 0x70 | (ExperimentConfig.STABILITY << 3 | 6),
                                0
                        )
                ),
                50,
                null
        );
        LayoutItem value = Layouts.stackItem(
                stackContent,
                null,
                new ScaleMode2.Weighted(true),
                1,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    // -------------------------
    // Portrait layouts
    // -------------------------

    public final StackContent portraitContainer(Typography typography,
                                                Function0 onSetAlerts,
                                                Function0 onSkip,
                                                Composer $composer,
                                                int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1217582387, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.portraitContainer (DefaultAlertsConfigurationProvider.kt:143)");
        }
        // Uses OVERLAY so the text-and-hero body and the button column share the same area. The
        // body is pinned to TOP_CENTER, and the buttons get BOTTOM_CENTER through default bit 8.
        int stability = ExperimentConfig.STABILITY;
        StackContent value = new StackContent(
                new Box(
                        new BoxConfig(
                                SizeSpec.FillSize.INSTANCE,
                                null,
                                null,
                                null,
                                false, 0L, 62, null
                        ),
                        null,
                        null,
                        null,
                        null,
                        30, null
                ),
                null,
                Orientation3.OVERLAY,
                null,
                0.0F,
                null,
                CollectionsKt.listOf(
                        new LayoutItem[]{
                                bodyVerticalContainer(
                                        typography,
                                        $composer,
                                        $changed & 0xe | stability << 3 | $changed >> 6 & 0x70
                                ),
                                bodyButtonsVerticalContainer(
                                        typography,
                                        onSetAlerts,
                                        onSkip,
                                        null,
                                        $composer,
                                        stability << 12 | $changed & 0x3fe | $changed << 3 & 0xe000,
                                        8
                                )
                        }
                ),
                58,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    /**
     * Stacks the title, subtitle and hero; the hero is compact-sized only when the width class
     * reports compact.
     */
    public final LayoutItem bodyVerticalContainer(Typography typography, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-20073675, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.bodyVerticalContainer (DefaultAlertsConfigurationProvider.kt:218)");
        }
        // BoxConfig mask 61 (binary 111101) defaults the size and arguments three to six, so only
        // the padding is applied. Padding mask 8 drops the fourth value, leaving 16, 16 and 108 in
        // the first three positions.
        Box box = new Box(
                new BoxConfig(
                        null,
                        new Padding(16.0F, 16.0F, 108.0F, 0.0F, 8, null),
                        null,
                        null,
                        false,
                        0L,
                        61,
                        null
                ),
                null,
                null,
                null,
                null,
                30,
                null
        );
        int typographyBits = $changed & 0xe;
        int stability = ExperimentConfig.STABILITY;
        int selfBits = $changed & 0x70;
        StackContent stackContent = new StackContent(
                box,
                null,
                Orientation3.VERTICAL,
                null,
                0.0F,
                null,
                CollectionsKt.listOf(
                        new LayoutItem[]{
                                title(
                                        typography,
                                        $composer,
                                        stability << 3 | typographyBits | selfBits
                                ),
                                subtitle(
                                        typography,
                                        $composer,
                                        typographyBits | stability << 3 | selfBits
                                ),
                                notificationsHero(
                                        ScreenSizeCheck.isCompact($composer, 0),
                                        $composer,
                                        selfBits | stability << 3,
                                        0
                                )
                        }
                ),
                58,
                null
        );
        // The body item is pinned to TOP_CENTER, which separates it from the bottom-aligned
        // buttons inside the portrait overlay.
        LayoutItem value = Layouts.stackItem(
                stackContent,
                PopupPosition.TOP_CENTER,
                null,
                2,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    public final LayoutItem bodyButtonsVerticalContainer(Typography typography,
                                                         Function0 onSetAlerts,
                                                         Function0 onSkip,
                                                         PopupPosition alignment,
                                                         Composer $composer,
                                                         int $changed,
                                                         int $default) {
        // Default bit 8 corresponds to the fourth argument. Portrait passes 8 and null, so
        // alignment becomes BOTTOM_CENTER, while tablet landscape passes 0 and keeps its explicit
        // CENTER.
        PopupPosition alignment2 = ($default & 0x8) != 0 ? PopupPosition.BOTTOM_CENTER : alignment;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-334352701, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.bodyButtonsVerticalContainer (DefaultAlertsConfigurationProvider.kt:240)");
        }
        int stability = ExperimentConfig.STABILITY;
        // The box size comes from tabletButtonsContainerContentSize, so the buttons are
        // width-capped only on expanded screens.
        Box box = new Box(
                new BoxConfig(
                        tabletButtonsContainerContentSize(
                                $composer,
                                $changed >> 12 & 0xe | stability
                        ),
                        new Padding(16.0F, 16.0F, 0.0F, 20.0F, 4, null),
                        null,
                        null,
                        false,
                        0L,
                        60,
                        null
                ),
                null,
                null,
                null,
                null,
                30,
                null
        );
        // Moves the bits from 0x7000 down to 0x380, the third slot of setAlertsButton and
        // skipButton, after their typography and callback slots.
        int selfBits = $changed >> 6 & 0x380;
        StackContent stackContent = new StackContent(
                box,
                null,
                Orientation3.VERTICAL,
                PopupPosition.CENTER,
                0.0F,
                null,
                CollectionsKt.listOf(
                        new LayoutItem[]{
                                setAlertsButton(
                                        typography,
                                        onSetAlerts,
                                        $composer,
                                        $changed & 0x7e | stability << 6 | selfBits
                                ),
                                skipButton(
                                        typography,
                                        onSkip,
                                        $composer,
                                        $changed >> 3 & 0x70 | $changed & 0xe | stability << 6 | selfBits
                                )
                        }
                ),
                50,
                null
        );
        LayoutItem value = Layouts.stackItem(
                stackContent,
                alignment2,
                null,
                2,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    /**
     * The box has a rounded-background size whose DimensionConstraint mask 7 defaults all three of
     * its arguments. Title and subtitle are stacked and centred, and the result is pinned to
     * TOP_CENTER.
     */
    public final LayoutItem titleSection(Typography typography, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-626098219, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.titleSection (DefaultAlertsConfigurationProvider.kt:126)");
        }
        Box box = new Box(
                new BoxConfig(
                        new SizeSpec.RoundedBackground(new DimensionConstraint(0.0F, 0.0F, null, 7, null)),
                        null,
                        null,
                        null,
                        false,
                        0L,
                        62,
                        null
                ),
                null,
                null,
                null,
                null,
                30,
                null
        );
        Orientation3 orientation = Orientation3.VERTICAL;
        PopupPosition alignment = PopupPosition.CENTER;
        float spacing = 0.0F;
        int typographyBits = $changed & 0xe;
        int stability = ExperimentConfig.STABILITY;
        int selfBits = $changed & 0x70;
        List<LayoutItem> children = CollectionsKt.listOf(
                new LayoutItem[]{
                        title(
                                typography,
                                $composer,
                                stability << 3 | typographyBits | selfBits
                        ),
                        subtitle(
                                typography,
                                $composer,
                                selfBits | (typographyBits | stability << 3)
                        )
                }
        );
        StackContent stackContent = new StackContent(
                box,
                null,
                orientation,
                alignment,
                spacing,
                null,
                children,
                50,
                null
        );
        LayoutItem value = Layouts.stackItem(
                stackContent,
                PopupPosition.TOP_CENTER,
                null,
                2,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    // -------------------------
    // Shared content builders
    // -------------------------

    public final LayoutItem landscapeButtonsColumn(Typography typography,
                                                   Function0 onSetAlerts,
                                                   Function0 onSkip,
                                                   Composer $composer,
                                                   int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-946614276, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.landscapeButtonsColumn (DefaultAlertsConfigurationProvider.kt:185)");
        }
        // BoxConfig mask 61 applies only the padding. Padding mask 8 keeps 8, 8 and 54 in the
        // first three positions and defaults the fourth.
        Box box = new Box(
                new BoxConfig(
                        null,
                        new Padding(8.0F, 8.0F, 54.0F, 0.0F, 8, null),
                        null,
                        null,
                        false, 0L, 61, null
                ),
                null,
                null,
                null,
                null,
                30, null
        );
        Orientation3 orientation = Orientation3.VERTICAL;
        PopupPosition alignment = PopupPosition.CENTER;
        float spacing = 0.0F;
        int stability = ExperimentConfig.STABILITY;
        // The shift by 3 serves two moves. Bits at 0x380 (onSkip) land at 0x70, skipButton's
        // callback slot, and bits at 0x1c00 land at 0x380 for both buttons.
        int shifted = $changed >> 3;
        int selfBits = shifted & 0x380;
        List<LayoutItem> children = CollectionsKt.listOf(
                new LayoutItem[]{
                        setAlertsButton(
                                typography,
                                onSetAlerts,
                                $composer,
                                $changed & 0x7e | stability << 6 | selfBits
                        ),
                        skipButton(
                                typography,
                                onSkip,
                                $composer,
                                shifted & 0x70 | $changed & 0xe | stability << 6 | selfBits
                        )
                }
        );
        StackContent stackContent = new StackContent(
                box,
                null,
                orientation,
                alignment,
                spacing,
                null,
                children,
                50,
                null
        );
        LayoutItem value = Layouts.stackItem(
                stackContent,
                alignment,
                null,
                2,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    /**
     * Reads the title string resource during composition. Expanded width picks headlineLarge and
     * other widths headlineMedium, with a top padding of 8 applied through buildText.
     */
    public final LayoutItem title(Typography typography, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(67171748, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.title (DefaultAlertsConfigurationProvider.kt:302)");
        }
        ErrorLabel label = buildText(
                StringResources_androidKt.stringResource(
                        StringResourceIds3.onboarding_push_alerts_title,
                        $composer,
                        0
                ),
                colorScheme().textPrimary(),
                ScreenSizeCheck.isExpanded($composer, 0)
                        ? typography.headlineLarge()
                        : typography.headlineMedium(),
                8.0F
        );
        LayoutItem value = Layouts.item(label, PopupPosition.CENTER, null, null, 6, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    /**
     * Expanded width picks titleLarge and other widths titleExtraLarge. buildText$default with
     * mask 8 replaces the 0 passed for topPadding with 0, so no extra top gap is added.
     */
    public final LayoutItem subtitle(Typography typography, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1396980032, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.subtitle (DefaultAlertsConfigurationProvider.kt:312)");
        }
        ErrorLabel label = buildText$default(
                this,
                StringResources_androidKt.stringResource(
                        StringResourceIds3.onboarding_push_alerts_message,
                        $composer,
                        0
                ),
                colorScheme().textSecondary(),
                ScreenSizeCheck.isExpanded($composer, 0)
                        ? typography.titleLarge()
                        : typography.titleExtraLarge(),
                0.0F,
                8,
                null
        );
        LayoutItem value = Layouts.item(label, PopupPosition.CENTER, null, null, 6, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    public final LayoutItem notificationsHero(boolean isCompact, Composer $composer, int $changed, int $default) {
        // Default bit 1 forces isCompact to false, as in the tablet-landscape call, which passes
        // false and mask 1. Callers that pass mask 0 keep their own value.
        boolean isCompact2 = ($default & 0x1) != 0 ? false : isCompact;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(476993035, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.notificationsHero (DefaultAlertsConfigurationProvider.kt:266)");
        }
        // Compact heroes are sized by width with a 722:550 ratio. Otherwise both constraints are
        // built with mask 7, so all their arguments take defaults.
        SizeSpec size = isCompact2
                ? new SizeSpec.AspectSpec.Width(
                new AspectRatio.Ratio(722, 550)
        )
                : new SizeSpec.ConstrainedWidth(new DimensionConstraint(0.0F, 0.0F, null, 7, null), new DimensionConstraint(0.0F, 0.0F, null, 7, null));
        // The hero padding depends on orientation and width class, through
        // notificationsHeroPadding and heroTopGap.
        Box box = new Box(
                new BoxConfig(
                        size,
                        notificationsHeroPadding(
                                $composer,
                                $changed >> 3 & 0xe | ExperimentConfig.STABILITY
                        ),
                        null,
                        null,
                        false, 0L, 60, null
                ),
                null,
                null,
                null,
                null,
                30, null
        );
        // Shows the notification_hero drawable through an IconConfig tinted with the unspecified
        // colour, and centres it as a layout item.
        LayoutItem layoutItem = Layouts.item(
                new IconConfiguration(
                        box,
                        new IconConfig(
                                Integer.valueOf(DrawableIds3.notification_hero),
                                null,
                                new ShimmerValue.ColorValue(ComposeJava.unspecifiedColor(), null)
                        ),
                        new AccessibilityConfiguration()
                ),
                PopupPosition.CENTER,
                null,
                null,
                6,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutItem;
    }

    public final LayoutItem setAlertsButton(Typography typography,
                                            Function0 onSetAlerts,
                                            Composer $composer,
                                            int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1097028035, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.setAlertsButton (DefaultAlertsConfigurationProvider.kt:338)");
        }
        // Shifting by 9 moves onSetAlerts's bits from 0x70 to 0xe000, actionButton's
        // fifth-argument slot (onTap), and moves the bits from 0x380 to 0x70000. Example: 0x20 <<
        // 9 = 0x4000, which falls within 0xe000.
        int shifted = $changed << 9;
        LayoutItem value = Layouts.item(
                actionButton(
                        StringResources_androidKt.stringResource(
                                StringResourceIds3.onboarding_push_alerts_set_alerts_button,
                                $composer,
                                0
                        ),
                        colorScheme().buttonColor(),
                        colorScheme().buttonTextColor(),
                        typography.displayMedium(),
                        onSetAlerts,
                        $composer,
                        0xe000 & shifted | ExperimentConfig.STABILITY << 15 | shifted & 0x70000
                ),
                null,
                ScaleMode2.Wrap.INSTANCE,
                null,
                5,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    public final LayoutItem skipButton(Typography typography,
                                       Function0 onSkip,
                                       Composer $composer,
                                       int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1653631099, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.skipButton (DefaultAlertsConfigurationProvider.kt:324)");
        }
        // Same slot moves as setAlertsButton, with 0x30 also set in actionButton's second slot.
        // The background is transparent and the label uses textPrimary, so this button reads as a
        // text action.
        int shifted = $changed << 9;
        LayoutItem value = Layouts.item(
                actionButton(
                        StringResources_androidKt.stringResource(
                                StringResourceIds3.welcome_screen_skip,
                                $composer,
                                0
                        ),
                        ComposeJava.transparentColor(),
                        colorScheme().textPrimary(),
                        typography.displayMedium(),
                        onSkip,
                        $composer,
                        0xe000 & shifted | 0x30 | ExperimentConfig.STABILITY << 15 | shifted & 0x70000
                ),
                null,
                ScaleMode2.Wrap.INSTANCE,
                null,
                5,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    // -------------------------
    // Utility/helpers
    // -------------------------

    public final SizeSpec tabletButtonsContainerContentSize(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1378019111, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.tabletButtonsContainerContentSize (DefaultAlertsConfigurationProvider.kt:259)");
        }
        // Expanded width sets 400 as the second DimensionConstraint value. Other widths pass
        // Float.NaN, the value Compose uses for an unspecified Dp. Mask 5 (binary 101) defaults
        // the first and third arguments, so only that second value is applied.
        SizeSpec.ConstrainedWidth constrained = new SizeSpec.ConstrainedWidth(
                new DimensionConstraint(
                        0.0F,
                        ScreenSizeCheck.isExpanded($composer, 0)
                                ? 400.0F
                                : Float.NaN,
                        null,
                        5,
                        null
                ),
                new DimensionConstraint(0.0F, 0.0F, null, 7, null)
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return constrained;
    }

    public final Padding notificationsHeroPadding(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1458514727, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.notificationsHeroPadding (DefaultAlertsConfigurationProvider.kt:287)");
        }

        Padding value;
        // Each orientation gets its own keyed group, so flipping between landscape and portrait
        // replaces the group instead of mismatching its slots.
        if (DeviceKt.isLandscapeDevice($composer, 0)) {
            $composer.startReplaceGroup(-1571831854);
            $composer.endReplaceGroup();
            // Padding mask 11 (binary 1011) defaults the first, second and fourth values, so only
            // the third value, 0 here, is applied.
            value = new Padding(0.0F, 0.0F, 0.0F, 0.0F, 11, null);
        } else {
            $composer.startReplaceGroup(-1571784920);
            value = new Padding(
                    0.0F,
                    0.0F,
                    heroTopGap($composer, $changed & 0xe | ExperimentConfig.STABILITY),
                    0.0F,
                    11,
                    null
            );
            $composer.endReplaceGroup();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    public final float heroTopGap(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2076088232, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.heroTopGap (DefaultAlertsConfigurationProvider.kt:295)");
        }

        int windowSize = ComposeJava.widthClassValue($composer.consume(CuentoApplicationTheme.INSTANCE.getLocalWindowSizeClass()));
        // Maps the width class integer to a gap. Value 2 gives 120, value 1 gives 40, and any
        // other value, including 0, gives 24. For example, a medium-width portrait screen pads the
        // hero by 40.
        float gap = windowSize == 2 /* Expanded */
                ? 120.0F
                : windowSize == 1 /* Medium */
                        ? 40.0F
                        : 24.0F;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return gap;
    }

    public final ButtonIcon actionButton(String label,
                                         long background,
                                         long textColor,
                                         TextStyle style,
                                         Function0 onTap,
                                         Composer $composer,
                                         int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-362392822, $changed, -1, "com.abc.news.onboarding.screens.alerts.DefaultAlertsConfigurationProvider.actionButton (DefaultAlertsConfigurationProvider.kt:372)");
        }
        ButtonIcon value;
        // An empty label skips all of the button's own construction, including the remembered
        // interaction source, and returns the shared default button icon.
        if (label.length() == 0) {
            $composer.startReplaceGroup(1503436216);
            $composer.endReplaceGroup();
            value = DefaultStyles.INSTANCE.defaultButtonIcon();
        } else {
            $composer.startReplaceGroup(1503544065);
            BoxConfig boxConfig = new BoxConfig(
                    new SizeSpec.RoundedBackground(
                            new DimensionConstraint(
                                    40.0F,
                                    0.0F,
                                    null,
                                    6,
                                    null
                            )
                    ),
                    null,
                    null,
                    null,
                    false,
                    0L,
                    62,
                    null
            );
            ViewStyleConfiguration styleConfig = new ViewStyleConfiguration(
                    new Background.SolidColor(
                            new ShimmerValue.ColorValue(
                                    background,
                                    null
                            )
                    ),
                    CollectionsKt.listOf(
                            new StyleOption.ShapeSpec.Rounded(6.0F, 6.0F, 6.0F, 6.0F)
                    )
            );
            // The interaction source is created once per call site and then reused on
            // recomposition. Because it lives inside this branch's group, switching to an empty
            // label drops it.
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = InteractionSourceKt.MutableInteractionSource();
                $composer.updateRememberedValue(it$iv);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) it$iv;
            ClickableConfig clickable = new ClickableConfig(
                    onTap,
                    interactionSource,
                    null,
                    false,
                    null,
                    null
            );
            // Box mask 24 (binary 11000) defaults only the last two arguments, so the size config,
            // the solid rounded background and the click handler all apply.
            Box background$iv = new Box(
                    boxConfig,
                    styleConfig,
                    clickable,
                    null,
                    null,
                    24,
                    null
            );
            // ErrorLabel mask 9 (binary 1001) defaults the container and the fourth argument,
            // leaving the text and its colour, style and centre alignment.
            ErrorLabel text = new ErrorLabel(
                    null,
                    new TextContent(label),
                    new LabelStyleConfiguration(
                            new ShimmerValue.ColorValue(textColor, null),
                            new LabelTextStyle.StyleRef(style),
                            CollectionsKt.listOf(
                                    ComposeJava.centerAlignment()
                            )
                    ),
                    null,
                    9,
                    null
            );
            // Pairs the clickable background box with the centred label. Mask 12 defaults the
            // third and fourth arguments.
            ButtonIcon buttonIcon = new ButtonIcon(
                    background$iv,
                    text,
                    null,
                    null,
                    12,
                    null
            );
            value = buttonIcon;
            $composer.endReplaceGroup();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return value;
    }

    /**
     * Does not touch the Composer, so it can be called directly. It wraps the text in a box whose
     * only padding value is topPadding, in the third position.
     */
    public final ErrorLabel buildText(String text, long color, TextStyle style, float topPadding) {
        // BoxConfig mask 61 applies only the padding. Padding mask 11 keeps just the third value,
        // topPadding, so 8 from title pads by 8 and 0 from subtitle pads by nothing.
        Box containerConfig = new Box(
                new BoxConfig(
                        null,
                        new Padding(
                                0.0F,
                                0.0F,
                                topPadding,
                                0.0F,
                                11,
                                null
                        ),
                        null,
                        null,
                        false,
                        0L,
                        61,
                        null
                ),
                null,
                null,
                null,
                null,
                30,
                null
        );
        return new ErrorLabel(
                containerConfig,
                new TextContent(text),
                new LabelStyleConfiguration(
                        new ShimmerValue.ColorValue(color, null),
                        new LabelTextStyle.StyleRef(style),
                        CollectionsKt.listOf(
                                ComposeJava.centerAlignment()
                        )
                ),
                null,
                8,
                null
        );
    }

    // Applies the default top padding (0) when bit 8 of the mask is set
    public static ErrorLabel buildText$default(DefaultAlertsConfigurationProvider provider,
                                               String text,
                                               long color,
                                               TextStyle style,
                                               float topPadding,
                                               int mask,
                                               Object marker) {
        // With mask 8 the topPadding argument is ignored and 0 is used. For example, subtitle's
        // call yields buildText(..., 0.0F), and any value passed with bit 8 set is discarded.
        return provider.buildText(text, color, style, (mask & 8) != 0 ? 0.0F : topPadding);
    }

    /**
     * Fetches the theme from tokens on every call rather than caching it, so title, subtitle and
     * both buttons read the theme source separately.
     */
    public final ThemeSource colorScheme() {
        return tokens.themeSource();
    }

    // -------------------------
    // Action handlers
    // -------------------------

    public static final Unit onPermissionResult(
            Function0 onSetAlerts,
            boolean granted) {
        // The granted flag is not read: a granted or a denied result both continue through
        // onSetAlerts, so the flow moves forward either way.
        onSetAlerts.invoke();
        return Unit.INSTANCE;
    }

    public static final Unit requestNotificationPermission(
            ManagedActivityResultLauncher launcher,
            Function0 onSetAlerts) {
        // POST_NOTIFICATIONS needs a runtime request only from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            // The launcher delivers the user's choice to onPermissionResult, which then calls
            // onSetAlerts. Here onSetAlerts is not called directly, so it runs once, after the
            // dialog result.
            launcher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            // Below API 33 no runtime request is made, and the tap proceeds straight to
            // onSetAlerts.
            onSetAlerts.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * A static copy of ExperimentConfig.STABILITY, initialized when the class loads.
     */
    public static final int keyBits = ExperimentConfig.STABILITY;

    /**
     * Supplies both the typography, chosen per width class in provideConfiguration, and the theme
     * read by colorScheme.
     */
    public final ExperimentConfig tokens;
}
