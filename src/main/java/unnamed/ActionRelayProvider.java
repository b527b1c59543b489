/*
 * Returns a new publish relay, typed as an ActionSource, on every call.
 */
package unnamed;

import com.jakewharton.rxrelay2.PublishRelay;

public final class ActionRelayProvider {
    public final ActionSource provideActionSource() {
        PublishRelay create = PublishRelay.create();
        create.getClass();
        return create;
    }
}
