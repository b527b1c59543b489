/*
 * Supplies a MediaApi from ExoPlaybackSessionModule through get or the static mediaApi, both
 * ending in one module call.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.media.MediaApi;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_MediaApiFactory implements Factory2<MediaApi> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_MediaApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MediaApi get() {
    // No result is stored between calls.
    return mediaApi(module);
  }

  public static ExoPlaybackSessionModule_MediaApiFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_MediaApiFactory(module);
  }

  public static MediaApi mediaApi(ExoPlaybackSessionModule instance) {
    // The API is returned only after Preconditions3.checkNotNullFromProvides.
    return Preconditions3.checkNotNullFromProvides(instance.mediaApi());
  }
}
