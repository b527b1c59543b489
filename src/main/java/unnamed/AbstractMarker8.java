/*
 * Declares an empty abstract class that has no members.
 */
package unnamed;

public abstract class AbstractMarker8 {}
