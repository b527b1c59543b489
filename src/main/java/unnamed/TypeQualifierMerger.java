/*
 * Merges a type's nullability and mutability qualifiers with those of its supertypes into one
 * QualifiedType. For each qualifier kind, the explicit values are tried first and the defaults
 * only when that yields nothing. selectQualifier picks among the candidates, with different rules
 * for covariant and non-covariant positions. Flags record whether a result came from defaults and
 * whether not-null is definite because a type-use qualified source matches. The caller's flags can
 * drop nullability entirely or only a NULLABLE result.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public abstract class TypeQualifierMerger {
    public static final QualifiedType mergeAnnotations(QualifiedType qualifiedType, Collection collection, boolean covariant, boolean dropNullable, boolean ignoreNullability) {
        Iterable<QualifiedType> superQualifiers = (Iterable<QualifiedType>) collection;

        Collection<Nullability> nullabilities = new ArrayList<>();
        // Collects values only from supertypes whose hasNoNullability is false; toSet then removes
        // duplicates.
        for (QualifiedType superQualifier : superQualifiers) {
            Nullability value = getNullability(superQualifier);
            if (value != null) {
                nullabilities.add(value);
            }
        }
        // FORCE_FLEXIBILITY on the type itself wins outright inside selectNullability.
        Nullability nullability = selectNullability(CollectionsKt.toSet(nullabilities), getNullability(qualifiedType), covariant);
        Nullability nullability2;
        // Fallback that reads getNullabilityDefault from every supertype, whatever
        // hasNoNullability says.
        if (nullability == null) {
            Collection<Nullability> defaultNullabilities = new ArrayList<>();
            for (QualifiedType superQualifier : superQualifiers) {
                Nullability value = superQualifier.getNullabilityDefault();
                if (value != null) {
                    defaultNullabilities.add(value);
                }
            }
            nullability2 = selectNullability(CollectionsKt.toSet(defaultNullabilities), qualifiedType.getNullabilityDefault(), covariant);
        } else {
            nullability2 = nullability;
        }
        // ignoreNullability drops any result, while dropNullable drops only NULLABLE; with
        // dropNullable set, NULLABLE becomes null but NOT_NULL stays.
        if (nullability2 == null || ignoreNullability || dropNullable && nullability2 == Nullability.NULLABLE) {
            nullability2 = null;
        }

        // The nullability only came from the defaults when no explicit one was selected
        boolean nullabilityFromDefault = nullability2 != null && nullability == null;

        boolean definitelyNotNull = false;
        // NOT_NULL is definite only if the type itself, or else any supertype, is type-use
        // qualified and its hasNoNullability equals nullabilityFromDefault.
        if (nullability2 == Nullability.NOT_NULL) {
            if (matchesNullability(qualifiedType, nullabilityFromDefault)) {
                definitelyNotNull = true;
            } else {
                for (QualifiedType superQualifier : superQualifiers) {
                    if (matchesNullability(superQualifier, nullabilityFromDefault)) {
                        definitelyNotNull = true;
                        break;
                    }
                }
            }
        }

        // Mirrors the nullability steps, with MUTABLE ranked first and READ_ONLY second, but
        // without a forced value or a drop step.
        Collection<Mutability> mutabilities = new ArrayList<>();
        for (QualifiedType superQualifier : superQualifiers) {
            Mutability value = getMutability(superQualifier);
            if (value != null) {
                mutabilities.add(value);
            }
        }
        Mutability mutability = (Mutability) selectQualifier(CollectionsKt.toSet(mutabilities), Mutability.MUTABLE, Mutability.READ_ONLY, getMutability(qualifiedType), covariant);
        Mutability mutability2;
        if (mutability == null) {
            Collection<Mutability> defaultMutabilities = new ArrayList<>();
            for (QualifiedType superQualifier : superQualifiers) {
                Mutability value = superQualifier.getMutabilityDefault();
                if (value != null) {
                    defaultMutabilities.add(value);
                }
            }
            mutability2 = (Mutability) selectQualifier(CollectionsKt.toSet(defaultMutabilities), Mutability.MUTABLE, Mutability.READ_ONLY, qualifiedType.getMutabilityDefault(), covariant);
        } else {
            mutability2 = mutability;
        }
        // True only when the explicit step gave nothing and the defaults supplied a value.
        boolean mutabilityFromDefault = mutability2 != null && mutability == null;
        return new QualifiedType(nullability2, mutability2, definitelyNotNull, nullabilityFromDefault, mutabilityFromDefault);
    }

    /**
     * Null when mutability is unspecified; otherwise the type's mutability default.
     */
    public static final Mutability getMutability(QualifiedType qualifiedType) {
        if (qualifiedType.isMutabilityUnspecified()) {
            return null;
        }
        return qualifiedType.getMutabilityDefault();
    }

    public static final Nullability getNullability(QualifiedType qualifiedType) {
        if (qualifiedType.hasNoNullability()) {
            return null;
        }
        return qualifiedType.getNullabilityDefault();
    }

    /**
     * Delegates to the store's filter with the shared type-qualifier name.
     */
    public static final boolean hasAnnotation(ItemStore itemStore, Item4 item4) {
        return itemStore.matchesFilter(item4, QualifierNames.typeQualifierName);
    }

    public static final boolean matchesNullability(QualifiedType qualifiedType, boolean z) {
        // With z true, a type-use qualified type that has no nullability matches; with z false,
        // the type needs a nullability.
        if (qualifiedType.hasNoNullability() != z || !qualifiedType.isTypeUseQualified()) {
            return false;
        }
        return true;
    }

    public static final Nullability selectNullability(Set set, Nullability nullability, boolean covariant) {
        // A forced value on the type itself short-circuits, ignoring the supertypes and
        // covariance.
        if (nullability == Nullability.FORCE_FLEXIBILITY) {
            return Nullability.FORCE_FLEXIBILITY;
        }
        return (Nullability) selectQualifier(set, Nullability.NOT_NULL, Nullability.NULLABLE, nullability, covariant);
    }

    /**
     * Non-covariant: own is added to the candidates, and a result exists only when one
     * candidate remains. Covariant: first wins over second. A super type with first conflicting
     * with an own second gives null; otherwise own wins when set. Example: {NOT_NULL} with own
     * NULLABLE gives null, and {NOT_NULL, NULLABLE} with no own gives NOT_NULL.
     */
    public static final Object selectQualifier(Set set, Object first, Object second, Object own, boolean covariant) {
        if (!covariant) {
            // {NOT_NULL} plus own NOT_NULL stays one candidate and gives NOT_NULL; plus own
            // NULLABLE it gives two candidates and null.
            Set effectiveSet = own == null ? null : CollectionsKt.toSet(SetsKt.plus(set, own));
            if (effectiveSet != null) {
                set = effectiveSet;
            }
            // An empty set with no own value gives null.
            return CollectionsKt.singleOrNull(set);
        }
        Object selected = set.contains(first) ? first : set.contains(second) ? second : null;
        // {MUTABLE} with own READ_ONLY gives null, while {READ_ONLY} with own MUTABLE passes this
        // check.
        if (ObjectEquality.areEqual(selected, first) && ObjectEquality.areEqual(own, second)) {
            return null;
        }
        // Without an own value the supertypes decide; otherwise the own value is returned even
        // when it differs from them, so {READ_ONLY} with own MUTABLE gives MUTABLE.
        if (own == null) {
            return selected;
        }
        return own;
    }
}
