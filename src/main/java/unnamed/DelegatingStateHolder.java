/*
 * Holds a HolderState beside the base holder's context; a null context or state makes getClass
 * throw NullPointerException.
 */
package unnamed;

public final class DelegatingStateHolder extends BaseHolder implements ExtendedEmitter {
    public final HolderState state;

    public DelegatingStateHolder(HolderContext context, HolderState data) {
        super(context);
        context.getClass();
        data.getClass();
        this.state = data;
    }
}
