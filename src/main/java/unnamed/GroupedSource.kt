/*
 * Builds one lookup source from the member sources of a collection of types. When more than one
 * source remains after compacting, the combined scope is wrapped so that function, variable and
 * extra-function lookups are filtered through selectBest.
 */
package unnamed

class GroupedSource private constructor(
    private val key: String,
    private val delegate: Source
) : DeferredValue<Source>() {
    companion object Factory {

        @JvmStatic
        fun create(s: String, collection: Collection<KotlinType>): Source {
            val filterNotNull1 = collection.map { x -> x.memberSource() }

            val sourceList = toCompactList(filterNotNull1)
            val combined = CompositeScope.create(s, sourceList)

            // A single source is returned unwrapped, so its lookups skip the selectBest filtering.
            return if (sourceList.size > 1) {
                GroupedSource(s, combined)
            } else {
                combined
            }
        }
    }

    override fun getFunctions(name: MemberName, context: LookupContext): Collection<Any> {
        return selectBest(super.getFunctions(name, context)) { x -> x }
    }

    override fun getVariables(name: MemberName, context: LookupContext): Collection<Any> {
        return selectBest(super.getVariables(name, context)) { x -> x }
    }

    override fun getExtraFunctions(l: KindFilter, f2: Function1<Any, Boolean>): Collection<Any> {
        val otherFunctions = super.getExtraFunctions(l, f2)

        // Only callable descriptors go through selectBest; all other entries are appended
        // unchanged after the selected ones.
        val (filterIsInstance1, filterIsNot1) = otherFunctions.partition { x -> x is CallableDescriptor }

        @Suppress("UNCHECKED_CAST")
        val orBuild1 = selectBest(filterIsInstance1 as Collection<CallableDescriptor>) { x -> x }

        return orBuild1 + filterIsNot1
    }

    override fun innerSource(): Source = delegate
}
