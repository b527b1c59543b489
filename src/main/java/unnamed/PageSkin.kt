package unnamed

/**
 * Open so it can be subclassed; it declares no members of its own.
 */
open class PageSkin : BaseFragment<ComponentSource>()
