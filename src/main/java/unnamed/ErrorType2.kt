/*
 * Models an error type as an immutable value. Changing nullability or arguments builds a new
 * instance that keeps the constructor, scope, kind and format parameters. Attribute and resolver
 * operations return the same instance unchanged, and the debug message is formatted once from the
 * kind's template.
 */
package unnamed

class ErrorType2(override val typeConstructor: TypeConstructor, override val scope: Package1, val kind: ErrorTypes, override val arguments: List<Any> = RxNextLayoutHelper.emptyList(), private val markedNullable: Boolean = false, private vararg val formatParams: String) : ClassDescriptor() {
	override val attributes: TypeAttributes
		get() = TypeAttributes.empty()
	val debugMessage = String.format(kind.debugMessage, *formatParams)

	override fun isMarkedNullable(): Boolean = markedNullable

	override fun withNullability(nullable: Boolean): ClassDescriptor {
		return ErrorType2(typeConstructor, scope, kind, arguments, nullable, *formatParams)
	}

	/**
	 * Attributes are dropped, so the getter above still reports empty.
	 */
	override fun with(attributes: TypeAttributes): ClassDescriptor = this

	override fun delegate1(resolver: ClassifierResolver): ErrorType2 = this

	override fun withFlag(nullable: Boolean): BaseBuilder = withNullability(nullable)
	override fun withValue(resolver: ClassifierResolver): BaseBuilder = delegate1(resolver)
	override fun withOptions(attributes: TypeAttributes): BaseBuilder = with(attributes)

	fun withArguments(newArguments: List<Any>): ErrorType2 {
		return ErrorType2(typeConstructor, scope, kind, newArguments, markedNullable, *formatParams)
	}
}
