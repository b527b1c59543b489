/*
 * Supplies the ActivitySessionId held by ExoPlaybackSessionModule. create builds a factory bound
 * to one module, and get forwards to the static activitySessionId.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.ActivitySessionId;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_ActivitySessionIdFactory implements Factory2<ActivitySessionId> {
  /**
   * This module is the only state, and every get reads from it.
   */
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ActivitySessionIdFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ActivitySessionId get() {
    return activitySessionId(module);
  }

  public static ExoPlaybackSessionModule_ActivitySessionIdFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ActivitySessionIdFactory(module);
  }

  public static ActivitySessionId activitySessionId(ExoPlaybackSessionModule instance) {
    // The result passes through Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.activitySessionId());
  }
}
