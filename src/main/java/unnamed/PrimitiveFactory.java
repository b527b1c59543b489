/*
 * Base for factories that turn a Primitive into a PrimitiveInput, tagged with a request key and a
 * target class. create wraps a PrimitiveFunction in a FunctionPrimitiveFactory.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory {

    public final RequestKey key;

    public final Class targetClass;

    public PrimitiveFactory(RequestKey key, Class targetClass, FactoryToken token) {
        this.key = key;
        this.targetClass = targetClass;
    }

    public static PrimitiveFactory create(PrimitiveFunction function, RequestKey key, Class targetClass) {
        return new FunctionPrimitiveFactory(key, targetClass, function);
    }

    /**
     * Implementations may throw GeneralSecurityException when the primitive cannot be built.
     */
    public abstract PrimitiveInput createPrimitive(Primitive primitive, Singleton2 singleton2) throws GeneralSecurityException;

    public final RequestKey getKey() {
        return this.key;
    }

    public final Class getTargetClass() {
        return this.targetClass;
    }
}
