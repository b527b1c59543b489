/*
 * Dagger-style factory for Presenter: each get reads the AppComponent from its provider, hands it
 * to the module's extractResult, and returns that result after Preconditions3.checkProvided and a
 * cast.
 */
package unnamed;

import dagger.internal.Provider;

public final class VideoInfoFactory implements Factory2 {
    public final Provider<AppComponent> provider;
    public final ResultExtractor2 module;

    public VideoInfoFactory(ResultExtractor2 module, Provider<AppComponent> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Presenter get() {
        return provideVideoInfo(this.module, this.provider.get());
    }

    public static VideoInfoFactory create(ResultExtractor2 module, Provider<AppComponent> provider) {
        return new VideoInfoFactory(module, provider);
    }

    public static Presenter provideVideoInfo(ResultExtractor2 module, AppComponent appComponent) {
        // A result that is not a Presenter throws ClassCastException at the cast.
        return (Presenter) Preconditions3.checkProvided(module.extractResult(appComponent));
    }
}
