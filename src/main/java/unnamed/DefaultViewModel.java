/*
 * MviViewModel subclass whose constructor only reorders its arguments into the superclass order
 * and passes fixed values for the remaining parameters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultViewModel extends MviViewModel {
    public static final int DEFAULT_FLAGS = MviViewModel.CAPACITY;

    public DefaultViewModel(PopupAwareItemLoader popupAwareItemLoader, MviStore mviStore, Reducer reducer2, TabsState tabsState, Function1 function1, AnalyticsLogger2 analyticsLogger2) {
        super(popupAwareItemLoader, mviStore, tabsState, reducer2, function1, analyticsLogger2, null, 64, null);
    }
}
