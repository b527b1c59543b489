package unnamed

/**
 * The context an event is delivered with: the values its context chain resolved, in the chain's
 * order, each handler picking the ones it reads by type. Appending gives a new context; this one
 * does not change.
 */
class EventContext2 private constructor(private val items: List<Any>) : Iterable<Any> {

    constructor(item: Any) : this(listOf(item))

    fun append(item: Any): EventContext2 = EventContext2(items + item)

    override fun iterator(): Iterator<Any> = items.iterator()

    override fun toString(): String = "EventContext(" + items.joinToString() + ")"

    internal companion object {
        val EMPTY = EventContext2(emptyList())
    }
}

/**
 * The context with no values, which the bus starts each event's context from.
 */
object EventContexts {
    @JvmStatic
    fun empty(): EventContext2 = EventContext2.EMPTY
}
