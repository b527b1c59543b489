/*
 * Factory2 whose get asks the module to create a state holder on each call, rejects a null result
 * through Preconditions3 and casts it to BrowseLandingHeaderBinder.
 */
package unnamed;

public final class KeysetPrimitiveProvider implements Factory2 {

    public final BrowseLandingModule module;

    public KeysetPrimitiveProvider(BrowseLandingModule module){
        this.module = module;
    }
    public static KeysetPrimitiveProvider of(BrowseLandingModule module){
        return new KeysetPrimitiveProvider(module);
    }

    public static BrowseLandingHeaderBinder unwrap(BrowseLandingModule module){
        // A result of any other type fails with ClassCastException.
        return (BrowseLandingHeaderBinder) Preconditions3.checkNotNullFromProvides(module.createStateHolder());
    }

    @Override
    public BrowseLandingHeaderBinder get() {
        return unwrap(this.module);
    }
}
