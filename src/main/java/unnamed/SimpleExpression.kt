/*
 * Sealed event dispatcher whose Value case is always enabled and forwards each event with its item
 * attached to the requester chain.
 */
package unnamed

internal sealed class SimpleExpression(
  parent: PlayerEventHandler
) : BaseEventDispatcher(parent) {

  class Value(
    parent: PlayerEventHandler,
    private val item: CourierItem
  ) : SimpleExpression(parent) {
    override val isEnabled: Boolean
      get() = true

    override fun dispatch(event: EntityEvent, requesterInfo: CourierContextChain) {
      forward(event, requesterInfo.withValue(item))
    }
  }
}
