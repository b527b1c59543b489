/*
 * Implementation of KeyContract that declares no members of its own.
 */
package unnamed;

public final class EmptyKey implements KeyContract {
}
