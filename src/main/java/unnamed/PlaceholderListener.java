/*
 * Empty final class that implements Marker7 and adds no members.
 */
package unnamed;

public final class PlaceholderListener implements Marker7 {}
