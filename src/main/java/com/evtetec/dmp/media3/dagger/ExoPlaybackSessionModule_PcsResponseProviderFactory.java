/*
 * Exposes the PcsResponseProvider of an ExoPlaybackSessionModule as a Factory2. The object holds
 * only the module; get forwards to the static pcsResponseProvider, which asks the module and
 * checks the value with Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.pbo.PcsResponseProvider;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * A {@link Factory2} for providing {@link PcsResponseProvider}.
 */
public final class ExoPlaybackSessionModule_PcsResponseProviderFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PcsResponseProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public PcsResponseProvider get() {
    return pcsResponseProvider(module);
  }

  public static ExoPlaybackSessionModule_PcsResponseProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PcsResponseProviderFactory(module);
  }

  /**
   * Callers that already hold a module can use this directly and skip building a factory object.
   */
  public static PcsResponseProvider pcsResponseProvider(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.pcsResponseProvider());
  }
}
