/*
 * Declares no members, so it serves only as a common supertype to extend.
 */
package unnamed;

public abstract class BaseContentState {
}
