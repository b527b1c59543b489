package unnamed;

/**
 * The marker argument of KeyedEntries' constructor (not kept); written from it with no members.
 */
public final class KeyedEntriesMarker {
}
