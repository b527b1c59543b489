/*
 * Dependency-injection factory that asks PlaybackModule for its playback controller on every get,
 * checks it with Preconditions3.requireProvided and casts it to PlaybackController2.
 */
package unnamed;

public final class PlaybackControllerFactory
implements Factory2<PlaybackController2> {
    public final PlaybackModule module;

    public PlaybackControllerFactory(PlaybackModule playbackModule) {
        this.module = playbackModule;
    }

    public static PlaybackControllerFactory create(PlaybackModule playbackModule) {
        return new PlaybackControllerFactory(playbackModule);
    }

    public static PlaybackController2 provideController(PlaybackModule playbackModule) {
        return (PlaybackController2)Preconditions3.requireProvided(playbackModule.providePlaybackController());
    }

    @Override
    public PlaybackController2 get() {
        return PlaybackControllerFactory.provideController(this.module);
    }
}
