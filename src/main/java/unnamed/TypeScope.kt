package unnamed

/**
 * Scope used for resolving Substitutions
 */
class TypeScope private constructor(
  private val parent: TypeScope?,
  val declaration: TypeDeclaration,
  val typeArguments: List<TypeProjection>,
  private val substitutions: Map<TypeParameter, TypeProjection>
) {

  companion object {
    fun create(
      parent: TypeScope?,
      declaration: TypeDeclaration,
      typeArguments: List<TypeProjection>
    ): TypeScope {
      val parameters = declaration.typeConstructor().parameters
      // zip stops at the shorter list, so extra parameters or extra arguments get no substitution.
      // Repeated parameters keep the last argument.
      val arguments = parameters.zip(typeArguments)

      // resolve substitution lookups
      val substitutions = arguments.toMap()

      return TypeScope(
        parent,
        declaration,
        typeArguments,
        substitutions
      )
    }
  }

  /**
   * Only this scope's substitutions are searched, never the parent's. A classifier that is not a
   * TypeParameter gives null.
   */
  fun findSubstitution(annotations: Annotations): TypeProjection? =
    when (val type = annotations.classifier()) {
      is TypeParameter -> substitutions[type]
      else -> null
    }

  fun containsDeclaration(declaration: TypeDeclaration): Boolean {
    return when {
      this.declaration == declaration -> true
      // The search walks up the parent chain, so any enclosing scope counts.
      parent != null -> parent.containsDeclaration(declaration)
      else -> false
    }
  }
}
