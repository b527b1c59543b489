package unnamed;

import io.reactivex.Single;

/**
 * The module ModuleSingleFactory calls: provide.
 */
public interface ProvidesModule {
    EventBus4 provide(Single single);
}
