package unnamed

/** The session controller `SessionModule2` builds over its [dependencies]. */
class DefaultSessionController(val dependencies: SessionDependencies) : SessionController
