/*
 * Abstract subclass of DataHolder2 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseAdapter extends DataHolder2 {
}
