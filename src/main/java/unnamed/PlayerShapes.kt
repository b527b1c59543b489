package unnamed

/** The player skin theme's shapes, handed to each skin provider (no provider of the build reads one). */
class PlayerShapes
