/*
 * MviViewModel that passes its six collaborators to the superclass in order and adds no behaviour
 * of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OnboardingPresenter extends MviViewModel {
    public OnboardingPresenter(SearchEffects searchEffects, LegacySearchReducer repository, LegacySearchViewState legacySearchViewState, ResultTransformer2 resultTransformer2, Function1 function1, AnalyticsLogger2 analyticsLogger2) {
        // The mask 64 leaves the seventh constructor argument at its default
        super(searchEffects, repository, legacySearchViewState, resultTransformer2, function1, analyticsLogger2, null, 64, null);
    }
}
