/*
 * Four constants that classify an obstruction; the enum has no fields or methods.
 */
package unnamed;

public enum ObstructionType {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
