package unnamed

/**
 * An element embedded in an adaptive card under a key: a badge, date, button, count, duration,
 * label, image, video playback or a flow of these.
 */
interface EmbeddedModel
