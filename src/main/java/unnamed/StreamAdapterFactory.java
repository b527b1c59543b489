package unnamed;

import kotlin.jvm.functions.Function1;

public final class StreamAdapterFactory extends MviViewModel {

    /**
     * Each getClass call rejects a null argument with NullPointerException.
     */
    public StreamAdapterFactory(PagedStateHolder pagedStateHolder, ViewStateFactory viewStateFactory, ResultFactory resultFactory, SideEffectFactory sideEffectFactory, Function1 function1, AnalyticsLogger2 analyticsLogger) {
        pagedStateHolder.getClass();
        viewStateFactory.getClass();
        resultFactory.getClass();
        sideEffectFactory.getClass();
        function1.getClass();
        analyticsLogger.getClass();
        // super takes sideEffectFactory before resultFactory, the reverse of this constructor's
        // parameter order.
        super(pagedStateHolder, viewStateFactory, sideEffectFactory, resultFactory, function1, analyticsLogger, null, 64, null);
    }
}
