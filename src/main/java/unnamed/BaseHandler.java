/*
 * Declares an empty abstract base type that handlers can extend.
 */
package unnamed;

public abstract class BaseHandler {
}
