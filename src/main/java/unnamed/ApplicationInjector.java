/*
 * Dagger member-injection helper that stores the given injector in the target application's
 * androidInjector field.
 */
package unnamed;

import dagger.MembersInjector;

public abstract class ApplicationInjector implements MembersInjector {
    public static void injectApplication(InjectableApplication target, DependencyInjector androidInjector) {
        target.androidInjector = androidInjector;
    }
}
