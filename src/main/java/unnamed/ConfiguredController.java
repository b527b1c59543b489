/*
 * MviViewModel subclass that supplies the parent's extra arguments as 64 and two nulls, and passes
 * stateFlow before reducer to match the parent's parameter order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConfiguredController extends MviViewModel {
    public static final int DEFAULT_SIZE = MviViewModel.CAPACITY;

    public ConfiguredController(DisposableBag bag, ControllerState state, StateReducer reducer, StateFlowHolder stateFlow, Function1 function, AnalyticsLogger2 analyticsLogger) {
        super(bag, state, stateFlow, reducer, function, analyticsLogger, null, 64, null);
    }
}
