/*
 * Builds DrmSessionConfigParams by handing a DrmSessionConfigParamsProvider to
 * ExoPlaybackSessionModule. It is the only factory in this package that takes a dependency beyond
 * the module. On get, the provider is fetched from the injected javax.inject Provider first and
 * then passed to the module method.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.drm.DrmSessionConfigParams;
import com.evtetec.dmp.media3.DrmSessionConfigParamsProvider;

import javax.inject.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_DrmSessionConfigParamsFactory implements Factory2<DrmSessionConfigParams> {
  private final ExoPlaybackSessionModule module;

  /**
   * Held as a Provider so the DrmSessionConfigParamsProvider is resolved at each get, not at
   * construction.
   */
  private final Provider<DrmSessionConfigParamsProvider> providerProvider;

  public ExoPlaybackSessionModule_DrmSessionConfigParamsFactory(ExoPlaybackSessionModule module,
      Provider<DrmSessionConfigParamsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DrmSessionConfigParams get() {
    return drmSessionConfigParams(module, providerProvider.get());
  }

  public static ExoPlaybackSessionModule_DrmSessionConfigParamsFactory create(
      ExoPlaybackSessionModule module,
      Provider<DrmSessionConfigParamsProvider> providerProvider) {
    return new ExoPlaybackSessionModule_DrmSessionConfigParamsFactory(module, providerProvider);
  }

  public static DrmSessionConfigParams drmSessionConfigParams(ExoPlaybackSessionModule instance,
      DrmSessionConfigParamsProvider provider) {
    // The params the module builds from provider pass Preconditions3.checkNotNullFromProvides
    // before they are returned.
    return Preconditions3.checkNotNullFromProvides(instance.drmSessionConfigParams(provider));
  }
}
