/*
 * Supplies an ErrorApi from ExoPlaybackSessionModule. A factory from create holds one module, and
 * its get forwards to the static errorApi.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.error.ErrorApi;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_ErrorApiFactory implements Factory2<ErrorApi> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ErrorApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ErrorApi get() {
    // Nothing is cached, so repeated gets repeat the module call.
    return errorApi(module);
  }

  public static ExoPlaybackSessionModule_ErrorApiFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ErrorApiFactory(module);
  }

  public static ErrorApi errorApi(ExoPlaybackSessionModule instance) {
    // The API is passed through Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.errorApi());
  }
}
