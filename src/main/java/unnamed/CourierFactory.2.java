/*
 * Supplies the holder's courier, passed through checkNotNull on every get. The static create and
 * provideValue let callers work without an instance.
 */
package unnamed;

public final class CourierFactory implements Factory2 {
    public final DependencyHolder delegate;

    public CourierFactory(DependencyHolder dependencyHolder) {
        this.delegate = dependencyHolder;
    }

    public static CourierFactory create(DependencyHolder dependencyHolder) {
        return new CourierFactory(dependencyHolder);
    }

    public static Courier provideValue(DependencyHolder dependencyHolder) {
        return (Courier) Preconditions3.checkNotNull(dependencyHolder.provideCourier());
    }

    @Override
    public Courier get() {
        return provideValue(this.delegate);
    }
}
