/*
 * Factory that, on each get call, pulls a follow API, a LayoutSpec and a recommended-components
 * API from three providers and passes them to the module to build a RemoteFollowRepository. The
 * static create and provideFollowService methods let callers build the factory, or the repository
 * directly from ready values, without the provider step.
 */
package unnamed;

import com.evtetec.api.unison.FollowApi;
import com.evtetec.api.unison.FollowRecommendedComponentsApi;

import dagger.internal.Provider;

public final class FollowServiceFactory implements Factory2 {
	public final Provider apiProvider;
	public final Provider authProvider;
	public final Provider recommendedApiProvider;
	public final FollowModule module;

	/**
	 * Parameter names differ from the field names: auth fills authProvider and apiSelector fills
	 * recommendedApiProvider, matching the argument order of provideFollowService.
	 */
	public FollowServiceFactory(FollowModule module,
	                            Provider api,
	                            Provider auth,
	                            Provider apiSelector) {
		this.module = module;
		this.apiProvider = api;
		this.authProvider = auth;
		this.recommendedApiProvider = apiSelector;
	}

	@Override
	public final RemoteFollowRepository get() {
		// Each call takes fresh values from the providers, so whether instances are shared depends
		// on those providers. Each cast throws ClassCastException if a provider yields another
		// type.
		return provideFollowService(module, (FollowApi) apiProvider.get(), (LayoutSpec) authProvider.get(), (FollowRecommendedComponentsApi) recommendedApiProvider.get());
	}

	public static FollowServiceFactory create(FollowModule module,
	                                          Provider api,
	                                          Provider auth,
	                                          Provider apiSelector) {
		return new FollowServiceFactory(module, api, auth, apiSelector);
	}

	public static RemoteFollowRepository provideFollowService(FollowModule module,
	                                                          FollowApi api,
	                                                          LayoutSpec auth,
	                                                          FollowRecommendedComponentsApi apiSelector) {
		return Preconditions3.checkNotNull(module.provideFollowRepository(api, auth, apiSelector));
	}
}
