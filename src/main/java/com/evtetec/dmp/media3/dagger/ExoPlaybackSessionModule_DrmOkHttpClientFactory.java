/*
 * Supplies an OkHttpClient from the module's drmOkHttpClient method, reached through get or the
 * static method of that name.
 */
package com.evtetec.dmp.media3.dagger;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_DrmOkHttpClientFactory implements Factory2<OkHttpClient> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_DrmOkHttpClientFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each get asks the module again, so any sharing of one client is the module's choice.
    return drmOkHttpClient(module);
  }

  public static ExoPlaybackSessionModule_DrmOkHttpClientFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_DrmOkHttpClientFactory(module);
  }

  public static OkHttpClient drmOkHttpClient(ExoPlaybackSessionModule instance) {
    // The client is checked via Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.drmOkHttpClient());
  }
}
