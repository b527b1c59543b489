/*
 * Creates ThumbnailInfoProvider objects backed by a BifBitmapManager, which is fetched from an
 * injected Provider on every get(). create() and the public constructor are equivalent, and each
 * wraps the given Provider in a new factory.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.trickplay.bif.BifBitmapManager;

import javax.inject.Provider;

import unnamed.Factory2;

public final class ThumbnailInfoProvider_Factory implements Factory2<ThumbnailInfoProvider> {
  private final Provider<BifBitmapManager> bifBitmapManagerProvider;

  public ThumbnailInfoProvider_Factory(Provider<BifBitmapManager> bifBitmapManagerProvider) {
    this.bifBitmapManagerProvider = bifBitmapManagerProvider;
  }

  @Override
  public ThumbnailInfoProvider get() {
    return newInstance(bifBitmapManagerProvider.get());
  }

  public static ThumbnailInfoProvider_Factory create(
      Provider<BifBitmapManager> bifBitmapManagerProvider) {
    return new ThumbnailInfoProvider_Factory(bifBitmapManagerProvider);
  }

  /**
   * Used by get(), and available to callers that already hold a BifBitmapManager.
   */
  public static ThumbnailInfoProvider newInstance(BifBitmapManager bifBitmapManager) {
    return new ThumbnailInfoProvider(bifBitmapManager);
  }
}
