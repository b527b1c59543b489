/*
 * Supplies a Kotlin Function0 that yields an OkHttpClient, taken from the module's
 * drmOkHttpClientInvoker, so the consumer decides when the client is actually fetched.
 */
package com.evtetec.dmp.media3.dagger;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory implements Factory2<Function0<OkHttpClient>> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public Function0<OkHttpClient> get() {
    // Returns the function unevaluated, so no OkHttpClient is obtained until its invoke is called.
    return drmOkHttpClientInvoker(module);
  }

  public static ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_DrmOkHttpClientInvokerFactory(module);
  }

  public static Function0<OkHttpClient> drmOkHttpClientInvoker(ExoPlaybackSessionModule instance) {
    // The function object, not the client, passes Preconditions3.checkNotNullFromProvides.
    return Preconditions3.checkNotNullFromProvides(instance.drmOkHttpClientInvoker());
  }
}
