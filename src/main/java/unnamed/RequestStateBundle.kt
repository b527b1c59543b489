package unnamed

/** The saved request state an API component is created with. */
class RequestStateBundle
