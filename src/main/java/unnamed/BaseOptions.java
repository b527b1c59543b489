/*
 * Abstract class with no fields or methods; it can only be extended.
 */
package unnamed;

public abstract class BaseOptions {
}
