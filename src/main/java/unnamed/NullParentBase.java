/*
 * Abstract adapter base that always passes null to its parent constructor.
 */
package unnamed;

public abstract class NullParentBase extends DelegateBindableViewHolderAdapter {
    protected NullParentBase() {
        super(null);
    }
}
