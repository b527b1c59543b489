/*
 * Supplies ComposeFeatureFlags as a Factory2 by asking the wrapped CastModule each time get is
 * called; the static contentOf does the same lookup for any module passed in.
 */
package unnamed;

public final class EngineProvider implements Factory2 {
    public final CastModule source;

    public EngineProvider(CastModule source) {
        this.source = source;
    }

    public static EngineProvider of(CastModule source) {
        return new EngineProvider(source);
    }

    public static ComposeFeatureFlags contentOf(CastModule module) {
        return module.composeFeatureFlags();
    }

    @Override public ComposeFeatureFlags get() {
        return contentOf(source);
    }
}
