/*
 * Represents a type with separate lower and upper bounds. It delegates annotations, arguments,
 * classifier, member scope and error state to the lower bound and keeps only nullability itself.
 * The factory returns the lower bound unchanged when both bounds are equal, so callers may get a
 * plain SimpleType back. Nullability changes rebuild both bounds through that same factory.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

class FlexibleType(
    private val lowerBound: SimpleType,
    private val upperBound: SimpleType,
    private val nullable: Boolean,
    function: (() -> Unit)?,
) : SimpleType(function) {

    companion object Factory {
        fun create(
            lowerBound: SimpleType,
            upperBound: SimpleType,
            nullable: Boolean,
            function: (() -> Unit)? = null,
        ): SimpleType {
            // Uses SimpleType equality, so two equal bounds never produce a FlexibleType through
            // this path.
            if (lowerBound == upperBound) return lowerBound
            return FlexibleType(lowerBound, upperBound, nullable, function)
        }
    }

    override val annotations: List<*>
        get() = lowerBound.annotations

    override val arguments: List<*>
        get() = lowerBound.arguments

    override fun getClassifier(): KClass<*>? = lowerBound.getClassifier()

    override fun getMemberScope(): ClassifierId = lowerBound.getMemberScope()

    override fun getNullable(): Boolean = nullable

    /**
     * This type never reports itself as definitely not-null, whatever its bounds are.
     */
    override fun isDefinitelyNotNull(): Boolean = false

    override fun getLowerBound(): SimpleType = lowerBound

    override fun isError(): Boolean = lowerBound.isError()

    override fun isInline(): Boolean = false

    override fun isTypeParameter(): Boolean = false

    /**
     * The value is applied to both bounds and also stored as the new flag; if the rebuilt bounds
     * compare equal, only the lower bound comes back.
     */
    override fun withNullable(value: Boolean): SimpleType {
        return create(
            lowerBound = lowerBound.withNullable(value),
            upperBound = upperBound.withNullable(value),
            nullable = value,
        )
    }

    /**
     * Unlike withNullable, this keeps the current nullable flag. Neither rebuild passes function
     * on, so the new instance gets null.
     */
    override fun withNotNullable(value: Boolean): SimpleType {
        return create(
            lowerBound = lowerBound.withNotNullable(value),
            upperBound = upperBound.withNotNullable(value),
            nullable = getNullable(),
        )
    }

    override fun getUpperBound(): SimpleType = upperBound

    /**
     * There is no reflective KType for this type, so this always returns null.
     */
    override fun getKType(): KType? = null
}
