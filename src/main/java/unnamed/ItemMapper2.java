/*
 * A shared function object that casts its argument to an item record and maps it through
 * ItemMapping.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ItemMapper2 implements Function1 {
  public static final ItemMapper2 INSTANCE = new ItemMapper2();

  public ItemMapper2() {
  }

  @Override
  public Object invoke(Object obj) {
    return ItemMapping.mapRecord((ItemRecord) obj);
  }
}
