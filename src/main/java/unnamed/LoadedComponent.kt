package unnamed

/** A component the application loads once it has started; hosts add it to their components. */
interface LoadedComponent
