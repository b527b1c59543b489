package unnamed

/**
 * A configuration of one atomic view (spacer, image, icon, badge, media playback, ...);
 * AtomicViewRenderer draws a node by its type.
 */
interface ComponentNode
