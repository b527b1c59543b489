package unnamed

/** The delegate a RouteBinding binds to. */
interface BindingDelegate
