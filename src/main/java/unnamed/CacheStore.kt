package unnamed

/**
 * The entity selection's row maker (EntitySelectionFragment's `viewHolderMapper`): the list entry
 * for a component whose layout the list has no item for, or null to leave it out.
 */
internal fun interface CacheStore {
    fun getOrCreate(component: ItemWrapper2, adapter: ReactiveListAdapter): KeyedSource?
}
