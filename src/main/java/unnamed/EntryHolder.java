package unnamed;

/**
 * The type BaseEntry implements; written from it with no members, as BaseEntry adds none.
 */
public interface EntryHolder {
}
