/*
 * Configures an MviViewModel with fixed extra constructor arguments and exposes the base CAPACITY
 * as DEFAULT_WINDOW_SIZE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultBufferedSource extends MviViewModel {

    public static final int DEFAULT_WINDOW_SIZE = MviViewModel.CAPACITY;

    public DefaultBufferedSource(StoreConfig init, Reducer reducer, ActionMapper mapper, EntitySelectionViewState effect, Function1 resultHandler, AnalyticsLogger2 replay) {
        // effect is passed before mapper here, and the null checks below run only after super has
        // received the values.
        super(init, reducer, effect, mapper, resultHandler, replay, null, 64, null);

        init.getClass();
        reducer.getClass();
        mapper.getClass();
        effect.getClass();
        resultHandler.getClass();
        replay.getClass();
    }
}
