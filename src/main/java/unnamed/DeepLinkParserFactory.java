/*
 * Dagger-style factory that gets a StateListener from DeepLinkModule.provideDeepLinkParser.
 * checkNotNullFromProvides rejects a null result. Each get calls the module again, and nothing is
 * cached here.
 */
package unnamed;

public final class DeepLinkParserFactory implements Factory2 {
    public final DeepLinkModule provider;

    public DeepLinkParserFactory(DeepLinkModule module) {
        this.provider = module;
    }

    public static DeepLinkParserFactory create(DeepLinkModule module) {
        return new DeepLinkParserFactory(module);
    }

    public static StateListener provideDeepLinkParser(DeepLinkModule module) {
        return (StateListener) Preconditions3.checkNotNullFromProvides(module.provideDeepLinkParser());
    }

    @Override
    public StateListener get() {
        return provideDeepLinkParser(this.provider);
    }
}
