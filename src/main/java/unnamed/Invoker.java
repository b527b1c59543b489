/*
 * Declares one varargs invoke method that returns an Object.
 */
package unnamed;

public interface Invoker {
    Object invoke(Object... objArr);
}
