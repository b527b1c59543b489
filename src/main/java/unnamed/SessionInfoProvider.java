/*
 * Builds a SessionInfo from two static registries on Defaults2 and a ConfigInfo made by the config
 * provider.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionInfoProvider implements KeySetProvider {
	
	public final Provider2 primaryProvider;
	
	public final Provider2 secondaryProvider;
	
	public final Provider2 configProvider;
	
	public SessionInfoProvider(Provider2 primaryProvider, Provider2 secondaryProvider, Provider2 configProvider) {
		this.primaryProvider = primaryProvider;
		this.secondaryProvider = secondaryProvider;
		this.configProvider = configProvider;
	}
	
	@Override
	public final SessionInfo buildInfo() {
		CallbackRegistry alternateRegistry = Defaults2.alternateRegistry;
		// Dagger's check throws if either registry is null, before any config is built.
		Preconditions.checkNotNullFromProvides(alternateRegistry);
		CallbackRegistry defaultRegistry = Defaults2.defaultRegistry;
		Preconditions.checkNotNullFromProvides(defaultRegistry);
		// configProvider must be a ConfigInfoProvider or this cast throws ClassCastException, and
		// each call builds a new ConfigInfo.
		ConfigInfo configInfo = ((ConfigInfoProvider) configProvider).buildConfigInfo();
		return new SessionInfo(alternateRegistry, defaultRegistry, configInfo);
	}
}
