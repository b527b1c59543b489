/*
 * Provides the ListenerRegistration held by a ParentComponent, passing it through
 * Preconditions3.checkNotNull before returning it.
 */
package unnamed;

public abstract class ListenerRegistrationFactory implements Factory2 {
    public static ListenerRegistration provideRegistration(ParentComponent parentComponent) {
        ListenerRegistration registration = parentComponent.getRegistration();
        Preconditions3.checkNotNull(registration);
        return registration;
    }
}
