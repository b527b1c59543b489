package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class ReportViewModel extends MviViewModel {
    public ReportViewModel(ReportDependencies dependencies, StateReducer stateReducer, PlaybackActionHandler actionHandler, ReportState initialState, Function1 interactionStringMapper, AnalyticsLogger analyticsLogger) {
        // Every argument is null-checked before the superclass sees it.
        // The superclass takes initialState before actionHandler, the reverse of this
        // constructor's parameter order.
        super(Objects.requireNonNull(dependencies), Objects.requireNonNull(stateReducer), Objects.requireNonNull(initialState), Objects.requireNonNull(actionHandler), Objects.requireNonNull(interactionStringMapper), Objects.requireNonNull(analyticsLogger), null, 64, null);
    }
}
