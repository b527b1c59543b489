/*
 * Interface for objects that report a count through getCount.
 */
package unnamed;

public interface Counted {

    int getCount();
}
