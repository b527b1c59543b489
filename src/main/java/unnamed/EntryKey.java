package unnamed;

/**
 * The key a Keyed type exposes; written from Keyed with no members, as no file calls any.
 */
public interface EntryKey {
}
