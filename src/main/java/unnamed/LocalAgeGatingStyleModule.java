/*
 * Supplies the age-gating view configuration as a LogoConfigurationProvider built from the
 * experiment config.
 */
package unnamed;

public final class LocalAgeGatingStyleModule {
	public final ViewConfigurationProvider provideAgeGatingViewConfigurationProvider(ExperimentConfig experimentConfig) {
		return new LogoConfigurationProvider(experimentConfig);
	}
}
