/*
 * Factory whose get() calls source.getReducedMediaState() every time and passes the result through
 * Preconditions3.checkNotNull. Nothing is cached here.
 */
package unnamed;

public final class SourceProvidesFactory implements Factory2 {
    public final ReducedMediaStateSource source;

    public SourceProvidesFactory(ReducedMediaStateSource source) {
        this.source = source;
    }

    public static SourceProvidesFactory create(ReducedMediaStateSource source) {
        return new SourceProvidesFactory(source);
    }

    public static ReducedMediaState provide(ReducedMediaStateSource source) {
        return Preconditions3.checkNotNull(source.getReducedMediaState());
    }

    @Override
    public ReducedMediaState get() {
        return provide(this.source);
    }
}
