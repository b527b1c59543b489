/*
 * Describes a type parameter by name, variance and reified flag, taken either from a descriptor or
 * from raw values.
 */
package unnamed

import kotlin.reflect.KType

internal class TypeParameterReference private constructor(
    private val descriptor: TypeParameterDescriptor?,
    container: TypeParameterContainer,
    override val name: String,
    private val variance: TypeVariance,
    val isReified: Boolean
) : ContainedDeclaration(container), TypeParameterView, ClassifierView {
    constructor(container: TypeParameterContainer, name: String, variance: TypeVariance, isReified: Boolean) : this(null, container, name, variance, isReified)
    /**
     * Upper bounds come from the descriptor's bounds after substitution; a bound that yields no
     * KType goes to DescriptorUtils.failUnresolvedContainer.
     */
    constructor(container: TypeParameterContainer, descriptor: TypeParameterDescriptor, substitution: TypeSubstitution = TypeSubstitution.defaultSubstitution()) : this(
        descriptor, container, descriptor.getName().asString(), VarianceMapper.toTypeVariance(descriptor.variance()), descriptor.isReified()
    ) {
        upperBounds = descriptor.getUpperBounds().map { substitution.substitute(ComponentOwner(it)).toKType() ?: DescriptorUtils.failUnresolvedContainer(container) }
    }

    /**
     * Set only by the descriptor constructor; on an instance made from raw values it stays unset,
     * and reading it throws until it is assigned.
     */
    @Volatile
    override lateinit var upperBounds: List<KType>

    fun requireDescriptor(): TypeParameterDescriptor =
        descriptor ?: IllegalStateThrower.throwIllegalState("Descriptor-less type parameter: ", this)

    override fun variance(): TypeVariance = variance
}
