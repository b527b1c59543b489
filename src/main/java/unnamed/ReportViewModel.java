package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReportViewModel extends MviViewModel {
    public ReportViewModel(ReportDependencies dependencies, StateReducer stateReducer, PlaybackActionHandler actionHandler, ReportState initialState, Function1 interactionStringMapper, AnalyticsLogger analyticsLogger) {
        // Every argument is null-checked before the superclass sees it.
        dependencies.getClass();
        stateReducer.getClass();
        actionHandler.getClass();
        initialState.getClass();
        interactionStringMapper.getClass();
        analyticsLogger.getClass();
        // The superclass takes initialState before actionHandler, the reverse of this
        // constructor's parameter order.
        super(dependencies, stateReducer, initialState, actionHandler, interactionStringMapper, analyticsLogger, null, 64, null);
    }
}
