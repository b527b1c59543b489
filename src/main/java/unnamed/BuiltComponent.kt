package unnamed

/** What a ComponentBuilder builds. */
interface BuiltComponent
