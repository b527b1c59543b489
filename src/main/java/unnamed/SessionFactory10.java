/*
 * Returns the SessionHandle exposed by a ParentComponent, passed through
 * Preconditions3.checkNotNull before the cast.
 */
package unnamed;

public abstract class SessionFactory10 implements Factory2 {
    public static SessionHandle createSession(ParentComponent parentComponent) {
        return (SessionHandle) Preconditions3.checkNotNull(parentComponent.session());
    }
}
