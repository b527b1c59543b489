/*
 * A payload whose name defaults to its source's name when none is given.
 */
package unnamed

class NamedPayload(
    override val source: PayloadSource,
    override val name: String = source.name,
    override val payload: Any? = null,
    override val target: PayloadTarget? = null
) : PayloadBase()
