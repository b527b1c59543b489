/*
 * Factory that asks the ReadinessModule again on every get() through provideReady; the boolean is
 * boxed and nothing is cached.
 */
package unnamed;

public final class ReadyProvider implements Factory2 {
    public final ReadinessModule source;

    public ReadyProvider(ReadinessModule module) {
        this.source = module;
    }

    public static ReadyProvider create(ReadinessModule module) {
        return new ReadyProvider(module);
    }

    /**
     * Static form of the same lookup, usable without a provider instance.
     */
    public static boolean isReady(ReadinessModule module) {
        return module.provideReady();
    }

    @Override
    public Boolean get() {
        return isReady(source);
    }
}
