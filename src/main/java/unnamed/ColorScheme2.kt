package unnamed

/**
 * Marks the colour scheme of one component; the feed's theme transformers take and hand back
 * schemes of this type.
 */
interface ColorScheme2
