/*
 * Static provider that takes the session store from a parent component, passes it through
 * checkNotNullFromProvides and casts it to SessionStore.
 */
package unnamed;

public abstract class SessionStoreProvider implements Factory2 {
    public static SessionStore provideSessionStore(ParentComponent parentComponent) {
        Object sessionStore = parentComponent.getSessionStore();
        return (SessionStore) Preconditions3.checkNotNullFromProvides(sessionStore);
    }
}
