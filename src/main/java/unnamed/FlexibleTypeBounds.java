/*
 * Holds an immutable pair of ClassDescriptor bounds, with first as the delegate and second as the
 * other bound, and answers each BaseType transformation with a new instance. Nullability and
 * substitution change both bounds, while annotation and delegate replacement change only first and
 * carry second over. Each argument is null-checked through getClass(), which throws
 * NullPointerException on null.
 */
package unnamed;

public final class FlexibleTypeBounds extends BaseType {
    public final ClassDescriptor first;
    public final ClassDescriptor second;

    public FlexibleTypeBounds(ClassDescriptor lowerBound, ClassDescriptor upperBound) {
        super();
        lowerBound.getClass();
        upperBound.getClass();
        this.first = lowerBound;
        this.second = upperBound;
    }

    @Override // unnamed.BaseType
    public BaseBuilder substituteAny(ClassifierResolver typeSubstitutor) {
        return substituteArguments(typeSubstitutor);
    }

    @Override // unnamed.BaseType
    public BaseBuilder replaceNullableAny(MemberScope newAnnotations) {
        return replaceAnnotations(newAnnotations);
    }

    @Override // unnamed.BaseType
    public ClassDescriptor makeNullable(boolean isNullable) {
        return withNullability(isNullable);
    }

    @Override // unnamed.BaseType
    public ClassDescriptor replaceAnnotations(MemberScope newAnnotations) {
        // Only the delegate gets the new annotations; second is reused as it is.
        newAnnotations.getClass();
        return new FlexibleTypeBounds(getDelegate().replaceAnnotations(newAnnotations), this.second);
    }

    @Override // unnamed.BaseType
    public ClassDescriptor getDelegate() {
        return this.first;
    }

    public final ClassDescriptor getSecondBound() {
        return this.second;
    }

    @Override // unnamed.BaseType
    public FlexibleTypeBounds withNullability(boolean newValue) {
        // For example, withNullability(true) returns new bounds with both first and second made
        // nullable and leaves this instance unchanged.
        ClassDescriptor nullableDelegate = getDelegate().makeNullable(newValue);
        ClassDescriptor nullableSecond = this.second.makeNullable(newValue);
        return new FlexibleTypeBounds(nullableDelegate, nullableSecond);
    }

    public final ClassDescriptor getDelegateType() {
        return getDelegate();
    }

    @Override // unnamed.BaseType
    public FlexibleTypeBounds substituteArguments(ClassifierResolver typeSubstitutor) {
        typeSubstitutor.getClass();
        // Each substituted result is null-checked and cast to ClassDescriptor, so a substitutor
        // that returns any other KotlinType fails with ClassCastException.
        KotlinType kotlinType = typeSubstitutor.castToDescriptor(getDelegate());
        kotlinType.getClass();
        ClassDescriptor substitutedDelegate = (ClassDescriptor) kotlinType;
        KotlinType kotlinType2 = typeSubstitutor.castToDescriptor(this.second);
        kotlinType2.getClass();
        return new FlexibleTypeBounds(substitutedDelegate, (ClassDescriptor) kotlinType2);
    }

    @Override // unnamed.BaseType
    public FlexibleTypeBounds replaceDelegate(ClassDescriptor delegate) {
        delegate.getClass();
        return new FlexibleTypeBounds(delegate, this.second);
    }
}
