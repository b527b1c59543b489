/*
 * Adapts a store into a function, so each event passed in reaches its reduce.
 */
package unnamed

class ReduceActionFunction(private val receiver: Store<WebSocketEvent>)  :Function1<WebSocketEvent, Unit>{
	override fun invoke(p1: WebSocketEvent) {
		receiver.reduce(p1)
	}

}
