/*
 * Supplies a kotlinx MutableSharedFlow from ExoPlaybackSessionModule, so consumers that receive it
 * from the graph can emit into or collect from the flow the module returns.
 */
package com.evtetec.dmp.media3.dagger;

import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory implements Factory2<MutableSharedFlow> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow get() {
    // Whether two get calls yield one shared flow depends on the module, since this factory keeps
    // nothing.
    return convivaPlaybackEventFlow(module);
  }

  public static ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ConvivaPlaybackEventFlowFactory(module);
  }

  public static MutableSharedFlow convivaPlaybackEventFlow(
      ExoPlaybackSessionModule instance) {
    // The flow is checked with Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.convivaPlaybackEventFlow());
  }
}
