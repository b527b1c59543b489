/*
 * Always throws an IllegalArgumentException with no message, whatever value is passed.
 */
package unnamed;

public abstract class ArgumentChecks3 {

    public static void reject(Object value) {
        throw new IllegalArgumentException();
    }
}
