/*
 * Stateless function, shared through INSTANCE, that casts its input to ItemRecord and converts it
 * with ItemMapping.fromRecord; any other input type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ItemMapper3 implements Function1 {

  public static final ItemMapper3 INSTANCE = new ItemMapper3();

  @Override
  public Object invoke(Object item) {
    return ItemMapping.fromRecord((ItemRecord) item);
  }
}
