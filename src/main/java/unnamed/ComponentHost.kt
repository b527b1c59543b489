package unnamed

/** Holds the components the application hands it once they have loaded. */
interface ComponentHost {
    val components: MutableSet<LoadedComponent>
}
