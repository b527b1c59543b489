/*
 * Supplies an EdgeSdk from ExoPlaybackSessionModule via get or the static edgeSdk, and create
 * pairs a factory with one module.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.edge.EdgeSdk;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_EdgeSdkFactory implements Factory2<EdgeSdk> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_EdgeSdkFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public EdgeSdk get() {
    // Each call goes back to the module, and no instance is kept here.
    return edgeSdk(module);
  }

  public static ExoPlaybackSessionModule_EdgeSdkFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_EdgeSdkFactory(module);
  }

  public static EdgeSdk edgeSdk(ExoPlaybackSessionModule instance) {
    // The SDK is checked with Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.edgeSdk());
  }
}
