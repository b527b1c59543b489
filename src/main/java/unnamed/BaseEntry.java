/*
 * Abstract base that implements EntryHolder and adds no members of its own.
 */
package unnamed;

public abstract class BaseEntry implements EntryHolder {
}
