/*
 * Static provider method that asks the module for a new session built from the presenter,
 * controller and subject, and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public abstract class SessionFactory4 implements Factory2 {
    public static LoadListener createSession(ServiceComponent module, PlayerPresenter presenter, PlayerController controller, BehaviorSubject subject) {
        return (LoadListener) Preconditions3.checkNotNull(module.newSession(presenter, controller, subject));
    }
}
