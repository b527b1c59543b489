/*
 * Holds the type parameter references of one scope level, linked to an enclosing parent scope.
 * Lookup walks outward through parents until a key matches and returns null past the outermost
 * scope. The build function creates every reference first, then fills in their bounds.
 */
package unnamed

class EntityScope(
    val items: List<TypeParameterReference>,
    val itemsByName: Map<Any?, TypeParameterReference>,
    val parent: EntityScope?
) {
    fun findItem(i: Int): TypeParameterRef? {
        val item = itemsByName[i]
        return if (item != null) {
            item
        } else {
            if (parent != null) {
                parent.findItem(i)
            } else {
                null
            }
        }
    }

    companion object {
        val EMPTY = EntityScope(emptyList(), emptyMap(), null)

        fun build(list: List<TypeParamProto>, parent: EntityScope?, owner: TypeOwner, loader: ClassLoader): EntityScope {
            val vars = list.map { TypeParameterReference(owner, it.name, TypeMapper.toVariance(it.variance), TypeParamFlags.isReified(it)) }
            // Keys come from each proto's key; with toMap, a duplicate key keeps the later
            // parameter.
            val map = list.mapIndexed { i, p -> p.key to vars[i] }.toMap()
            val scope = EntityScope(vars, map, parent)

            // Bounds are resolved once the scope exists, so they can refer to its own type parameters
            list.forEachIndexed { i, p ->
                vars[i].upperBounds = p.upperBounds
                    .map { c -> TypeMapper.convert(c, loader, scope) }
                    .ifEmpty { listOf(TypeBounds.default()) }
            }

            return scope
        }
    }
}
