/*
 * Factory whose get asks the wrapped ScreenModule2 for a new AnalyticsEvent.Builder on each call
 * and passes it through Preconditions3.checkNotNull; the static resolve does the same without an
 * instance.
 */
package unnamed;

public final class SourceProvider implements Factory2 {
    public final ScreenModule2 source;

    public SourceProvider(ScreenModule2 module) {
        this.source = module;
    }

    public static SourceProvider wrap(ScreenModule2 module) {
        return new SourceProvider(module);
    }

    public static AnalyticsEvent.Builder resolve(ScreenModule2 module) {
        return Preconditions3.checkNotNull(module.createBuilder());
    }

    @Override
    public AnalyticsEvent.Builder get() {
        return resolve(this.source);
    }
}
