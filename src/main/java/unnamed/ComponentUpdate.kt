/*
 * Commands sent to a feed component by id: replace its data, remove it, attach a data source,
 * apply several updates together, or rebuild it with a function. The replay flag defaults to false
 * on every variant.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

sealed class ComponentUpdate(open val id: String, open val replay: Boolean) {

    data class UpdateComponent(override val id: String, val data: FeedLead, override val replay: Boolean = false) : ComponentUpdate(id, replay)

    data class RemoveComponent(override val id: String, override val replay: Boolean = false) : ComponentUpdate(id, replay)

    data class Feed(override val id: String, val dataSource: DataSource4, override val replay: Boolean = false) : ComponentUpdate(id, replay)

    /**
     * A Batch can nest further updates, including other batches.
     */
    data class Batch(override val id: String, val updates: ImmutableList<ComponentUpdate>, override val replay: Boolean = false) : ComponentUpdate(id, replay)

    data class FunctionalReplaceComponent(override val id: String, val function: (Any?) -> Component<*>, override val replay: Boolean = false) : ComponentUpdate(id, replay)
}
