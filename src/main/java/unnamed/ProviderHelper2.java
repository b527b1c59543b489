/*
 * Static provider that returns ResultReceiver3.provideValue after Preconditions3.checkNotNull,
 * cast to ResolvedValue.
 */
package unnamed;

public abstract class ProviderHelper2 implements Factory2 {
    public static ResolvedValue provide(ResultReceiver3 module) {
        return (ResolvedValue) Preconditions3.checkNotNull(module.provideValue());
    }
}
