package unnamed;

/**
 * The options SizeHolder is made with (it reads none); written from it with no members.
 */
public interface SizeHolderOptions {
}
