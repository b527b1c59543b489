package unnamed

/**
 * The feed's component styles as the Compose binders read them: the configuration a component's
 * model is drawn with, or [default] where the store styles none. Written from its readers
 * (`WebViewComponentBinder` reads its web view's corner radius; `ComponentModule` passes the
 * themed store of the composition, `DefaultComponentCatalogStore`, declared nowhere).
 */
interface ComponentCatalogStore {
    fun <T : ComponentConfiguration> resolve(model: AdaptiveCardModel, default: T): T
}

/** A store that styles no component: each keeps the default its binder passes. */
class EmptyConfigSource : ComponentCatalogStore {
    override fun <T : ComponentConfiguration> resolve(model: AdaptiveCardModel, default: T): T = default
}
