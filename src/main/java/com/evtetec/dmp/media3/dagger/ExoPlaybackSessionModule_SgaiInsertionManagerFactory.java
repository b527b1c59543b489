/*
 * Provides the SgaiInsertionManager of an ExoPlaybackSessionModule. The factory holds only the
 * module; get forwards to the static sgaiInsertionManager, which asks the module and passes the
 * manager through Preconditions3 before returning it.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.ads.SgaiInsertionManager;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * A {@link Factory2} for providing {@link SgaiInsertionManager}.
 */
public final class ExoPlaybackSessionModule_SgaiInsertionManagerFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_SgaiInsertionManagerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public SgaiInsertionManager get() {
    return sgaiInsertionManager(module);
  }

  public static ExoPlaybackSessionModule_SgaiInsertionManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_SgaiInsertionManagerFactory(module);
  }

  /**
   * Nothing is cached here; whether repeated calls yield the same manager depends on the module's
   * method.
   */
  public static SgaiInsertionManager sgaiInsertionManager(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.sgaiInsertionManager());
  }
}
