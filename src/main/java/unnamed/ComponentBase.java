/*
 * Gives subclasses a helper that reads the repository from a parent component and checks it with
 * Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class ComponentBase implements Factory2 {

    public static Repository2 resolveRepository(ParentComponent parent) {
        return (Repository2) Preconditions3.checkNotNull(parent.getRepository());
    }
}
