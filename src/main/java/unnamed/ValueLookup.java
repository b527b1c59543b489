/*
 * Resolves a string key to an object value through one lookup method.
 */
package unnamed;

public interface ValueLookup {
    Object lookup(String str);
}
