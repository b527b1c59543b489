package unnamed

/**
 * A component's configuration, as a layout style hands it out ([ComponentProvider3.getConfig]) and
 * component builders take it.
 */
interface ComponentConfig
