/*
 * Maps classifier ids to projections (a variance plus an optional type) and rewrites types by
 * replacing bound classifiers with their projections. substitute walks a type recursively: a type
 * carrying both an abbreviated and an expanded form is substituted on each side and rejoined as a
 * flexible type, while other types are replaced directly or rebuilt with substituted arguments.
 * The companion builds instances from a class's supertype list or from a type's own parameters.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Type substitution contains known bindings between type parameter and concrete type arguments.
 */
class TypeSubstitution(
    internal val substitutions: Map<ClassifierId, StateSource>
) {
    /**
     * Composes two substitutions by pushing each projection of this one through other, keeping
     * only this one's keys. For example, with T bound to List<U> here and U bound to String in
     * other, the result binds T to List<String>.
     */
    fun overrideWith(other: TypeSubstitution): TypeSubstitution {
        if (substitutions.isEmpty()) return other
        return if (other.substitutions.isEmpty()) this else TypeSubstitution(
            substitutions.mapValues { entry ->
                val type = entry.value.type
                val variance = entry.value.variance
                // Projections lacking a type or a variance are kept unchanged.
                if (type != null && variance != null) other.substitute(type, variance) else entry.value
            })
    }

    /**
     * Unwraps one level: a SimpleType with an abbreviation is replaced by it, with the same
     * variance.
     */
    fun expandAbbreviatedType(projection: StateSource): StateSource {
        val abbreviated = (projection.type as? SimpleType)?.abbreviatedType
        return if (abbreviated != null) StateSource(projection.variance, abbreviated) else projection
    }

    fun substitute(type: KType, variance: Variance = Variance.INVARIANT): StateSource {
        // An empty map binds nothing, so the type comes back unchanged with the requested
        // variance.
        if (substitutions.isEmpty()) return StateSource(
            variance,
            type
        )
        val abbreviatedType = (type as? SimpleType)?.abbreviatedType
        val expandedType = (type as? SimpleType)?.expandedType
        // Each side is substituted and unwrapped once, then recombined through makeFlexible; if
        // either side ends up without a type, the whole result becomes a star projection.
        return if (abbreviatedType != null && expandedType != null) {
            val substitutedAbbreviation = substitute(abbreviatedType, variance)
            val substitutedExpanded = substitute(expandedType, variance)
            val expandedSubstitution = expandExpandedType(substitutedExpanded)
            val abbreviatedSubstitution = expandAbbreviatedType(substitutedAbbreviation)
            val substitutedFlexibleType = expandedSubstitution.type
            val substitutedAbbrType = abbreviatedSubstitution.type
            if (substitutedFlexibleType != null && substitutedAbbrType != null) {
                StateSource(
                    abbreviatedSubstitution.variance,
                    CollectionTypeMapper.makeFlexible(
                        substitutedAbbrType,
                        substitutedFlexibleType
                    )
                )
            } else StateSource.star
        } else {
            val classifierId = type.classifierId
            if (classifierId == null) return StateSource(
                variance,
                type
            )
            val projection = substitutions[classifierId]
            // An unbound classifier is kept, but its arguments are substituted; an argument
            // without a type or variance becomes a star. For example, Map<K, Int> with K bound to
            // String becomes Map<String, Int>.
            if (projection == null) {
                var effectiveType = type
                if (type.arguments.isNotEmpty()) {
                    val arguments = type.arguments.map { argument ->
                        val keepVariance = argument.variance
                        val argumentType = argument.type
                        if (argumentType != null && keepVariance != null) this.substitute(
                            argumentType,
                            keepVariance
                        ) else StateSource.star
                    }
                    val nullable = type.isMarkedNullable
                    val annotations = type.annotations
                    val kClass = (type as? SimpleType)?.kClass
                    effectiveType = TypeFactory.createTypeInternal(
                        constructor = classifierId,
                        arguments = arguments,
                        nullable = nullable,
                        annotations = annotations,
                        baseClass = kClass,
                    )
                }
                StateSource(variance, effectiveType)
            } else {
                val substitutedType = projection.type
                val substitutedVariance = projection.variance
                // The binding's variance is merged with this position's variance, and nullability
                // comes from both sides, so T? with T bound to String gives String?. A binding
                // without a type or variance is returned as stored.
                if (substitutedType != null && substitutedVariance != null) StateSource(
                    VarianceMerger.merge(
                        substitutedVariance,
                        variance
                    ), withNullabilityOf(substitutedType, type)
                ) else projection
            }
        }
    }

    fun expandExpandedType(projection: StateSource): StateSource {
        val expanded = (projection.type as? SimpleType)?.expandedType
        return if (expanded != null) StateSource(projection.variance, expanded) else projection
    }

    /**
     * The result is nullable if either type is. A SimpleType result then sets its nullability flag
     * if the original has one, or if the substituted type has one and the original is not marked
     * nullable.
     */
    fun withNullabilityOf(type: KType, original: KType): KType {
        val unwrapped = type as UnwrappedType
        var result: UnwrappedType =
            TypeContext.withNullability(unwrapped, original.isMarkedNullable || type.isMarkedNullable)
        var simple: SimpleType
        if (result is SimpleType) {
            simple = result
            val valid =
                ((original as? SimpleType)?.hasNullabilityFlag == true ||
                        ((unwrapped as? SimpleType)?.hasNullabilityFlag == true) &&
                        !original.isMarkedNullable)
            result = simple.withNullabilityFlag(valid)
        }
        return (result as KType)
    }

    companion object {
        /**
         * Shared instance with no bindings, which overrideWith and substitute treat as identity.
         */
        val Empty: TypeSubstitution = TypeSubstitution(emptyMap())

        /**
         * Pairs supertype-list entries with arguments in order after skipLast drops the final
         * entry; zip stops at the shorter list, and duplicate keys keep the last pair.
         */
        fun fromClass(kClass: KClass<*>, arguments: List<StateSource>, skipLast: Boolean) =
            getSupertypeList(kClass)
                .run { if (skipLast) dropLast(1)
                else this }
                .zip(arguments)
                .toMap()
                .let { TypeSubstitution(it) }

        /**
         * Binds each constructor parameter, by index, to the argument at the same position; a type
         * whose constructor has no parameters yields Empty.
         */
        fun fromType(type: KType): TypeSubstitution {
            return TypeContext.constructor(type as SimpleType)
                .let { typeConstructor ->
                    val size =
                        TypeContext.parametersCount(typeConstructor)
                    ArrayList<TypeParameterRef>(size).apply {
                        for (i in 0 until size) {
                            add(
                                TypeContext.getParameter(typeConstructor, i) as TypeParameterRef
                            )
                        }
                    }
                }
                .takeIf { it.isNotEmpty() }
                ?.zip(type.arguments)
                ?.toMap()
                ?.let { TypeSubstitution(it) } ?: Empty
        }
    }
}
