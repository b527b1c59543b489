/*
 * Models a captured type as a SimpleType whose identity is the nullable KType, the
 * CapturedTypeConstructor and a nullability flag, and equals and hashCode both use exactly these
 * three. Most type queries return fixed answers: no arguments or annotations, null bounds, class
 * and original type, and never raw, flexible, error or definitely-not-null. The superclass
 * receives JavaTypeNotSupportedFunction, which throws when invoked. Changing nullability builds a
 * new instance and leaves this one as it was.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class CapturedTypeImpl extends SimpleType implements TypeMarker {
    public final CapturedTypeConstructor capturedType;
    public final boolean nullable;
    /**
     * Never assigned in this class, so getTypeConstructor returns null unless other code sets this
     * field.
     */
    public ClassifierId typeConstructor;
    public final KType type;

    public CapturedTypeImpl(KType type, CapturedTypeConstructor capturedTypeConstructor, boolean nullable) {
        super(JavaTypeNotSupportedFunction.INSTANCE);
        this.type = type;
        this.capturedType = capturedTypeConstructor;
        this.nullable = nullable;
    }

    @Override
    public KType getOriginalType() {
        return null;
    }

    @Override
    public int hashCode() {
        KType kType = this.type;
        // Uses the 31-multiplier scheme over type (0 when null), capturedType and nullability, the
        // same fields equals compares.
        return ((((kType != null ? kType.hashCode() : 0) * 31) + this.capturedType.hashCode()) * 31) + Boolean.hashCode(isNullable());
    }

    @Override
    public List getArguments() {
        return CollectionsKt.emptyList();
    }

    @Override
    public KClass getKClass() {
        return null;
    }

    @Override
    public ClassifierId getTypeConstructor() {
        return this.typeConstructor;
    }

    @Override
    public boolean isDefinitelyNotNull() {
        return false;
    }

    @Override
    public boolean isError() {
        return false;
    }

    /**
     * Only a false request is supported, and it returns this. A true request goes to
     * ErrorUtil.throwWithMessage, and the return null after it is reached only if that call
     * returns.
     */
    @Override
    public SimpleType makeDefinitelyNotNull(boolean notNull) {
        if (!notNull) {
            return this;
        }
        ErrorUtil.throwWithMessage("Definitely not null captured type is not supported yet: ", this);
        return null;
    }

    @Override
    public SimpleType getUpperBound() {
        return null;
    }

    public final KType getType() {
        return this.type;
    }

    public final CapturedTypeConstructor getCapturedType() {
        return this.capturedType;
    }

    @Override
    public boolean isRaw() {
        return false;
    }

    @Override
    public boolean isFlexible() {
        return false;
    }

    @Override
    public SimpleType getLowerBound() {
        return null;
    }

    @Override
    public List getAnnotations() {
        return CollectionsKt.emptyList();
    }

    @Override
    public boolean isNullable() {
        return this.nullable;
    }

    @Override
    public SimpleType withNullability(boolean nullable) {
        // Returns this when the nullability already matches, so a repeat call allocates nothing.
        return nullable == isNullable() ? this : new CapturedTypeImpl(getType(), getCapturedType(), nullable);
    }

    @Override
    public String toString() {
        // Prints only the constructor, so instances that differ in type or nullability print the
        // same.
        return getCapturedType().toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CapturedTypeImpl) {
            CapturedTypeImpl capturedTypeImpl = (CapturedTypeImpl) obj;
            // Type may be null, as hashCode also allows, so it is compared through
            // ObjectEquality.areEqual along with the constructor.
            if (ObjectEquality.areEqual((Object) getType(), (Object) capturedTypeImpl.getType()) && ObjectEquality.areEqual((Object) getCapturedType(), (Object) capturedTypeImpl.getCapturedType()) && isNullable() == capturedTypeImpl.isNullable()) {
                return true;
            }
        }
        return false;
    }
}
