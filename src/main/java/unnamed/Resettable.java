/*
 * Declares one operation, reset, for objects that can be reset.
 */
package unnamed;

public interface Resettable {
   void reset();
}
