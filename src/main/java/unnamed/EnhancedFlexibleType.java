/*
 * Type wrapper that pairs a delegate with an enhancement type and rebuilds that pair whenever
 * attributes, annotations or the refiner change. The base-typed overrides forward to the typed
 * versions. replaceAttributes and replaceAnnotations rebuild through
 * TypeEnhancementUtils.wrapEnhancement, while refine and replaceDelegate construct a new instance
 * directly. Both fields are final, so an instance is never modified; each change yields a new
 * object.
 */
package unnamed;

public final class EnhancedFlexibleType extends BaseType implements TypeWithEnhancement {

    public final ClassDescriptor delegate;
    public final KotlinType enhancement;

    public EnhancedFlexibleType(ClassDescriptor delegate, KotlinType enhancement) {
        // The getClass calls act as null checks, so a null argument throws NullPointerException
        // before any field is set.
        delegate.getClass();
        enhancement.getClass();
        this.delegate = delegate;
        this.enhancement = enhancement;
    }

    @Override
    public BaseBuilder replaceBaseAttributes(boolean isMarkedNullable) {
        return this.replaceAttributes(isMarkedNullable);
    }

    @Override
    public BaseBuilder refineType(ClassifierResolver kotlinTypeRefiner) {
        return this.refine(kotlinTypeRefiner);
    }

    @Override
    public BaseBuilder replaceBaseAnnotations(MemberScope newAnnotations) {
        return this.replaceAnnotations(newAnnotations);
    }

    @Override
    public ClassDescriptor replaceAttributes(boolean isMarkedNullable) {
        // Nullability is applied to both halves, the delegate and the unwrapped enhancement, so
        // they stay consistent. The wrapped result is then cast back to ClassDescriptor.
        BaseBuilder result = TypeEnhancementUtils.wrapEnhancement(this.getDelegateType().replaceAttributes(isMarkedNullable), this.getEnhancement().unwrap().replaceBaseAttributes(isMarkedNullable));
        result.getClass();
        return (ClassDescriptor) result;
    }

    @Override
    public ClassDescriptor replaceAnnotations(MemberScope newAnnotations) {
        newAnnotations.getClass();
        // Only the delegate receives the new annotations, and the enhancement is passed through
        // unchanged.
        BaseBuilder result = TypeEnhancementUtils.wrapEnhancement(this.getDelegateType().replaceAnnotations(newAnnotations), this.getEnhancement());
        result.getClass();
        return (ClassDescriptor) result;
    }

    @Override
    public ClassDescriptor getDelegate() {
        return this.delegate;
    }

    @Override
    public ClassDescriptor getDelegateType() {
        return this.getDelegate();
    }

    @Override
    public EnhancedFlexibleType refine(ClassifierResolver kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        // Both the delegate and the enhancement go through the refiner. The refined delegate must
        // be non-null and is cast to ClassDescriptor.
        KotlinType refinedDelegate = kotlinTypeRefiner.castToDescriptor(this.getDelegate());
        refinedDelegate.getClass();
        return new EnhancedFlexibleType((ClassDescriptor) refinedDelegate, kotlinTypeRefiner.castToDescriptor(this.getEnhancement()));
    }

    @Override
    public EnhancedFlexibleType replaceDelegate(ClassDescriptor delegate2) {
        delegate2.getClass();
        // Keeps the current enhancement and swaps only the delegate.
        return new EnhancedFlexibleType(delegate2, this.getEnhancement());
    }

    @Override
    public String toString() {
        // For example, enhancement E and delegate D render as [@EnhancedForWarnings(E)] D.
        return "[@EnhancedForWarnings(" + this.getEnhancement() + ")] " + this.getDelegateType();
    }

    @Override
    public KotlinType getEnhancement() {
        return this.enhancement;
    }
}
