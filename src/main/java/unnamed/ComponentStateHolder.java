/*
 * A weather-location view model with no behavior of its own that passes its handlers, reducer,
 * resolver and initial state to MviViewModel.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComponentStateHolder extends MviViewModel {
    public static final int $stable = MviViewModel.$stable;

    public ComponentStateHolder(LocationActionHandler locationActionHandler, EventStateReducer eventStateReducer, TransitionResolver transitionResolver, WeatherLocationViewState initialState, Function1 errorHandler, ApiClient effectHandler) {
        // In the superclass call, initialState comes before transitionResolver.
        super(locationActionHandler, eventStateReducer, initialState, transitionResolver, errorHandler, effectHandler, null, 64, null);
    }
}
