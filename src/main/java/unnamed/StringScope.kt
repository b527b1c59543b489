/*
 * Bundles string-lookup dependencies with a chain of integer-to-integer overrides. withOverrides
 * creates a child scope linked back to this one, and findOverride searches the child first, then
 * each parent in turn.
 */
package unnamed

internal class StringScope(
    val resources: NameResolver,
    val settings: ScreenStore,
    val formatter: ItemList2,
    val root: Boolean,
    val parent: StringScope? = null,
    val children: List<StringScope> = emptyList()
)
{
    val overrides = mutableMapOf<Int, Int>()
    val entries = DefaultEntries.instance.list()

    fun resolveString(resId: Int): String
    {
        return StringLookup.lookup(resources, resId)
    }

    fun getString(resId: Int): String
    {
        return resources.getString(resId)
    }

    /**
     * The nearest scope wins. If a parent maps 5 to 7 and the child maps 5 to 9, the child returns
     * 9. A key found in no scope gives null.
     */
    fun findOverride(key: Int): Int?
    {
        val result = overrides[key]

        return if (result == null)
        {
            if (parent != null)
                parent.findOverride(key)
            else null
        }
        else result
    }

    fun withOverrides(values: List<OverrideEntry>): StringScope
    {
        // The child shares every dependency and the children list with this scope; only its
        // overrides map is new. If values has duplicate keys, put keeps the last one.
        val scope = StringScope(resources, settings, formatter, root, this, children)

        for (override in values)
            scope.overrides.put(override.key(), override.value())

        return scope
    }
}
