/*
 * Ordered, annotated list contract with visitor dispatch, copying and freezing.
 */
package unnamed;

public interface BaseList extends Ordered, Annotated {
  Object accept(Visitor visitor, Object p);

  BaseList copyState();

  BaseList freeze();
}
