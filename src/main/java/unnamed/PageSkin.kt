package unnamed

/**
 * Open so it can be subclassed; it declares no members of its own. Its screen component is read
 * only as a [ComponentBundle] (the cycle and the event relay).
 */
open class PageSkin : BaseFragment<ComponentBundle>()
