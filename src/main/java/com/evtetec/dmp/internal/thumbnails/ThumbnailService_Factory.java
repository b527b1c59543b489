/*
 * Builds a new ThumbnailService on each get() call by reading an EdgeSdk provider and a
 * cache-directory provider, then passing both values in that order to newInstance; create only
 * wraps the constructor.
 */
package com.evtetec.dmp.internal.thumbnails;

import com.jalnovo.sdk.edge.EdgeSdk;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import unnamed.Factory2;

public final class ThumbnailService_Factory implements Factory2 {
  private final Provider<EdgeSdk> edgeSdkProvider;

  /**
   * Function0 is raw, so no return type is checked here; whatever the provider yields goes through
   * as the cacheDir argument.
   */
  private final Provider<Function0> cacheDirProvider;

  public ThumbnailService_Factory(Provider<EdgeSdk> edgeSdkProvider,
      Provider<Function0> cacheDirProvider) {
    this.edgeSdkProvider = edgeSdkProvider;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public ThumbnailService get() {
    return newInstance(edgeSdkProvider.get(), cacheDirProvider.get());
  }

  public static ThumbnailService_Factory create(Provider<EdgeSdk> edgeSdkProvider,
      Provider<Function0> cacheDirProvider) {
    return new ThumbnailService_Factory(edgeSdkProvider, cacheDirProvider);
  }

  public static ThumbnailService newInstance(EdgeSdk edgeSDK, Function0 cacheDir) {
    return new ThumbnailService(edgeSDK, cacheDir);
  }
}
