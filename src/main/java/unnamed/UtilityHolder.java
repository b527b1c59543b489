/*
 * Final class with no members, so only its type exists.
 */
package unnamed;

public final class UtilityHolder {}
