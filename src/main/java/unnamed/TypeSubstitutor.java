/*
 * Rewrites a type using qualifiers looked up by position. function1 maps an index to
 * TypeQualifiers, and the walk is depth-first: the outer type takes index i, its first argument
 * i+1, and so on. substituteFlexible splits flexible types into their bounds, while
 * substituteSimpleType adjusts classifier, nullability and arguments recursively. Each result
 * reports how many indices its subtree consumed and gives a null type where nothing changed.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class TypeSubstitutor {
    public final TypeResolverSettings typeParameterResolver;

    public TypeSubstitutor(TypeResolverSettings typeParameterResolver) {
        this.typeParameterResolver = typeParameterResolver;
    }

    /**
     * Default-argument bridge: bit 8 of i2 resets z and bit 16 resets z2 to false before
     * delegating. For example, i2 = 8 always passes z = false but keeps the caller's z2.
     */
    public static SimpleSubstitutionResult substituteDefault(TypeSubstitutor typeSubstitutor, SimpleTypeRef simpleType, Function1 function1, int i, TypeUsage usage, boolean z, boolean z2, int i2, Object obj) {
        if ((i2 & 8) != 0) {
            z = false;
        }
        if ((i2 & 16) != 0) {
            z2 = false;
        }
        return typeSubstitutor.substituteSimpleType(simpleType, function1, i, usage, z, z2);
    }

    /**
     * Starts the walk at index 0; the returned type is null when no qualifier changed anything.
     */
    public final TypeRef substituteType(TypeRef type, Function1 function1, boolean z) {
        return substituteFlexible(type.unwrap(), function1, 0, z).getType();
    }

    /**
     * Returns the enhanced type, or null if it is unchanged, plus the count of indices consumed
     * from i. Its changed flag is true only when a nullability was found and the qualifiers are
     * marked for warning.
     */
    public final SimpleSubstitutionResult substituteSimpleType(SimpleTypeRef type, Function1 function1, int i, TypeUsage usage, boolean z, boolean z2) {
        boolean shouldEnhance = TypeUsageChecks.shouldEnhance(usage);
        // arguments are left as they are when both flags are set
        boolean enhanceArguments = !(z2 && z);
        // A type with no arguments that need not be enhanced consumes exactly its own index.
        if (!shouldEnhance && type.getArguments().isEmpty()) {
            return new SimpleSubstitutionResult(null, 1, false);
        }
        ClassifierRef classifier = type.getConstructor().getClassifier();
        // Without a classifier nothing can be rebuilt, so the type still consumes one index.
        if (classifier == null) {
            return new SimpleSubstitutionResult(null, 1, false);
        }
        TypeQualifiers typeFromDifferentParts = (TypeQualifiers) function1.invoke(Integer.valueOf(i));
        ClassifierRef enhanceFlexible = TypeAnnotationsUtil.enhanceFlexible(classifier, typeFromDifferentParts, usage);
        Boolean nullabilityOf = TypeAnnotationsUtil.nullabilityOf(typeFromDifferentParts, usage);
        TypeConstructorRef source;
        // If the qualifiers swap the classifier, its constructor supplies the parameters that
        // arguments are matched against; otherwise the original constructor is kept.
        if (enhanceFlexible == null || (source = enhanceFlexible.getTypeConstructor()) == null) {
            source = type.getConstructor();
        }
        int i3 = i + 1;
        Iterable arguments = (Iterable) type.getArguments();
        List parameters = source.getParameters();
        Iterable parameterList = (Iterable) parameters;
        Iterator it = arguments.iterator();
        Iterator it2 = parameterList.iterator();
        // Arguments and parameters are paired by position, and the loop stops at the shorter of
        // the two.
        ArrayList arrayList = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(arguments, 10), CollectionUtils.sizeOrDefault(parameterList, 10)));
        while (it.hasNext() && it2.hasNext()) {
            Object next = it.next();
            TypeParameterRef parameter = (TypeParameterRef) it2.next();
            TypeArgument argument = (TypeArgument) next;
            SubstitutionResult substitutionResult;
            // With argument enhancement off, each argument skips zero indices, so the whole type
            // consumes just one.
            if (!enhanceArguments) {
                substitutionResult = new SubstitutionResult(null, 0);
            } else if (!argument.isStarProjection()) {
                substitutionResult = substituteFlexible(argument.getType().unwrap(), function1, i3, z2);
            } else if (((TypeQualifiers) function1.invoke(Integer.valueOf(i3))).getMode() == QualifierMode.FORCE_FLEXIBILITY) {
                UnwrappedTypeRef unwrapped = argument.getType().unwrap();
                substitutionResult = new SubstitutionResult(TypeFactory.flexibleType(FlexibleTypes.lowerIfFlexible(unwrapped).makeNullable(false), FlexibleTypes.upperIfFlexible(unwrapped).makeNullable(true)), 1);
            } else {
                substitutionResult = new SubstitutionResult(null, 1);
            }
            // Advancing by each subtree's count keeps later arguments aligned: with two leaf
            // arguments at i = 5, qualifiers are read at 5, 6 and 7, and size becomes 3.
            i3 += substitutionResult.getSkipped();
            TypeArgument enhancedArgument;
            if (substitutionResult.getType() != null) {
                enhancedArgument = TypeProjections.create(substitutionResult.getType(), argument.getProjectionKind(), parameter);
            } else if (enhanceFlexible != null && !argument.isStarProjection()) {
                enhancedArgument = TypeProjections.create(argument.getType(), argument.getProjectionKind(), parameter);
            } else {
                enhancedArgument = enhanceFlexible != null ? StarProjections.create(parameter) : null;
            }
            arrayList.add(enhancedArgument);
        }
        int size = i3 - i;
        // When the classifier, the nullability and every argument are unchanged, the type is
        // reported unchanged but still consumes size indices.
        if (enhanceFlexible == null && nullabilityOf == null) {
            boolean anyEnhanced = false;
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                if ((TypeArgument) it3.next() != null) {
                    anyEnhanced = true;
                    break;
                }
            }
            if (!anyEnhanced) {
                return new SimpleSubstitutionResult(null, size, false);
            }
        }
        AnnotationGroup annotations = type.getAnnotations();
        NullabilityAnnotations nullableAnnotations = TypeAnnotationsUtil.getEmptyNullable();
        NullabilityAnnotations emptyNullable = enhanceFlexible == null ? null : nullableAnnotations;
        AnnotationGroup empty = TypeAnnotationsUtil.getEmpty();
        // Attributes keep the original annotations, add an empty nullability group when the
        // classifier changed, and add an empty group when a nullability was found.
        TypeAttributes attributes = TypeAttributeFactory.fromAnnotations(TypeAnnotationsUtil.createCompositeAnnotations(CollectionsKt.listOfNotNull(new AnnotationGroup[]{annotations, emptyNullable, nullabilityOf != null ? empty : null})));
        Iterable originalArguments = (Iterable) type.getArguments();
        Iterator it4 = arrayList.iterator();
        Iterator it5 = originalArguments.iterator();
        ArrayList arrayList2 = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(arrayList, 10), CollectionUtils.sizeOrDefault(originalArguments, 10)));
        // Changed arguments replace their originals; the rest stay as they were.
        while (it4.hasNext() && it5.hasNext()) {
            Object enhanced = it4.next();
            TypeArgument original = (TypeArgument) it5.next();
            TypeArgument enhancedArgument = (TypeArgument) enhanced;
            if (enhancedArgument != null) {
                original = enhancedArgument;
            }
            arrayList2.add(original);
        }
        SimpleTypeRef m = TypeFactory.simpleType(attributes, source, arrayList2, nullabilityOf != null ? nullabilityOf.booleanValue() : type.isMarkedNullable(), null, 16, null);
        SimpleTypeRef result = typeFromDifferentParts.isDefinitelyNotNull() ? makeNullableIfNeeded(m) : m;
        boolean changed = nullabilityOf != null && typeFromDifferentParts.isForWarning();
        return new SimpleSubstitutionResult(result, size, changed);
    }

    /**
     * Returns the substituted type, or null if it is unchanged, plus the number of indices
     * consumed from i.
     */
    public final SubstitutionResult substituteFlexible(UnwrappedTypeRef type, Function1 function1, int i, boolean z) {
        boolean isError = TypeChecks.isErrorType(type);
        UnwrappedTypeRef enhanced = null;
        // Error types are left alone but still consume one index.
        if (isError) {
            return new SubstitutionResult(null, 1);
        }
        if (type instanceof FlexibleTypeRef) {
            // For raw types z2 is true and is passed as the first flag, so when z is also true
            // their arguments are left alone.
            boolean z2 = type instanceof RawTypeMarker;
            FlexibleTypeRef flexibleType = (FlexibleTypeRef) type;
            // Both bounds read qualifiers from the same starting index and so walk the same
            // positions; the lower bound's count is the one returned.
            SimpleSubstitutionResult lowerResult = substituteSimpleType(flexibleType.getLowerBound(), function1, i, TypeUsage.FLEXIBLE_LOWER, z2, z);
            SimpleSubstitutionResult upperResult = substituteSimpleType(flexibleType.getUpperBound(), function1, i, TypeUsage.FLEXIBLE_UPPER, z2, z);
            lowerResult.getConsumed();
            upperResult.getConsumed();
            if (lowerResult.getSimpleType() != null || upperResult.getSimpleType() != null) {
                // With no changed flag, the bounds are rebuilt as a raw or plain flexible type,
                // falling back to each original bound that was not enhanced.
                if (!lowerResult.isChanged() && !upperResult.isChanged()) {
                    if (z2) {
                        SimpleTypeRef lower = lowerResult.getSimpleType();
                        SimpleTypeRef upper = upperResult.getSimpleType();
                        enhanced = new RawTypeImpl(lower == null ? flexibleType.getLowerBound() : lower,
                                upper == null ? flexibleType.getUpperBound() : upper);
                    } else {
                        SimpleTypeRef lower = lowerResult.getSimpleType();
                        SimpleTypeRef lowerBound = lower == null ? flexibleType.getLowerBound() : lower;
                        SimpleTypeRef upper = upperResult.getSimpleType();
                        enhanced = TypeFactory.flexibleType(lowerBound, upper == null ? flexibleType.getUpperBound() : upper);
                    }
                } else {
                    // With a changed flag, the enhancement is a flexible type over the enhanced
                    // upper bound, which also serves as the lower bound if the lower was
                    // unchanged. Without an upper, the enhanced lower is used alone, and the
                    // result is wrapped around the original type.
                    SimpleTypeRef upper = upperResult.getSimpleType();
                    UnwrappedTypeRef enhancement;
                    if (upper != null) {
                        SimpleTypeRef lower = lowerResult.getSimpleType();
                        enhancement = TypeFactory.flexibleType(lower == null ? upper : lower, upper);
                        if (enhancement == null) {
                            enhancement = lowerResult.getSimpleType();
                            Objects.requireNonNull(enhancement);
                        }
                    } else {
                        enhancement = lowerResult.getSimpleType();
                        Objects.requireNonNull(enhancement);
                    }
                    enhanced = TypeEnhancements.wrap(type, enhancement);
                }
            }
            return new SubstitutionResult(enhanced, lowerResult.getConsumed());
        }
        if (type instanceof SimpleTypeRef) {
            // Plain simple types use INFLEXIBLE usage with the first flag forced false, so their
            // arguments are always eligible for enhancement.
            SimpleSubstitutionResult result = substituteDefault(this, (SimpleTypeRef) type, function1, i, TypeUsage.INFLEXIBLE, false, z, 8, null);
            // A changed result is wrapped around the original type; otherwise the bare enhanced
            // type, possibly null, is returned.
            return new SubstitutionResult(result.isChanged() ? TypeEnhancements.wrap(type, result.getSimpleType()) : result.getSimpleType(), result.getConsumed());
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Result for one simple type: the new type or null, the indices consumed, and the changed
     * flag.
     */
    public static final class SimpleSubstitutionResult {
        public final SimpleTypeRef simpleType;
        public final int consumed;
        public final boolean changed;

        public SimpleSubstitutionResult(SimpleTypeRef simpleType, int i, boolean z) {
            this.simpleType = simpleType;
            this.consumed = i;
            this.changed = z;
        }

        public final boolean isChanged() {
            return this.changed;
        }

        public final int getConsumed() {
            return this.consumed;
        }

        public final SimpleTypeRef getSimpleType() {
            return this.simpleType;
        }
    }

    /**
     * Result for any type: the new type or null, and the indices its subtree consumed.
     */
    public static final class SubstitutionResult {
        public final TypeRef substitutedType;
        public final int skippedCount;

        public SubstitutionResult(TypeRef type, int i) {
            this.substitutedType = type;
            this.skippedCount = i;
        }

        public final int getSkipped() {
            return this.skippedCount;
        }

        public final TypeRef getType() {
            return this.substitutedType;
        }
    }

    /**
     * In strict mode the type is made definitely not null through NotNullTypes; otherwise it is
     * wrapped in NotNullSimpleType.
     */
    public final SimpleTypeRef makeNullableIfNeeded(SimpleTypeRef type) {
        if (this.typeParameterResolver.isStrictMode()) {
            return NotNullTypes.makeDefinitelyNotNull(type, true);
        }
        return new NotNullSimpleType(type);
    }
}
