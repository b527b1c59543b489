/*
 * Empty abstract class that declares no members; it contributes only its type.
 */
package unnamed;

public abstract class MarkerBase2 {}
