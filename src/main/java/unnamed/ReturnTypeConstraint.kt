/*
 * Checks whether a function descriptor's return type equals one built-in type. The type is
 * obtained by applying the constraint's selector to the descriptor's own builtIns. Three sealed
 * objects supply the name and selector for Boolean, Int and Unit.
 */
package unnamed

/**
 * Constraint for the particular return type.
 */
sealed class ReturnTypeConstraint(
  private val returnTypeName: String,
  private val returnTypeMatcher: (KotlinBuiltIns) -> KotlinType,
) : TypeConstraint {

  override fun matches(functionDescriptor: FunctionDescriptor): Boolean {
    // Exact equality on KotlinType, so a nullable or different type fails the match.
    return functionDescriptor.returnType == returnTypeMatcher(functionDescriptor.builtIns)
  }

  override fun describeFailure(functionDescriptor: FunctionDescriptor): String {
    // Only delegates to the TypeConstraint default.
    return super.describeFailure(functionDescriptor)
  }

  /**
   * Built once per instance; description returns it, for example "must return Boolean".
   */
  private val message = "must return $returnTypeName"

  override val description: String
    get() = message

  /**
   * Possible return type constraint - Boolean.
   */
  object BooleanReturnTypeConstraint : ReturnTypeConstraint(
    "Boolean",
    { builtIns -> builtIns.booleanType }
  )

  /**
   * Possible return type constraint - Int.
   */
  object IntReturnTypeConstraint : ReturnTypeConstraint(
    "Int",
    { builtIns -> builtIns.intType }
  )

  /**
   * Possible return type constraint - Unit.
   */
  object UnitReturnTypeConstraint : ReturnTypeConstraint(
    "Unit",
    { builtIns -> builtIns.unitType }
  )
}
