/*
 * getSetter returns one PropertySetter that is built on first use and then reused. Invoking that
 * setter calls back to the owning property's invokeSetter, which forwards the same three arguments
 * to call on the cached setter. replaceDescriptor makes a new property with the same container and
 * name but a different signature.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Mutable property reference whose setter is created lazily.
 */

public final class MutableProperty extends ReflectedProperty implements PropertyReference, Function2, SetterProperty {

	public final Lazy setterLazy = LazyFactory.createWithMode(ThreadSafetyMode.PUBLICATION, new ValueSupplier(this));

	public MutableProperty(DeclarationOwner owner, PropertyName name, PropertySignature signature) {
		super(owner, name, signature);
		// These null checks run only after super has already received the arguments.
		owner.getClass();
		name.getClass();
		signature.getClass();
	}

	public static final class PropertySetter extends OwnerHost.BaseSetter implements SetterProperty.Setter, Function3 {
		public final MutableProperty owner;

		public PropertySetter(MutableProperty owner) {
			super();
			owner.getClass();
			this.owner = owner;
		}

		@Override
		public PropertyReference getProperty() {
			return getOwner();
		}

		@Override
		public Object invoke(Object param1, Object param2, Object param3) {
			invokeOwnerSetter(param1, param2, param3);
			return Unit.INSTANCE;
		}

		@Override
		public MutableProperty getOwner() {
			return this.owner;
		}

		/**
		 * Delegates to the owning property's invokeSetter, which passes the arguments on unchanged
		 * to call on that property's cached setter.
		 */
		public void invokeOwnerSetter(Object a, Object b, Object c) {
			getOwner().invokeSetter(a, b, c);
		}
	}

	/**
	 * Both newSetterFor and createSetter build a new setter that is not cached; getSetter returns
	 * the cached one.
	 */
	public static MutableProperty.PropertySetter newSetterFor(MutableProperty prop) {
		return createSetter(prop);
	}

	public static final PropertySetter createSetter(MutableProperty prop) {
		return new PropertySetter(prop);
	}

	@Override
	public PropertySetter getSetter() {
		return (PropertySetter) setterLazy.getValue();
	}

	public void invokeSetter(Object thisRef, Object value, Object property) {
		getSetter().call(thisRef, value, property);
	}

	@Override
	public MutableProperty replaceDescriptor(PropertySignature newSignature) {
		newSignature.getClass();
		return new MutableProperty(getContainer(), getPropertyName(), newSignature);
	}
}
