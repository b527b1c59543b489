package unnamed

// The entity selection's events, as EntityListActionHandler sends them to its courier.

/** The entities loaded. */
object EntitiesLoadedEvent : EntityEvent

/** A save of the selection started. */
object SavingStartedEvent : EntityEvent

/** The selection was reset. */
object ResetStartedEvent : EntityEvent

/** The selection was cancelled: the entities load again. */
object SelectionCancelledEvent : EntityEvent

/** A card's action on the selection screen (add or remove an entity, or any other). */
data class ActionSelected(val action: ComponentAction) : EntityEvent
