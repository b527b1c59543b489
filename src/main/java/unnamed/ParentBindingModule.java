/*
 * Returns the component's ParentBinding and throws through Preconditions3.checkNotNull when it is
 * null.
 */
package unnamed;

public abstract class ParentBindingModule implements Factory2 {

    public static ParentBinding provideParentBinding(ParentComponent component) {
        return (ParentBinding) Preconditions3.checkNotNull(component.getParentBinding());
    }
}
