/*
 * Dagger-style factory that builds a MediaRepository2 by taking an AudioApi, a SessionToken and a
 * VideoErrorSource from their providers and handing them to the module's provideMediaRepository.
 * The instance get() path and the static provideService path share the same creation and null
 * check.
 */
package unnamed;

import com.evtetec.api.unison.AudioApi;

import dagger.internal.Provider;

public final class AudioServiceFactory implements Factory2<MediaRepository2> {
    public final Provider<AudioApi> apiProvider;
    public final Provider<SessionToken> sessionTokenProvider;
    public final Provider<VideoErrorSource> videoErrorSourceProvider;
    public final DaggerModule module;

    public AudioServiceFactory(DaggerModule module, Provider<AudioApi> apiProvider, Provider<SessionToken> sessionTokenProvider, Provider<VideoErrorSource> videoErrorSourceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.videoErrorSourceProvider = videoErrorSourceProvider;
    }

    public static AudioServiceFactory create(DaggerModule module, Provider<AudioApi> apiProvider, Provider<SessionToken> sessionTokenProvider, Provider<VideoErrorSource> videoErrorSourceProvider) {
        return new AudioServiceFactory(module, apiProvider, sessionTokenProvider, videoErrorSourceProvider);
    }

    public static MediaRepository2 provideService(DaggerModule module, AudioApi audioApi, SessionToken sessionToken, VideoErrorSource videoErrorSource) {
        // The module's result goes through checkNotNullFromProvides, the provides-method null
        // guard, before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideMediaRepository(audioApi, sessionToken, videoErrorSource));
    }

    @Override
    public MediaRepository2 get() {
        // Each call takes fresh values from all three providers and calls the module again; this
        // factory keeps no result of its own.
        return AudioServiceFactory.provideService(this.module, (AudioApi)this.apiProvider.get(), (SessionToken)this.sessionTokenProvider.get(), (VideoErrorSource)this.videoErrorSourceProvider.get());
    }
}
