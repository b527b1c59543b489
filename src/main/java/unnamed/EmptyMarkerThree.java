/*
 * Has no members; being abstract, it can only be subclassed.
 */
package unnamed;

public abstract class EmptyMarkerThree {
}
