/*
 * Supplies the Android Context that ExoPlaybackSessionModule provides, reached through get or the
 * static context method.
 */
package com.evtetec.dmp.media3.dagger;

import android.content.Context;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_ContextFactory implements Factory2<Context> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ContextFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The factory only forwards, so which Context comes back is decided wholly by the module.
    return context(module);
  }

  public static ExoPlaybackSessionModule_ContextFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ContextFactory(module);
  }

  public static Context context(ExoPlaybackSessionModule instance) {
    // The Context is checked through Preconditions3.checkNotNullFromProvides before it is
    // returned.
    return Preconditions3.checkNotNullFromProvides(instance.context());
  }
}
