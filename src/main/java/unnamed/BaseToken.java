/*
 * Abstract class with no members, usable only as a common supertype.
 */
package unnamed;

public abstract class BaseToken {
}
