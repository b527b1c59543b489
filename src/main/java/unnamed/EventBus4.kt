package unnamed

import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Events are filtered, joined with their resolved context chain and delivered one at a time on the
 * given scheduler, in the order they were published.
 */
public class EventBus4(
  scheduler: Scheduler2 = SchedulerProvider.scheduler(),
  private val logEvents: Boolean = true,
  private val contextTransform: (EntityEvent, EventContext2) -> EventPayload2? =
    { event, context -> noContextChange(event, context) },
  private val filter: EventFilter1 = EventFilter1 { event -> noFilter(event) },
) {
  companion object {

    /**
     * Returning null means the context passed to receivers stays as accumulated from the chain.
     */
    private fun noContextChange(
      event: EntityEvent,
      context: EventContext2,
    ): EventPayload2? {
      return null
    }

    /**
     * Always false, so by default no event is dropped.
     */
    private fun noFilter(event: EntityEvent): Single<Boolean> = Single.just(false)

  }

  /**
   * Decides whether an [EntityEvent] is dropped.  Only events for which the returned
   * Single resolves to `false`, or fails, are delivered.
   */
  public fun interface EventFilter1 {
    public fun matches(event: EntityEvent): Single<Boolean>
  }

  // Registries of receiver adapters per event class and of receivers
  public val subscribers: AdapterRegistry = AdapterRegistry()
  public val receivers: ReceiverRegistry = ReceiverRegistry()

  
  /**
   * Submits an [EntityEvent] to the pipeline for delivery.  This function is thread-safe.
   *
   * @param event `EntityEvent` to submit for delivery to any downstream [Receiver]s.
   */
  public fun publish(event: EntityEvent, contextChain: EventContextChain2) {
    eventSubject.onNext(event to contextChain)
  }

  private val eventSubject: EventSubject = PublishSubject.create<Pair<EntityEvent, EventContextChain2>>().toSerialized()
  private val subscription: Disposable

  init {
    // serialize() lets publish be called from several threads at once. The concatMap steps finish
    // each event before starting the next, which keeps the publish order.
    subscription = eventSubject
      .serialize()
      .observeOn(scheduler)
      .concatMapMaybe { filterAndDeliver(it) }
      .concatMapSingle { flattenDeliveries(it) }
      .subscribe { dispatchEvent(it) }
  }

  private fun filterAndDeliver(
    pair: Pair<EntityEvent, EventContextChain2>,
  ): MaybeSource<Pair<EntityEvent, EventContextChain2>> {
    // A failing filter counts as false, so the event is delivered rather than lost.
    return filter.matches(pair.first)
      .onErrorReturnItem(false)
      .filter { !it }
      .map { pair }
  }

  private fun flattenDeliveries(
    pair: Pair<EntityEvent, EventContextChain2>,
  ): SingleSource<Triple<EntityEvent, EventContext2, Set<CourierItem>>> {
    val event = pair.first
    // Pass the event and accumulate the context chain.
    val sourceSingle = Single.concatEager(
      pair.second
        .iterator()
        .asSequence()
        .map { ignoreErrors(it) }
        .toList())
    // With an empty chain the seed is emitted as is: an empty context and no courier items.
    return sourceSingle
      .reduce(EventContexts.empty() to emptySet<CourierItem>()) { cumulative, item ->
        accumulateContext(cumulative, item)
      }
      .map { toTriple(event, it) }
  }

  private fun dispatchEvent(triple: Triple<EntityEvent, EventContext2, Set<CourierItem>>) {
    val event = triple.first
    val currentContext: EventContext2 = triple.second
    val contextItems = triple.third
    // Apply the current callback function to the event
    val payload = contextTransform(event, currentContext)
    // If a contextual payload was provided by the callback, append to the current context.
    val context = payload?.let { currentContext.append(payload) } ?: currentContext
    // Log the event if enabled, then hand it to the collected items
    if (logEvents) logEvent(event, context)
    // Courier items see the event before the subscribed receivers do. Duplicates were collapsed by
    // the Set.
    contextItems.forEach { it.onEvent(event, context) }
    // Deliver the event to all subscribed receivers.
    deliver(event, context)
  }

  private fun ignoreErrors(single: Single<Any>): Single<Any> {
    return single.onErrorReturnItem(Unit)
  }

  private fun accumulateContext(
    cumulative: Pair<EventContext2, Set<CourierItem>>,
    item: Any,
  ): Pair<EventContext2, Set<CourierItem>> {
    // CourierItems are collected; any other item is added to the context chain.
    val collectCourierItem = item is CourierItem
    // The first non-courier item starts a new context instead of appending to the shared empty
    // one. For example, the chain [a, c, b] with c a CourierItem gives context (a, b) and set {c}.
    val updatedContext =
      if (collectCourierItem) cumulative.first
      else (if (EventContexts.empty() === cumulative.first) EventContext2(item) else cumulative.first.append(item))
    val updatedSet: Set<CourierItem> =
      if (collectCourierItem) cumulative.second + (item as CourierItem)
      else { cumulative.second }

    return updatedContext to updatedSet
  }

  private fun toTriple(
    event: EntityEvent,
    pair: Pair<EventContext2, Set<CourierItem>>,
  ): Triple<EntityEvent, EventContext2, Set<CourierItem>> {
    return Triple(event, pair.first, pair.second)
  }

  
  private fun logEvent(event: EntityEvent, context: EventContext2) {
    val messageData = (event as? ErrorEvent)?.message
    val exceptionData: Throwable? = (event as? ErrorEvent)?.throwable()
    val msg = StringBuilder("Telx event received.").apply {
      append("  Event type: " + event.javaClass.canonicalName)
      append("  Event: " + event)
      append("  Context chain: " + context)
      messageData?.let { append("  Message: " + it) }
    }.toString()
    // EventSink5 is checked first, so an event that is both is logged at error level.
    val logger =
      when (event) {
        is EventSink5 -> Logging.error()
        is ErrorEvent -> Logging.warning()
        else -> Logging.debug()
      }
    exceptionData?.let { logger.logError(it, msg) } ?: logger.log(msg)
  }

  
  // A receiver that throws does not stop delivery to the remaining adapters.
  private fun invokeReceiver(
    adapter: ReceiverAdapter,
    event: EntityEvent,
    context: EventContext2,
    receiver: Receiver,
  ) {
    try {
      adapter.dispatch(event, context, receiver)
    } catch (t: Throwable) {
      val receiverClass = receiver.javaClass.name
      val eventName = event.javaClass.name
      val msg = "$receiverClass thrown exception while consuming $eventName, context chain: $context"
      // If we're dealing with a ReceiverFailureEvent already then report the exception
      // directly instead of delivering another ReceiverFailureEvent.
      if (event is ReceiverFailureEvent) reportFailure(t, msg)
      // Otherwise, deliver the fact that a Receiver threw an exception to subscribed handlers.
      else deliver(ReceiverFailureEvent(msg, t), context)
    }
  }

  // Each ReceiverFailureHandler gets the failure. The exception is logged only when there is no
  // such handler.
  private fun reportFailure(
    t: Throwable,
    msg: String,
    
  ) {
    // If no receiver handles the failure then log the exception.
    receivers
      .all()
      .filterIsInstance<ReceiverFailureHandler>()
      .takeIf { it.isNotEmpty() }
      ?.forEach { handler ->
        // Hand a ReceiverException wrapping the failure to each handler.
        handler.onReceiverFailure(ReceiverException(msg, t))
      } ?: Logging.error().logError(t, msg)
  }

  private fun deliver(event: EntityEvent, context: EventContext2) {
    // Adapters are looked up by the event's exact runtime class. Adapters whose receiver is not
    // registered are skipped.
    subscribers.getAdapters(event.javaClass)?.forEach { adapter ->
      receivers.lookup(adapter.receiverKey)?.let { receiver ->
        Logging.debug().log(
          "Telx event delivered to receiver.  Event: " + event + "  Receiver: " + receiver.javaClass.canonicalName)
        invokeReceiver(adapter, event, context, receiver)
      }
    }
  }
}
