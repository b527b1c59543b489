/*
 * Factory2 that asks the PreferencesHolder for an IntentSupplier on every get, with no caching,
 * and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

public final class SingletonProvider2 implements Factory2 {
    public final PreferencesHolder holder;

    public SingletonProvider2(PreferencesHolder holder) {
        this.holder = holder;
    }

    public static SingletonProvider2 create(PreferencesHolder preferencesHolder) {
        return new SingletonProvider2(preferencesHolder);
    }

    public static IntentSupplier provideIntentSupplier(PreferencesHolder preferencesHolder) {
        return (IntentSupplier) Preconditions3.checkNotNull(preferencesHolder.provideIntentSupplier());
    }

    @Override
    public IntentSupplier get() {
        return provideIntentSupplier(this.holder);
    }
}
