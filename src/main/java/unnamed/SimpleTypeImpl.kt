/*
 * Models a type that is never flexible from a classifier, argument projections and flags. Changes
 * produce new copies instead of mutating this one. Each with-method copies every other field but
 * drops the initializer. A change of nullability also swaps a KClass classifier between its
 * primitive and boxed forms through mapClassifier.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

internal class SimpleTypeImpl(
    override val classifier: ClassifierId,
    override val arguments: List<KTypeProjection>,
    override val isMarkedNullable: Boolean,
    override val annotations: List<Annotation>,
    override val abbreviation: KType?,
    override val isDefinitelyNotNull: Boolean,
    override val isSuspended: Boolean,
    override val isCaptured: Boolean,
    override val abbreviationClass: KClass<*>?,
    initializer: Function0<SimpleType>? = null
) : SimpleType(initializer), TypeMarker {
    /**
     * Never flexible, so both bounds below are null.
     */
    override val isFlexible: Boolean
        get() = false

    override val lowerBound: SimpleType?
        get() = null

    override val upperBound: SimpleType?
        get() = null

    /**
     * Passing true clears isMarkedNullable; passing false keeps the current mark.
     */
    override fun withDefinitelyNotNull(isDefinitelyNotNull: Boolean): SimpleType {
        return SimpleTypeImpl(
            classifier = classifier,
            arguments = arguments,
            isMarkedNullable = isMarkedNullable && !isDefinitelyNotNull,
            annotations = annotations,
            abbreviation = abbreviation,
            isDefinitelyNotNull = isDefinitelyNotNull,
            isSuspended = isSuspended,
            isCaptured = isCaptured,
            abbreviationClass = abbreviationClass
        )
    }

    /**
     * Always resets isDefinitelyNotNull to false and sets the mark to exactly the given value.
     */
    override fun withNullability(nullable: Boolean): SimpleType {
        return SimpleTypeImpl(
            classifier = mapClassifier(classifier, nullable),
            arguments = arguments,
            isMarkedNullable = nullable,
            annotations = annotations,
            abbreviation = abbreviation,
            isDefinitelyNotNull = false,
            isSuspended = isSuspended,
            isCaptured = isCaptured,
            abbreviationClass = abbreviationClass
        )
    }

    fun mapClassifier(classifier: ClassifierId, nullable: Boolean): ClassifierId {
        // Only KClass classifiers are mapped; any other classifier passes through unchanged.
        if (classifier !is KClass<*>) return classifier
        // With nullable true, a primitive class becomes its boxed class. With false, the class
        // maps back to its primitive, or stays as it is when primitiveClass returns null.
        return if (nullable) {
            // Wrap primitive into Boxed
            JvmClasses.kotlinClass(JvmClasses.boxedClass(classifier))
        } else {
            // Unwrap Boxed into primitive if applicable
            JvmClasses.primitiveClass(classifier)?.let { JvmClasses.kotlinClass(it) } ?: classifier
        }
    }
}
