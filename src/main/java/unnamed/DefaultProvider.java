/*
 * Declares no members and only implements Marker7.
 */
package unnamed;

public final class DefaultProvider implements Marker7 {}
