/*
 * Supplies the Kotlin Function0 that ExoPlaybackSessionModule returns from cacheDirProvider, so
 * consumers receive a callable rather than a ready value.
 */
package com.evtetec.dmp.media3.dagger;

import kotlin.jvm.functions.Function0;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_CacheDirProviderFactory implements Factory2<Function0> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_CacheDirProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public Function0 get() {
    // Hands back the function itself, and nothing here invokes it.
    return cacheDirProvider(module);
  }

  public static ExoPlaybackSessionModule_CacheDirProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_CacheDirProviderFactory(module);
  }

  public static Function0 cacheDirProvider(ExoPlaybackSessionModule instance) {
    // The function is checked via Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.cacheDirProvider());
  }
}
