/*
 * Helpers for annotation-based type enhancement: merging annotation sets, mapping a nullability
 * qualifier to a Boolean, and switching a classifier between read-only and mutable forms by type
 * position. EMPTY and EMPTY_NULLABLE are built once and shared. The public wrappers forward to
 * composeAnnotations, enhanceMutabilityType and nullabilityFlag.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Objects;

public abstract class TypeAnnotationsUtil {
    public static final AnnotationSet EMPTY = new AnnotationSetImpl(Objects.requireNonNull(AnnotationDefaults.EMPTY));
    public static final AnnotationSetImpl EMPTY_NULLABLE = new AnnotationSetImpl(Objects.requireNonNull(AnnotationDefaults.EMPTY_NULLABLE));

    public static final AnnotationSet createCompositeAnnotations(List list) {
        return composeAnnotations(list);
    }

    public static final TypeClassifier enhanceFlexible(TypeClassifier classifier, TypeQualifiers qualifiers, TypePosition position) {
        return enhanceMutabilityType(classifier, qualifiers, position);
    }

    public static final AnnotationSetImpl getEmptyNullable() {
        return EMPTY_NULLABLE;
    }

    public static final Boolean nullabilityOf(TypeQualifiers qualifiers, TypePosition position) {
        return nullabilityFlag(qualifiers, position);
    }

    /**
     * An empty list goes to CoroutineErrors.fail, a single set is returned as is, and two or more
     * sets are copied into a CompositeAnnotationSet.
     */
    public static final AnnotationSet composeAnnotations(List list) {
        int size = list.size();
        if (size != 0) {
            return size != 1 ? new CompositeAnnotationSet(CollectionsKt.toList((Iterable) list)) : (AnnotationSet) CollectionsKt.single(list);
        } else {
            CoroutineErrors.fail("At least one Annotations object expected");
            return null;
        }
    }

    /**
     * Acts only when PositionChecks allows the position and the classifier is a MediaConfig:
     * READ_ONLY at FLEXIBLE_LOWER turns a mutable classifier read-only, MUTABLE at FLEXIBLE_UPPER
     * turns a read-only one mutable, and all other cases return null.
     */
    public static final TypeClassifier enhanceMutabilityType(TypeClassifier classifier, TypeQualifiers qualifiers, TypePosition position) {
        MutabilityMapper mapper = MutabilityMapper.INSTANCE;
        if (!PositionChecks.shouldEnhance(position) || !(classifier instanceof MediaConfig)) {
            return null;
        }
        if (qualifiers.mutability() == MutabilityQualifier.READ_ONLY && position == TypePosition.FLEXIBLE_LOWER && mapper.isMutable((MediaConfig) classifier)) {
            return mapper.toReadOnly((MediaConfig) classifier);
        }
        if (qualifiers.mutability() != MutabilityQualifier.MUTABLE || position != TypePosition.FLEXIBLE_UPPER || !mapper.isReadOnly((MediaConfig) classifier)) {
            return null;
        }
        return mapper.toMutable((MediaConfig) classifier);
    }

    public static final AnnotationSet getEmpty() {
        return EMPTY;
    }

    /**
     * Returns TRUE for NULLABLE and FALSE for NOT_NULL, and returns null when the position is not
     * enhanced, when no qualifier is set, or for any other qualifier.
     */
    public static final Boolean nullabilityFlag(TypeQualifiers qualifiers, TypePosition position) {
        if (!PositionChecks.shouldEnhance(position)) {
            return null;
        }
        NullabilityQualifier nullability = qualifiers.nullability();
        if (nullability == null) {
            return null;
        }
        if (nullability == NullabilityQualifier.NULLABLE) {
            return Boolean.TRUE;
        }
        if (nullability != NullabilityQualifier.NOT_NULL) {
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Matches the type against NULLABILITY_ANNOTATIONS through TypeQualifierMerger; a null type
     * throws NullPointerException at getClass.
     */
    public static final boolean isNullableAnnotated(KotlinType type) {
        type.getClass();
        return TypeQualifierMerger.hasAnnotation(AnnotationFqNames.NULLABILITY_ANNOTATIONS, type);
    }
}
