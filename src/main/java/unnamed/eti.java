/*
 * Contract for types that expose an int through getNumber.
 */
package unnamed;

public interface eti {
    int getNumber();
}
