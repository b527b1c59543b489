/*
 * Type projection with OUT variance over the KotlinType read from a TypeRepository when
 * constructed. isProjection is always true. refine ignores its resolver and returns the same
 * instance, because the projection has no state that refining would change.
 */
package unnamed;

public final class OutVarianceType extends BaseType {
    public final KotlinType type;

    public OutVarianceType(TypeRepository typeRepository) {
        this.type = typeRepository.getKotlinType();
    }

    @Override
    public boolean isProjection() {
        return true;
    }

    @Override
    public Variance getProjectionKind() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public TypeProjection refine(ClassifierResolver driverFactory) {
        return this;
    }

    @Override
    public KotlinType getType() {
        return this.type;
    }
}
