/*
 * EntityEvent implementation that declares no fields or methods.
 */
package unnamed;

public final class PlaceholderEvent implements EntityEvent {}
