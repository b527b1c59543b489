package unnamed

/**
 * A mark shown on a home tab's icon.
 */
interface Badge2
