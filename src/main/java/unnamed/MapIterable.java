/*
 * Exposes a map as an iterable over its entries, so iteration yields Map.Entry objects.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class MapIterable implements MapSource {
  public final Map map;

  public MapIterable(Map map) {
    this.map = map;
  }

  @Override
  public Iterator iterator() {
    return map.entrySet().iterator();
  }
}
