/*
 * Mutable property reference whose setter is created lazily, once, through a lazy delegate.
 * set(receiver, value) goes through that setter's call. Setter.invoke goes through the property's
 * set and returns Unit. The setter reports the property itself as its descriptor.
 */
package unnamed;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

public final class MutableProperty2 extends ViewModelOwner implements MutableProperty {
    /**
     * The initializer gets this, so the setter cannot exist before the property is built and is
     * reused on later getSetter calls.
     */
    public final Lazy setterDelegate = Lazies.lazy(LazyMode.PUBLICATION, new SetterInitializer(this));

    public MutableProperty2(PropertyContainer container, String name, Object boundReceiver, PropertyInfo descriptor) {
        // Container, name and descriptor must be non-null; boundReceiver may be null.
        super(Objects.requireNonNull(container), Objects.requireNonNull(name), boundReceiver, Objects.requireNonNull(descriptor));
    }

    public static Setter createSetter(MutableProperty2 property) {
        return newSetter(property);
    }

    public static final Setter newSetter(MutableProperty2 property) {
        return new MutableProperty2.Setter(property);
    }

    @Override
    public Setter getSetter() {
        return (Setter) this.setterDelegate.getValue();
    }

    @Override
    public void set(Object object, Object object2) {
        // The receiver and value are packed in that order into the argument array.
        this.getSetter().call(new Object[]{object, object2});
    }

    public static final class Setter extends PropertyBase.SetterImpl implements MutableProperty.Setter {
        public final MutableProperty2 property;

        public Setter(MutableProperty2 property) {
            super();
            this.property = Objects.requireNonNull(property);
        }

        public void invokeSetter(Object object, Object object2) {
            this.getProperty().set(object, object2);
        }

        @Override
        public MutableProperty2 getProperty() {
            return this.property;
        }

        /**
         * The property doubles as the descriptor, so the setter exposes no separate metadata.
         */
        @Override
        public CallableProperty getDescriptor() {
            return this.getProperty();
        }

        @Override
        public Object invoke(Object object, Object object2) {
            this.invokeSetter(object, object2);
            // Kotlin function types that return nothing must yield Unit, so invoke returns
            // Unit.INSTANCE after setting.
            return Unit.INSTANCE;
        }
    }
}
