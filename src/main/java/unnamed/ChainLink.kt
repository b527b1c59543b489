package unnamed

import io.reactivex.Single

/**
 * A context chain: the newest link's [head] holds its value (a [Single]) and the link before it.
 */
abstract class ChainLink(open val head: ChainHead) {

    /** One link: [source] gives its value, [next] is the older link (null at the chain's start). */
    data class ChainHead(val source: Single<*>, val next: ChainHead?)
}
