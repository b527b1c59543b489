package unnamed

/**
 * The styling of one player control (colours, text styles, sizes); each control has its own kind.
 */
interface Skin
