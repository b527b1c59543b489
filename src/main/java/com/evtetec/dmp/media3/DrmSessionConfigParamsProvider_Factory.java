/*
 * Builds a new DrmSessionConfigParamsProvider on each get() call from a single
 * MediaParametersProvider, which is read from its provider at call time. create wraps the
 * constructor, and newInstance lets a caller pass the MediaParametersProvider directly.
 */
package com.evtetec.dmp.media3;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DrmSessionConfigParamsProvider_Factory implements Factory2 {
  private final Provider<MediaParametersProvider> mediaParametersProvider;

  public DrmSessionConfigParamsProvider_Factory(
      Provider<MediaParametersProvider> mediaParametersProvider) {
    this.mediaParametersProvider = mediaParametersProvider;
  }

  @Override
  public DrmSessionConfigParamsProvider get() {
    // The constructor stores the provider without a check, so a null provider field shows up here
    // as a NullPointerException.
    return newInstance(mediaParametersProvider.get());
  }

  public static DrmSessionConfigParamsProvider_Factory create(
      Provider<MediaParametersProvider> mediaParametersProvider) {
    return new DrmSessionConfigParamsProvider_Factory(mediaParametersProvider);
  }

  public static DrmSessionConfigParamsProvider newInstance(
      MediaParametersProvider mediaParametersProvider) {
    return new DrmSessionConfigParamsProvider(mediaParametersProvider);
  }
}
