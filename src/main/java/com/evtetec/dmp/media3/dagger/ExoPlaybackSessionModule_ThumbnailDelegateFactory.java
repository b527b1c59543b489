/*
 * Builds a ThumbnailDelegate for dependency injection by handing eight dependencies to
 * ExoPlaybackSessionModule.thumbnailDelegate. The constructor, or the static create, stores the
 * module together with one Provider per dependency, and nothing is resolved at that point. Each
 * get call asks every provider for its value and passes the values, with the module, to the static
 * thumbnailDelegate. That method calls the module and routes its result through
 * Preconditions3.checkNotNull. Nothing is cached, so each get repeats the whole chain.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.thumbnails.ThumbnailService;
import com.evtetec.dmp.media3.MediaItemPayloadProvider;
import com.evtetec.dmp.media3.MediaParametersProvider;
import com.evtetec.dmp.media3.ThumbnailDelegate;
import com.evtetec.dmp.trickplay.bif.BifBitmapManager;
import com.jalnovo.sdk.media.MediaApi;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_ThumbnailDelegateFactory implements Factory2 {
  /**
   * The module whose thumbnailDelegate method does the actual construction. It is held as an
   * instance, not a provider, so the same module object serves every get call.
   */
  private final ExoPlaybackSessionModule module;

  private final Provider<MutableSharedFlow> playbackSessionEventsFlowProvider;

  private final Provider<CoroutineScope> sessionScopeProvider;

  /**
   * Supplies a Kotlin Function0 that is passed on uncalled, rather than a directory value this
   * factory resolves itself.
   */
  private final Provider<Function0> cacheDirProvider;

  private final Provider<MediaApi> mediaApiProvider;

  private final Provider<MediaParametersProvider> mediaParametersProvider;

  private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

  private final Provider<BifBitmapManager> bifBitmapManagerProvider;

  private final Provider<ThumbnailService> thumbnailServiceProvider;

  /**
   * Only stores its arguments, so no dependency is resolved before the first get.
   */
  public ExoPlaybackSessionModule_ThumbnailDelegateFactory(ExoPlaybackSessionModule module,
      Provider<MutableSharedFlow> playbackSessionEventsFlowProvider,
      Provider<CoroutineScope> sessionScopeProvider, Provider<Function0> cacheDirProvider,
      Provider<MediaApi> mediaApiProvider, Provider<MediaParametersProvider> mediaParametersProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<BifBitmapManager> bifBitmapManagerProvider,
      Provider<ThumbnailService> thumbnailServiceProvider) {
    this.module = module;
    this.playbackSessionEventsFlowProvider = playbackSessionEventsFlowProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.mediaParametersProvider = mediaParametersProvider;
    this.mediaItemPayloadProvider = mediaItemPayloadProvider;
    this.bifBitmapManagerProvider = bifBitmapManagerProvider;
    this.thumbnailServiceProvider = thumbnailServiceProvider;
  }

  @Override
  public ThumbnailDelegate get() {
    // Resolves the providers left to right, in the order thumbnailDelegate expects. If one of them
    // throws, the later providers aren't asked and no delegate is built.
    return thumbnailDelegate(module, playbackSessionEventsFlowProvider.get(), sessionScopeProvider.get(), cacheDirProvider.get(), mediaApiProvider.get(), mediaParametersProvider.get(), mediaItemPayloadProvider.get(), bifBitmapManagerProvider.get(), thumbnailServiceProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same arguments in the same order.
   */
  public static ExoPlaybackSessionModule_ThumbnailDelegateFactory create(
      ExoPlaybackSessionModule module,
      Provider<MutableSharedFlow> playbackSessionEventsFlowProvider,
      Provider<CoroutineScope> sessionScopeProvider, Provider<Function0> cacheDirProvider,
      Provider<MediaApi> mediaApiProvider, Provider<MediaParametersProvider> mediaParametersProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<BifBitmapManager> bifBitmapManagerProvider,
      Provider<ThumbnailService> thumbnailServiceProvider) {
    return new ExoPlaybackSessionModule_ThumbnailDelegateFactory(module, playbackSessionEventsFlowProvider, sessionScopeProvider, cacheDirProvider, mediaApiProvider, mediaParametersProvider, mediaItemPayloadProvider, bifBitmapManagerProvider, thumbnailServiceProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a delegate without providers. The
   * get method also comes here once it has resolved them.
   */
  public static ThumbnailDelegate thumbnailDelegate(ExoPlaybackSessionModule instance,
      MutableSharedFlow playbackSessionEventsFlow,
      CoroutineScope sessionScope, Function0 cacheDir, MediaApi mediaApi,
      MediaParametersProvider mediaParametersProvider,
      MediaItemPayloadProvider mediaItemPayloadProvider,
      BifBitmapManager bifBitmapManager, ThumbnailService thumbnailService) {
    // The module's result passes through Preconditions3.checkNotNull before it is returned.
    return Preconditions3.checkNotNull(instance.thumbnailDelegate(playbackSessionEventsFlow, sessionScope, cacheDir, mediaApi, mediaParametersProvider, mediaItemPayloadProvider, bifBitmapManager, thumbnailService));
  }
}
