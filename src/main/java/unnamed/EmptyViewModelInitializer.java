/*
 * Shared stateless initializer that returns a fresh SearchViewModel on every invoke;
 * SectionComposableContent registers it for SearchViewModel in its view-model factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EmptyViewModelInitializer implements Function0 {
    public static final EmptyViewModelInitializer INSTANCE = new EmptyViewModelInitializer();

    EmptyViewModelInitializer() {
    }

    @Override
    public final SearchViewModel invoke() {
        return new SearchViewModel();
    }
}
