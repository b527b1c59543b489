/*
 * Feeds a signature-enhancement routine its inputs for one annotated position. It casts Item4
 * values to KotlinType, reads annotations from types and an optional owner, and takes the
 * resolver, settings and type checker from the container's repository. The constructor fixes the
 * position, error skipping and forced nullability.
 */
package unnamed

class SignatureEnhancementContext(
    private val annotationOwner: AnnotationParameterBySource?,
    private val isSkipErrors: Boolean,
    private val container: ComponentContext,
    private val position: AnnotationApplicabilityType,
    private val forceNullability: Boolean = false,
) : SignatureEnhancementBase() {
    override fun qualifierResolver(): QualifierResolver = container.repository.annotationResolver()

    /**
     * Every Item4 argument in this class is cast to KotlinType, so any other Item4 implementation
     * throws ClassCastException.
     */
    override fun lowerBoundOf(type: Item4): KotlinType = FlexibleTypes.lowerIfFlexible(type as KotlinType)

    override fun typeSystem() = SimpleTypeSystem

    override fun isAnnotationSkipped(annotation: Any?, owner: Item4?): Boolean = shouldSkipTypeEnhancement(
        annotation as AnnotationDescriptorBase, owner
    )

    /**
     * An annotation is skipped in three cases. The first is a lazy descriptor reporting
     * isFreshlySupported. The second is a Java descriptor, when strict improvements are off, that
     * is IDE-external or sits on type parameter bounds. The third is a type-use annotation on an
     * array owner when settings disable array enhancement.
     */
    fun shouldSkipTypeEnhancement(annotation: AnnotationDescriptorBase, owner: Item4?): Boolean =
        (annotation is LazyAnnotationDescriptor && annotation.isFreshlySupported()
                || annotation is JavaAnnotationDescriptor && !isStrictImprovements() && (annotation.isIdeExternal() || annotationPosition() == AnnotationApplicabilityType.TYPE_PARAMETER_BOUNDS)
                || (owner != null
                && TypeRepository.isArrayType(owner as KotlinType)
                && qualifierResolver().isTypeUse(annotation)
                && !container.repository.settings().enhanceArrays()))

    override fun annotationsOf(type: Item4): Iterable<AnnotationDescriptorBase> =
        (type as KotlinType).annotations

    override fun containerAnnotations(): Iterable<AnnotationDescriptorBase> =
        annotationOwner?.annotations ?: emptyList()

    override fun containerViewModel() = container.viewModel

    override fun skipErrors() = isSkipErrors

    override fun isStrictImprovements() = container.repository.settings().strictImprovements()

    override fun annotationPosition(): AnnotationApplicabilityType = position

    /**
     * A non-null first annotation wins and is copied with migrationStatus set to NOT_NULL.
     * Otherwise the defaults' nullability is returned, and the result is null when both are null.
     */
    override fun enhancedNullability(
        annotation1: WithMigrationStatus?,
        annotation2: DefaultQualifiers?
    ): WithMigrationStatus? {
        if (annotation1 != null) return annotation1.copy(
            migrationStatus = NullabilityKind.NOT_NULL
        )
        return annotation2?.nullability()
    }

    override fun isCovariant(): Boolean = false

    override fun isTypeParameter(annotation: Params): Boolean =
        annotation is TypeParameterRef

    /**
     * A null owner, or any owner that is not a ValueParameter, gives false.
     */
    override fun hasVarargElementType(): Boolean = annotationOwner is ValueParameter && annotationOwner.varargElementType() != null

    override fun isNullableType(type: Item4): Boolean = TypeRepository.isNullable(type as KotlinType)

    override fun isNullabilityForced(): Boolean = forceNullability

    override fun isRawType(type: Item4): Boolean =
        (type as KotlinType).unwrap() is RawTypeImpl

    override fun typesEqual(type: Item4, other: Item4): Boolean =
        container.repository.typeChecker().equalTypes(type as KotlinType, other as KotlinType)

    override fun fqNameOf(type: Item4): Result2? =
        (type as KotlinType).typeClass()?.qualifiedName()
}
