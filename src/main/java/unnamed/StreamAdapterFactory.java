package unnamed;

import kotlin.jvm.functions.Function1;

public final class StreamAdapterFactory extends MviViewModel {

    /**
     * Each getClass call rejects a null argument with NullPointerException (after the base
     * constructor: javac wants super first).
     */
    public StreamAdapterFactory(PagedStateHolder pagedStateHolder, EntityParams viewStateFactory, EntityCache resultFactory, EntityState sideEffectFactory, Function1 function1, AnalyticsLogger2 analyticsLogger) {
        // super takes sideEffectFactory before resultFactory, the reverse of this constructor's
        // parameter order.
        super(pagedStateHolder, viewStateFactory, sideEffectFactory, resultFactory, function1, analyticsLogger, null, 64, null);
        pagedStateHolder.getClass();
        viewStateFactory.getClass();
        resultFactory.getClass();
        sideEffectFactory.getClass();
        function1.getClass();
        analyticsLogger.getClass();
    }
}
