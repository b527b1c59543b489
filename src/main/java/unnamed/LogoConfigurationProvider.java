/*
 * Supplies the icon configuration for a composable. It is a fixed 149 by 149 dp box showing the
 * unified logo drawable, tinted with the logo color from the experiment config.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class LogoConfigurationProvider extends AgeGatingViewConfigurationProvider {
	/**
	 * Holds the config so that the logo color can be read each time the configuration is built.
	 */
	public final ExperimentConfig config;

	public LogoConfigurationProvider(ExperimentConfig config) {
		super(config);
		this.config = config;
	}

	@Override
	public IconConfiguration imageConfiguration(ConfigurationInput input, Composer composer, int changed) {
		// The replace group is opened here and closed just before the return, and the two calls
		// must stay paired. Trace start and end wrap the build only while Compose tracing is
		// active.
		composer.startReplaceGroup(-1930158433);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-1930158433, changed, -1, "com.evtetec.abcnews.agegating.style.LocalAgeGatingStyleModule.provideAgeGatingViewConfigurationProvider.<no name provided>.logoConfiguration (LocalAgeGatingStyleModule.kt:28)");
		}
		IconConfiguration result = new IconConfiguration(new Box(new BoxConfig(new SizeSpec.FixedSize(SizeFactory.dp(149.0f), SizeFactory.dp(149.0f)), null, null, null, false, 0L, 62, null), null, null, null, null, 30, null), new IconConfig(Integer.valueOf(DrawableResourceIds6.icon_abc_logo_unified), null, new ShimmerValue.ColorValue(this.config.getColors().getLogoColor(), null)), new AccessibilityConfiguration());
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		composer.endReplaceGroup();
		return result;
	}
}
