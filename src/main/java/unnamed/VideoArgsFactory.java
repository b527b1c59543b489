/*
 * Dagger-style factory for ScreenArguments: get pulls an ActivityHolder from the provider on each
 * call and passes it, together with the module, to provideVideoArgs.
 */
package unnamed;

import dagger.internal.Provider;

public final class VideoArgsFactory implements Factory2 {
    public final BrowseLandingFeedFactory module;
    public final Provider activityProvider;

    public VideoArgsFactory(BrowseLandingFeedFactory module, Provider provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public ScreenArguments get() {
        return provideVideoArgs(this.module, (ActivityHolder) this.activityProvider.get());
    }

    public static VideoArgsFactory create(BrowseLandingFeedFactory module, Provider activity) {
        return new VideoArgsFactory(module, activity);
    }

    /**
     * The module extracts the arguments from the activity holder, and the value goes through
     * checkNotNullFromProvides before the cast.
     */
    public static ScreenArguments provideVideoArgs(BrowseLandingFeedFactory module, ActivityHolder activity) {
        return (ScreenArguments) Preconditions3.checkNotNullFromProvides(module.extractArguments(activity));
    }
}
