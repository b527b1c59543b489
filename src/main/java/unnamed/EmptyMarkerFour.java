/*
 * Declares no members; being abstract, it serves only as a supertype.
 */
package unnamed;

public abstract class EmptyMarkerFour {
}
