/*
 * Supplies a TimelineInfo for injection by passing a TimelineInfoProvider, taken from its
 * Provider, to ExoPlaybackSessionModule.timeline. The provider is resolved on each get call, not
 * at construction, and the module's result goes through Preconditions3.checkNotNull.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.TimelineInfo;
import com.evtetec.dmp.media3.TimelineInfoProvider;

import javax.inject.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_TimelineFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  /**
   * Holds a Provider of TimelineInfoProvider, not the TimelineInfo itself; the module turns one
   * into the other.
   */
  private final Provider<TimelineInfoProvider> providerProvider;

  public ExoPlaybackSessionModule_TimelineFactory(ExoPlaybackSessionModule module,
      Provider<TimelineInfoProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TimelineInfo get() {
    return timeline(module, providerProvider.get());
  }

  public static ExoPlaybackSessionModule_TimelineFactory create(ExoPlaybackSessionModule module,
      Provider<TimelineInfoProvider> timelineInfoProvider) {
    return new ExoPlaybackSessionModule_TimelineFactory(module, timelineInfoProvider);
  }

  public static TimelineInfo timeline(ExoPlaybackSessionModule instance,
      TimelineInfoProvider timelineInfoProvider) {
    return Preconditions3.checkNotNull(instance.timeline(timelineInfoProvider));
  }
}
