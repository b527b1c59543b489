/*
 * Builds the age-gating screen's view configuration inside a Compose composition, from an
 * age-gating state and a theme that supplies colors and typography for each width class. invoke
 * reads the current window width class and remembers the matching typography. It also remembers a
 * ConfigurationInputImpl that pairs that typography with the state. It then hands that input to
 * seven part builders, whose results fill AgeGatingViewConfiguration in the order root, image,
 * icon, text, subtext, action and support text. Each builder opens its own replace group and
 * closes it before returning. Subclasses supply the image part; the other parts branch on the
 * state's variant to pick icons, strings and spacing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import unnamed.AgeGatingViewState.AgeGatingVariant;

public abstract class AgeGatingViewConfigurationProvider implements ViewConfigurationProvider {

    /**
     * Source of the primary and secondary colors used by the labels and the icon, and of the
     * typography for each window width class; it is set once in the constructor.
     */
    public final ExperimentConfig theme;

    /**
     * Read-only view handed to each part builder, so that builders see the state and the
     * width-matched typography together.
     */
    public interface ConfigurationInput {
        AgeGatingViewState getState();
        Typography getSettings();
    }

    /**
     * Immutable pair created by invoke and remembered across recompositions until the state or the
     * typography changes.
     */
    public static final class ConfigurationInputImpl implements ConfigurationInput {
        public final AgeGatingViewState state;
        public final Typography settings;

        public ConfigurationInputImpl(AgeGatingViewState state, Typography settings) {
            // getClass() here and in the other methods serves only as a null check: calling it on
            // null throws NullPointerException before any field is set or any group is opened.
            state.getClass();
            settings.getClass();
            this.state = state;
            this.settings = settings;
        }

        @Override
        public AgeGatingViewState getState() {
            return this.state;
        }

        @Override
        public Typography getSettings() {
            return this.settings;
        }
    }

    /**
     * Shared flags that invoke shifts left by three and ORs with the caller's bits masked by 112
     * before passing them to every part builder.
     */
    public static final int configBits = ExperimentConfig.STABILITY;

    public AgeGatingViewConfigurationProvider(ExperimentConfig experimentConfig) {
        experimentConfig.getClass();
        this.theme = experimentConfig;
    }

    /**
     * Must be called from composition, because it consumes a composition local and uses remembered
     * slots.
     */
    @Override
    public AgeGatingViewConfiguration invoke(AgeGatingViewState state, Composer composer, int i) {
        state.getClass();
        // Every path below reaches the matching endReplaceGroup, including the traced path, so the
        // group stays balanced.
        composer.startReplaceGroup(-2080866686);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2080866686, i, -1, "com.evtetec.abcnews.agegating.AbcNewsAgeGatingViewConfigurationProvider.invoke (AbcNewsAgeGatingViewConfigurationProvider.kt:50)");
        }
        // The width class is read from the theme's window size composition local, so a change in
        // that value recomposes this call.
        int widthSizeClass = ComposeJava.widthClassValue(composer.consume(CuentoApplicationTheme.INSTANCE.getLocalWindowSizeClass()));
        boolean changed = composer.changed(widthSizeClass);
        // Remembered slots are matched by position, so the typography slot must be read before the
        // input slot on every composition.
        Object rememberedValue = composer.rememberedValue();
        // Typography is recomputed only when the width class differs from the last composition, or
        // on the first composition while the slot is still empty.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = this.theme.typographyFor(widthSizeClass);
            composer.updateRememberedValue(rememberedValue);
        }
        Typography typography = (Typography) rememberedValue;
        // The typography comparison always runs because the two sides are joined with a
        // non-short-circuit |. The state comparison through composer.changed runs only when the
        // bits in i & 14 do not already settle it, and the state also counts as changed when i & 6
        // equals 4.
        boolean changed2 = (((i & 14 ^ 6) > 4 && composer.changed(state)) || (i & 6) == 4) | composer.changed(typography);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // A new input object is built only on a change, so downstream builders get the same
            // instance while the state and the typography stay equal.
            rememberedValue2 = new ConfigurationInputImpl(state, typography);
            composer.updateRememberedValue(rememberedValue2);
        }
        ConfigurationInputImpl configurationInputImpl = (ConfigurationInputImpl) rememberedValue2;
        // Each builder receives the same flags: the caller's bits kept by i & 112, plus configBits
        // moved three places left.
        int i2 = configBits;
        // Java evaluates the arguments left to right, which fixes the order of the builders'
        // groups in the composition; reordering the calls changes that group structure.
        AgeGatingViewConfiguration config = new AgeGatingViewConfiguration(
                rootConfiguration(configurationInputImpl, composer, (i & 112) | (i2 << 3)),
                imageConfiguration(configurationInputImpl, composer, (i & 112) | (i2 << 3)),
                iconConfiguration(configurationInputImpl, composer, (i & 112) | (i2 << 3)),
                textConfiguration(configurationInputImpl, composer, (i & 112) | (i2 << 3)),
                subtextConfiguration(configurationInputImpl, composer, (i & 112) | (i2 << 3)),
                actionConfiguration(configurationInputImpl, composer, (i & 112) | (i2 << 3)),
                supportTextConfiguration(configurationInputImpl, composer, (i & 112) | (i2 << 3)));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return config;
    }

    /**
     * Returns the default button icon whatever the state; the input is only checked for null.
     */
    public ButtonIcon actionConfiguration(ConfigurationInput input, Composer composer, int i) {
        input.getClass();
        composer.startReplaceGroup(-913120541);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-913120541, i, -1, "com.evtetec.abcnews.agegating.AbcNewsAgeGatingViewConfigurationProvider.actionConfiguration (AbcNewsAgeGatingViewConfigurationProvider.kt:147)");
        }
        ButtonIcon buttonIcon = DefaultStyles.INSTANCE.defaultButtonIcon();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return buttonIcon;
    }

    public IconConfiguration iconConfiguration(ConfigurationInput input, Composer composer, int i) {
        input.getClass();
        composer.startReplaceGroup(-1091517113);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1091517113, i, -1, "com.evtetec.abcnews.agegating.AbcNewsAgeGatingViewConfigurationProvider.iconConfiguration (AbcNewsAgeGatingViewConfigurationProvider.kt:88)");
        }
        // An Error variant shows the outlined warning icon and every other variant shows the
        // filled lock. Both are tinted with the theme's primary color, inside a box whose padding
        // sets only its third value, to 56.
        IconConfiguration iconConfiguration = new IconConfiguration(
                new Box(new BoxConfig(null, new Padding(0.0f, 0.0f, 56.0f, 0.0f, 11, null), null, null, false, 0L, 61, null), null, null, null, null, 30, null),
                new IconConfig(
                        null,
                        input.getState().getVariant() instanceof AgeGatingVariant.Error ? WarningKt.getWarning(Icons.Outlined.INSTANCE) : LockKt.getLock(Icons.Filled.INSTANCE),
                        new ShimmerValue.ColorValue(this.theme.getColors().getPrimaryColor(), null)),
                new AccessibilityConfiguration()
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return iconConfiguration;
    }

    /**
     * Subclasses supply the image part; invoke calls it second, with the same input and flags as
     * the other parts.
     */
    public abstract IconConfiguration imageConfiguration(ConfigurationInput configurationInput, Composer composer, int i);

    public Box rootConfiguration(ConfigurationInput input, Composer composer, int i) {
        input.getClass();
        composer.startReplaceGroup(1088099946);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1088099946, i, -1, "com.evtetec.abcnews.agegating.AbcNewsAgeGatingViewConfigurationProvider.rootConfiguration (AbcNewsAgeGatingViewConfigurationProvider.kt:67)");
        }
        // Independent of the input: the root fills the available size, uses a uniform padding of
        // 48, centers its content and draws the age-gating drawable as its background, with an
        // empty extra list.
        Box box = new Box(
                new BoxConfig(SizeSpec.FillSize.INSTANCE, null, new Padding(48.0f), PopupPosition.CENTER, false, 0L, 50, null),
                new ViewStyleConfiguration(
                        new Background.DrawableBackground(DrawableResourceIds2.bg_age_gating),
                        CollectionsKt.emptyList()), null, null, null, 28, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return box;
    }

    /**
     * Builds the smaller line under the main text, styled with the secondary color, the
     * captionSmall style and center alignment.
     */
    public ErrorLabel subtextConfiguration(ConfigurationInput input, Composer composer, int i) {
        input.getClass();
        composer.startReplaceGroup(-680456518);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-680456518, i, -1, "com.evtetec.abcnews.agegating.AbcNewsAgeGatingViewConfigurationProvider.subtextConfiguration (AbcNewsAgeGatingViewConfigurationProvider.kt:124)");
        }
        Box sublabelConfiguration;
        // Spacing is added for Blocked and for an Error whose reason is known. Any other variant,
        // including an Error with an unknown reason, gets the default config. A non-Error variant
        // passes null to orFalse.
        if (input.getState().getVariant() instanceof AgeGatingVariant.Blocked
                || BooleanUtils.orFalse(input.getState().getVariant() instanceof AgeGatingVariant.Error
                        ? Boolean.valueOf(ErrorReasonUtils.hasKnownReason((AgeGatingVariant.Error) input.getState().getVariant()))
                        : null)) {
            sublabelConfiguration = new Box(
                    new BoxConfig(null, new Padding(0.0f, 0.0f, 8.0f, 0.0f, 11, null), null, null, false, 0L, 61, null),
                    null, null, null, null, 30, null);
        } else {
            sublabelConfiguration = DefaultConfigHolder.INSTANCE.getDefaultConfig();
        }
        String stringResource;
        // Each text branch opens a differently keyed group, so the composer can tell the branches
        // apart when the variant changes between compositions.
        if (input.getState().getVariant() instanceof AgeGatingVariant.Blocked) {
            composer.startReplaceGroup(766041561);
            // Overrides for each variant are looked up by the variant's runtime class; a missing
            // entry or a null subtext falls back to the bundled blocked subtext. Example: for
            // Blocked with no entry in getMessages(), the code opens the outer group and the
            // fallback group and reads the resource; the two endReplaceGroup calls then close
            // both.
            AgeGatingConfiguration.AgeGatingMessage ageGatingMessage = input.getState().getConfiguration().getMessages().get(ClassRefs.of(input.getState().getVariant().getClass()));
            String stringResource2 = ageGatingMessage == null ? null : ageGatingMessage.getSubtext();
            if (stringResource2 == null) {
                composer.startReplaceGroup(-1083665779);
                stringResource = StringResources_androidKt.stringResource(StringResourceIds15.age_gating_blocked_subtext, composer, 0);
            } else {
                composer.startReplaceGroup(-1083667639);
                stringResource = stringResource2;
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        } else if (input.getState().getVariant() instanceof AgeGatingVariant.Error) {
            // Every Error uses the known-error subtext string, even when its reason is unknown and
            // the box above is the default config.
            composer.startReplaceGroup(-1083663087);
            stringResource = StringResources_androidKt.stringResource(StringResourceIds15.age_gating_known_error_subtext, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(766264666);
            composer.endReplaceGroup();
            // Variants other than Blocked and Error get an empty subtext, still inside a group
            // that is opened and closed.
            stringResource = "";
        }
        ErrorLabel errorLabel = new ErrorLabel(sublabelConfiguration,
                new TextContent(stringResource),
                new LabelStyleConfiguration(new ShimmerValue.ColorValue(this.theme.getColors().getSecondaryColor(), null),
                        new LabelTextStyle.StyleRef(input.getSettings().captionSmall()),
                        CollectionsKt.listOf(ComposeJava.centerAlignment())),
                null, 8, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return errorLabel;
    }

    /**
     * Builds the error-code line by formatting the age_gating_error_code string with either fixed
     * text or a numeric code, styled with the secondary color, labelLarge and center alignment.
     */
    public ErrorLabel supportTextConfiguration(ConfigurationInput input, Composer composer, int i) {
        input.getClass();
        composer.startReplaceGroup(-1133064855);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1133064855, i, -1, "com.evtetec.abcnews.agegating.AbcNewsAgeGatingViewConfigurationProvider.supportTextConfiguration (AbcNewsAgeGatingViewConfigurationProvider.kt:175)");
        }
        AgeGatingVariant variant = input.getState().getVariant();
        // Unknown is tested with instanceof here, while textConfiguration compares against the
        // Unknown singleton when it picks its spacing.
        boolean unknown = variant instanceof AgeGatingVariant.Unknown;
        AgeGatingVariant.Error error = variant instanceof AgeGatingVariant.Error ? (AgeGatingVariant.Error) variant : null;
        Box box;
        // Shown for an unknown age or for an error that carries a status code
        if (unknown || (error != null ? error.getStatus().getCode() : null) != null) {
            // An all-default Box, as opposed to the default config chosen in the other branch.
            box = new Box(null, null, null, null, null, 31, null);
        } else {
            box = DefaultConfigHolder.INSTANCE.getDefaultConfig();
        }
        int errorCodeResId = StringResourceIds15.age_gating_error_code;
        Object errorCode;
        if (unknown) {
            errorCode = "Unknown age";
        } else {
            Integer code = error != null ? error.getStatus().getCode() : null;
            // Without a code the argument becomes Integer.MIN_VALUE, and that case also takes the
            // default config above; Blocked and every other non-Error variant end here too.
            // Example: an Error with status code 403 formats the string with 403 and uses the
            // all-default box.
            errorCode = code != null ? code.intValue() : Integer.MIN_VALUE;
        }
        // The format arguments are passed as an array, so the string resource receives either the
        // String or the boxed int as its single argument.
        ErrorLabel errorLabel = new ErrorLabel(box,
                new TextContent(StringResources_androidKt.stringResource(errorCodeResId, new Object[]{errorCode}, composer, 0)),
                new LabelStyleConfiguration(new ShimmerValue.ColorValue(this.theme.getColors().getSecondaryColor(), null),
                        new LabelTextStyle.StyleRef(input.getSettings().labelLarge()),
                        CollectionsKt.listOf(ComposeJava.centerAlignment())),
                null, 8, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return errorLabel;
    }

    /**
     * Builds the main message line, styled with the primary color, captionLarge and center
     * alignment.
     */
    public ErrorLabel textConfiguration(ConfigurationInput input, Composer composer, int i) {
        input.getClass();
        composer.startReplaceGroup(-1067884918);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1067884918, i, -1, "com.evtetec.abcnews.agegating.AbcNewsAgeGatingViewConfigurationProvider.textConfiguration (AbcNewsAgeGatingViewConfigurationProvider.kt:102)");
        }
        Box labelConfiguration;
        // Spacing is added for Blocked, for Error and for the Unknown singleton; any other variant
        // gets the default config.
        if ((input.getState().getVariant() instanceof AgeGatingVariant.Blocked) || ObjectEquality.areEqual(input.getState().getVariant(), AgeGatingVariant.Unknown.INSTANCE) || (input.getState().getVariant() instanceof AgeGatingVariant.Error)) {
            labelConfiguration = new Box(
                    new BoxConfig(null, new Padding(0.0f, 0.0f, 8.0f, 0.0f, 11, null), null, null, false, 0L, 61, null),
                    null, null, null, null, 30, null);
        } else {
            labelConfiguration = DefaultConfigHolder.INSTANCE.getDefaultConfig();
        }
        String stringResource;
        if (input.getState().getVariant() instanceof AgeGatingVariant.Blocked) {
            composer.startReplaceGroup(-536352241);
            // Same lookup as in subtextConfiguration, but it reads the text field; a missing entry
            // or a null text falls back to the bundled blocked text.
            AgeGatingConfiguration.AgeGatingMessage ageGatingMessage = input.getState().getConfiguration().getMessages().get(ClassRefs.of(input.getState().getVariant().getClass()));
            String stringResource2 = ageGatingMessage == null ? null : ageGatingMessage.getText();
            if (stringResource2 == null) {
                composer.startReplaceGroup(259794746);
                stringResource = StringResources_androidKt.stringResource(StringResourceIds15.age_gating_blocked_text, composer, 0);
            } else {
                composer.startReplaceGroup(259792979);
                stringResource = stringResource2;
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        } else if (input.getState().getVariant() instanceof AgeGatingVariant.Error) {
            composer.startReplaceGroup(259797406);
            // hasKnownReason picks between the known-error and unknown-error texts; the cast
            // follows the instanceof test just above.
            stringResource = StringResources_androidKt.stringResource(ErrorReasonUtils.hasKnownReason((AgeGatingVariant.Error) input.getState().getVariant()) ? StringResourceIds15.age_gating_known_error_text : StringResourceIds15.age_gating_unknown_error_text, composer, 0);
            composer.endReplaceGroup();
        } else if (input.getState().getVariant() instanceof AgeGatingVariant.Unknown) {
            composer.startReplaceGroup(259802167);
            // Unknown shares the unknown-error text with an Error whose reason is not known.
            stringResource = StringResources_androidKt.stringResource(StringResourceIds15.age_gating_unknown_error_text, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-535995030);
            composer.endReplaceGroup();
            // Any other variant gets an empty main text.
            stringResource = "";
        }
        ErrorLabel errorLabel = new ErrorLabel(labelConfiguration,
                new TextContent(stringResource),
                new LabelStyleConfiguration(new ShimmerValue.ColorValue(this.theme.getColors().getPrimaryColor(), null),
                        new LabelTextStyle.StyleRef(input.getSettings().captionLarge()),
                        CollectionsKt.listOf(ComposeJava.centerAlignment())),
                null, 8, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return errorLabel;
    }
}
