package unnamed

/** What a feed module carries about itself; the interest module's is [Interest]. */
sealed interface ModuleMetadata {
    data object Interest : ModuleMetadata
}
