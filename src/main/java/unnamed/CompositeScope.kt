/*
 * Answers name lookups over a fixed array of lookup sources by querying each part in array order.
 * Function, variable and extra-function queries merge every part's results through concat, name
 * sets are unions across parts, and classifier lookup returns the first real match. The private
 * constructor is reached only through build, which creates an instance only for two or more parts;
 * the name is used solely as toString output.
 */
package unnamed

/**
 * The composite resolution scope. Aggregates multiple [ResolvedValue] sources
 * into a single scope that searches all of them.
 *
 * [combine] flattens nested composites and collapses trivial ones: empty returns
 * [ResolvedValue.Empty]; a single part is returned directly;
 * only several parts produce a real [CompositeScope].
 */
public class CompositeScope private constructor(
    private val name: String,
    private val parts: Array<ResolvedValue>,
) : ResolvedValue {

    /**
     * Builds a new set on every read by unioning each part's function names, so a name found in
     * several parts appears once.
     */
    public override val functionNames: Set<NameSegment>
        get() = parts.flatMapTo(mutableSetOf()) { it.functionNames }

    public override fun getFunctions(name: NameSegment, location: LookupLocation): Collection<Classifier> =
        when (parts.size) {
            0 -> emptyList()
            1 -> parts[0].getFunctions(name, location)
            else -> {
                // The accumulator starts null, so the first part's collection is passed to concat
                // with nothing before it; if null is still left after the loop, an empty set is
                // returned.
                var result: Collection<Classifier>? = null
                for (part in parts) {
                    result = concat(result, part.getFunctions(name, location))
                }
                result ?: emptySet()
            }
        }

    /**
     * Uses the same merging pattern as getFunctions, applied to variables.
     */
    public override fun getVariables(name: NameSegment, location: LookupLocation): Collection<GenericClassifier> =
        when (parts.size) {
            0 -> emptyList()
            1 -> parts[0].getVariables(name, location)
            else -> {
                var result: Collection<GenericClassifier>? = null
                for (part in parts) {
                    result = concat(result, part.getVariables(name, location))
                }
                result ?: emptySet()
            }
        }

    public override val classifierNames: Set<NameSegment>
        get() = parts.flatMapTo(mutableSetOf()) { it.classifierNames }

    public override val allNames: Set<NameSegment>
        get() = allNamesOf(parts.asIterable())

    public override fun getExtraFunctions(
        kindFilter: KindFilter,
        nameFilter: (NameSegment) -> Boolean,
    ): Collection<Classifier> =
        when (parts.size) {
            0 -> emptyList()
            1 -> parts[0].getExtraFunctions(kindFilter, nameFilter)
            else -> {
                var result: Collection<Classifier>? = null
                for (part in parts) {
                    result = concat(result, part.getExtraFunctions(kindFilter, nameFilter))
                }
                result ?: emptySet()
            }
        }

    /**
     * Placeholder generic classifiers are held back: the first non-placeholder match wins, else
     * the first placeholder seen, else null. Example: parts returning placeholder P and then real
     * C yield C, while parts returning only P yield P.
     */
    public override fun getContributedClassifier(
        name: NameSegment,
        location: LookupLocation,
    ): Classifier? {
        var lastResult: Classifier? = null
        for (part in parts) {
            val result = part.getContributedClassifier(name, location) ?: continue
            if (result is GenericClassifier && result.isPlaceholder()) {
                // Keeps the earliest placeholder, so later placeholders cannot replace it.
                if (lastResult == null) lastResult = result
                continue
            }
            return result
        }
        return lastResult
    }

    /** The parts as a list. */
    public fun partsList(): List<ResolvedValue> = parts.toList()

    public override fun toString(): String = name

    public companion object {
        /**
         * Combine multiple scopes into one.
         * Expands nested composites, drops [ResolvedValue.Empty] members, and
         * returns the simplest possible scope:
         *
         * - empty after filtering → [ResolvedValue.Empty]
         * - single member → that member directly
         * - multiple → a real [CompositeScope]
         */
        public fun combine(name: String, scopes: Iterable<ResolvedValue>): ResolvedValue {
            val flattened = SmallList<ResolvedValue>()
            for (scope in scopes) {
                // Empty is skipped by identity. Only one level of nesting is expanded, because a
                // nested composite's parts are added as they stand.
                if (scope === ResolvedValue.Empty) continue
                if (scope is CompositeScope) {
                    flattened.addAll(scope.parts)
                } else {
                    flattened.add(scope)
                }
            }
            return build(name, flattened)
        }

        /**
         * Uses the list as given, without flattening it or dropping Empty: [] gives Empty, [A]
         * gives A itself, and [A, B] gives a new composite over an array copy of the list.
         */
        public fun build(name: String, flat: List<ResolvedValue>): ResolvedValue =
            when (flat.size) {
                0 -> ResolvedValue.Empty
                1 -> flat.first()
                else -> CompositeScope(name, flat.toTypedArray())
            }
    }
}
