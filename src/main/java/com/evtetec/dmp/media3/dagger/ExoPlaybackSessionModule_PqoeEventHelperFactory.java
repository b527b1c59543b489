/*
 * Provides the PqoeEventHelper of an ExoPlaybackSessionModule. get forwards to the static
 * pqoeEventHelper, which asks the module and passes the helper through Preconditions3 before
 * returning it.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * A {@link Factory2} for providing {@link PqoeEventHelper}.
 */
public final class ExoPlaybackSessionModule_PqoeEventHelperFactory implements Factory2 {
  /**
   * The only state; each get consults it again, so helper reuse is the module's choice.
   */
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PqoeEventHelperFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public PqoeEventHelper get() {
    return pqoeEventHelper(module);
  }

  public static ExoPlaybackSessionModule_PqoeEventHelperFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PqoeEventHelperFactory(module);
  }

  public static PqoeEventHelper pqoeEventHelper(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.pqoeEventHelper());
  }
}
