/*
 * Shared stateless mapper that casts each input to ItemNode and returns ItemIterables.toIterable
 * of that node.
 */
package unnamed;

public class IterableMapper implements IterableTransforms.Mapper {

  public static final IterableMapper INSTANCE = new IterableMapper();

  @Override
  public Iterable apply(Object obj) {
    return ItemIterables.toIterable((ItemNode) obj);
  }
}
