package unnamed

import io.reactivex.Single

/**
 * A context chain: the newest link's [head] holds its value (a [Single]) and the link before it.
 */
abstract class ChainLink(open val head: ChainHead) : Iterable<Single<Any>> {

    /** The links' values, newest first. */
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Single<Any>> =
        generateSequence(head) { it.next }.map { it.source as Single<Any> }.iterator()

    /** One link: [source] gives its value, [next] is the older link (null at the chain's start). */
    data class ChainHead(val source: Single<*>, val next: ChainHead?)
}

/** The telemetry bus's name for a context chain. */
typealias EventContextChain2 = ChainLink
