/*
 * Empty abstract base class for requests, with no members of its own.
 */
package unnamed;

public abstract class BaseRequest {
}
