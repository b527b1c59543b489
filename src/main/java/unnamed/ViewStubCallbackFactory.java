/*
 * Dependency factory whose get returns the cast view inflater from its BrowseLandingDependencies
 * as a ViewStubCallback.
 */
package unnamed;

public final class ViewStubCallbackFactory implements Factory2 {
    public final BrowseLandingDependencies module;

    public ViewStubCallbackFactory(BrowseLandingDependencies browseLandingDependencies) {
        this.module = browseLandingDependencies;
    }

    public static ViewStubCallbackFactory create(BrowseLandingDependencies browseLandingDependencies) {
        return new ViewStubCallbackFactory(browseLandingDependencies);
    }

    /**
     * Unlike the module-based factories, this returns the getter's value directly, with no
     * Preconditions3.checkNotNull wrap, so a null passes through.
     */
    public static ViewStubCallback provideViewStubCallback(BrowseLandingDependencies browseLandingDependencies) {
        return browseLandingDependencies.getCastViewInflater();
    }

    @Override // unnamed.Factory2
    public ViewStubCallback get() {
        return provideViewStubCallback(this.module);
    }
}
