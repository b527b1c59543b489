/*
 * Supplies the SavedStateRegistry held by a ViewModelHolder, either on each get call or through
 * the static provideRegistry.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRegistryFactory implements Factory2 {
    public final ViewModelHolder provider;

    public SavedStateRegistryFactory(ViewModelHolder provider) {
        this.provider = provider;
    }

    public static SavedStateRegistryFactory create(ViewModelHolder provider) {
        return new SavedStateRegistryFactory(provider);
    }

    public static SavedStateRegistry provideRegistry(ViewModelHolder injector) {
        return Preconditions3.checkNotNull(injector.savedStateRegistry());
    }

    @Override
    public SavedStateRegistry get() {
        // Asks the holder again on each call, with no caching.
        return provideRegistry(provider);
    }
}
