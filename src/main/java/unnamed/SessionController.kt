package unnamed

/** The settings screen's session controller (`SessionModule2.createController`). */
interface SessionController
