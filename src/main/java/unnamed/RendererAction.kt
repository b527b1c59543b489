package unnamed

/**
 * A list entry made outside the list's own items: [Wrapped] binds a catalog component
 * ([ItemWrapper2]) through its own layout's card presenter ([ViewBinderFactory]), as the entity
 * page's lead card is shown outside its list.
 */
sealed class RendererAction(key: Any?, source: Item<*, *>) : KeyedSource(key, source) {
    class Wrapped(val renderer: ItemWrapper2) :
        RendererAction(renderer.lead, ViewBinderFactory(renderer.lead.detail.javaClass, renderer.layout))
}
