package unnamed;

/**
 * The annotations KeyedEntries keeps (compared with equals); written from it with no members.
 */
public interface AnnotationList {
}
