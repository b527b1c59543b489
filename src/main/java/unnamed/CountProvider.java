/*
 * Single-method contract for objects that report one int value through getCount.
 */
package unnamed;

public interface CountProvider {
    int getCount();
}
