/*
 * Supplies the AppLogger from ExoPlaybackSessionModule, with get forwarding to the static
 * appLogger.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.AppLogger;

import unnamed.Factory2;

public final class ExoPlaybackSessionModule_AppLoggerFactory implements Factory2<AppLogger> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_AppLoggerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public AppLogger get() {
    return appLogger(module);
  }

  public static ExoPlaybackSessionModule_AppLoggerFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_AppLoggerFactory(module);
  }

  public static AppLogger appLogger(ExoPlaybackSessionModule instance) {
    // Unlike most factories in this package, this one returns the module's value as is, with no
    // Preconditions3 check.
    return instance.appLogger();
  }
}
