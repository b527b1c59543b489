/*
 * Supplies the MutableSharedFlow an ExoPlaybackSessionModule offers as its sgai event flow. get
 * forwards to the static sgaiEventFlow, which calls the module and checks the flow with
 * Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * provides the Server Guided Event Flow
 */
public final class ExoPlaybackSessionModule_SgaiEventFlowFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_SgaiEventFlowFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow get() {
    return sgaiEventFlow(module);
  }

  public static ExoPlaybackSessionModule_SgaiEventFlowFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_SgaiEventFlowFactory(module);
  }

  public static MutableSharedFlow sgaiEventFlow(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.sgaiEventFlow());
  }
}
