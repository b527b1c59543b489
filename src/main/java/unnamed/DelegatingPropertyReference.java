/*
 * Property reference whose getter, setter and delegate all come from its reflected property, cast
 * to DelegatingProperty. invoke returns the property's current value through get(), and
 * computeReflected returns ClassRefs.reflect(this).
 */
package unnamed;

import kotlin.reflect.KCallable;

public abstract class DelegatingPropertyReference extends ReflectivePropertyReference implements DelegatingProperty {
    public DelegatingPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public ReadableProperty.Getter getGetter() {
        // Each accessor casts getReflected() to DelegatingProperty, so a reflected object that
        // does not implement it makes these calls throw ClassCastException.
        return ((DelegatingProperty) this.getReflected()).getGetter();
    }

    @Override
    public Object getDelegate() {
        return ((DelegatingProperty) this.getReflected()).getDelegate();
    }

    @Override
    public DelegatingProperty.Setter getSetter() {
        return ((DelegatingProperty) this.getReflected()).getSetter();
    }

    @Override
    public KCallable computeReflected() {
        return ClassRefs.reflect(this);
    }
}
