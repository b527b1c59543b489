package unnamed

/**
 * A colour scheme that replaces an entity layout's own; a layout given none keeps its theme's.
 */
interface LayoutColorSchemeOverride
