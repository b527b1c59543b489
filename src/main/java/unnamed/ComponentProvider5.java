/*
 * Factory that hands out the MediaPlayerRelay from the held AppModule's provideHolder; get
 * delegates to the static provide, which passes the result through Preconditions3.checkNotNull
 * before casting it.
 */
package unnamed;

public final class ComponentProvider5 implements Factory2 {
    public final AppModule component;

    public ComponentProvider5(AppModule appModule) {
        this.component = appModule;
    }

    public static ComponentProvider5 create(AppModule appModule) {
        return new ComponentProvider5(appModule);
    }

    public static MediaPlayerRelay provide(AppModule appModule) {
        return (MediaPlayerRelay) Preconditions3.checkNotNull(appModule.provideHolder());
    }

    @Override
    public MediaPlayerRelay get() {
        return provide(this.component);
    }
}
