/*
 * Helpers that unwrap a KotlinType and look at the result. A FlexibleType yields its lower or
 * upper bound. A plain ClassDescriptor is its own lower and upper bound.
 */
package unnamed;

public abstract class KotlinTypeUtils {

    public static final boolean isFlexible(KotlinType type) {
        type.getClass();
        return type.unwrap() instanceof FlexibleType;
    }

    public static final FlexibleType asFlexible(KotlinType type) {
        type.getClass();
        final BaseBuilder baseBuilder = type.unwrap();
        baseBuilder.getClass();
        // A non-flexible type throws ClassCastException here, so callers should check isFlexible
        // first.
        return (FlexibleType) baseBuilder;
    }

    public static final ClassDescriptor getLowerBound(KotlinType type) {
        type.getClass();
        final BaseBuilder baseBuilder = type.unwrap();
        if (baseBuilder instanceof FlexibleType) {
            return ((FlexibleType) baseBuilder).getLowerBound();
        }
        if (baseBuilder instanceof ClassDescriptor) {
            return (ClassDescriptor) baseBuilder;
        }
        // Any other unwrapped kind goes to Unreachable.fail, and null is returned only if that
        // call comes back.
        Unreachable.fail();
        return null;
    }

    public static final ClassDescriptor getUpperBound(KotlinType type) {
        type.getClass();
        final BaseBuilder baseBuilder = type.unwrap();
        if (baseBuilder instanceof FlexibleType) {
            return ((FlexibleType) baseBuilder).getUpperBound();
        }
        if (baseBuilder instanceof ClassDescriptor) {
            return (ClassDescriptor) baseBuilder;
        }
        Unreachable.fail();
        return null;
    }
}
