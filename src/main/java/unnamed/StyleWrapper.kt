/*
 * Wraps a built format structure as a format whose intermediate values are DateFields, which
 * resolve turns into a DateValue. The Builder companion runs a caller's lambda against a
 * BuilderScope that appends nodes to a fresh FormatStructureBuilder, then wraps the finished
 * structure.
 */
package unnamed

public class StyleWrapper(
    private val rootBuilder: ListBackedContainer,
) : BaseFormat() {

    override fun structure(): ListBackedContainer =
        rootBuilder

    /**
     * Casts to DateFields, so any other intermediate type throws ClassCastException.
     */
    override fun fromIntermediate(intermediate: IntermediateFields): DateValue =
        resolve(intermediate as DateFields)

    override fun emptyIntermediate(): DateFields =
        DateFormats.emptyConfig

    public fun resolve(fields: DateFields): DateValue =
        fields.toDate()

    public companion object Builder {

        public fun build(function: (BuilderScope) -> Unit): TimeParser {
            val scope = BuilderScope(FormatStructureBuilder())
            function(scope)
            return StyleWrapper(scope.toResult())
        }
    }

    public class BuilderScope(
        private val delegate: FormatStructureBuilder,
    ) : FormatBuilder, DateFormatBuilder {

        override fun structureBuilder(): FormatStructureBuilder =
            delegate

        override fun appendNode(node: QueryNode) {
            structureBuilder().add(node)
        }

        internal fun toResult(): ListBackedContainer =
            super<FormatBuilder>.build()

        /**
         * Starts an independent scope on its own structure builder.
         */
        override fun createEmpty(): BuilderScope =
            BuilderScope(FormatStructureBuilder())
    }
}
