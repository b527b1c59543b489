/*
 * Callback type with one invoke method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Action4 {
   void invoke();
}
