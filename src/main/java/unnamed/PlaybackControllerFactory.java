/*
 * Supplies a PlaybackController2 from a held HomeFeedLayoutDependenciesModule. get delegates to
 * the static providePlaybackController, which asks the module for a controller, passes it through
 * Preconditions3.checkNotNull and casts what comes back. create is a static shortcut for the
 * constructor. Each get call asks the module again, so caching, if any, depends on the module.
 */
package unnamed;

public final class PlaybackControllerFactory implements Factory2 {
    public final HomeFeedLayoutDependenciesModule provider;

    public PlaybackControllerFactory(HomeFeedLayoutDependenciesModule provider) {
        this.provider = provider;
    }

    public static PlaybackControllerFactory create(HomeFeedLayoutDependenciesModule provider) {
        return new PlaybackControllerFactory(provider);
    }

    public static PlaybackController2 providePlaybackController(HomeFeedLayoutDependenciesModule provider) {
        return (PlaybackController2) Preconditions3.checkNotNull(provider.providePlaybackController());
    }

    @Override
    public PlaybackController2 get() {
        return providePlaybackController(provider);
    }
}
