package unnamed

/**
 * Collapses an entity layout's app bar as its content scrolls; a layout given none uses its own.
 */
interface CollapsingAppBarHelper
