/*
 * Declares a parameterless source that hands back one untyped value per provide call.
 */
package unnamed;

public interface ValueProvider5 {
    Object provide();
}
