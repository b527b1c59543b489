/*
 * Converts between records and string-keyed maps that use the keys ID, ID_ORIGIN, ID_TYPE and
 * STATE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class EventHistoryMapper {

  /**
   * Null map entries are skipped, so the output list can be shorter than the input.
   */
  public static List fromMaps(List maps) {
    List records = new ArrayList();
    Iterator iterator = maps.iterator();

    while(iterator.hasNext()) {
      Map map = (Map)iterator.next();
      com.adobe.marketing.mobile.k entry;
      if (map != null) {
        String id = String.valueOf(map.get("ID"));
        String origin = String.valueOf(map.get("ID_ORIGIN"));
        String timestamp = String.valueOf(map.get("ID_TYPE"));
        // A missing STATE gives the string "null", and parseInt then throws NumberFormatException.
        int intCount = Integer.parseInt(String.valueOf(map.get("STATE")));
        // The constructor takes the ID_ORIGIN and ID_TYPE values before ID, an order that differs
        // from the map keys.
        entry =
            new com.adobe.marketing.mobile.k(
                origin, timestamp, id, com.adobe.marketing.mobile.k.a.fromInteger(intCount));
        records.add(entry);
      }
    }
    return records;
  }

  public static Map toMap(com.adobe.marketing.mobile.k record) {
    Map map = (Map)(new HashMap());
    map.put("ID", record.b());
    map.put("ID_ORIGIN", record.c());
    map.put("ID_TYPE", record.d());
    // STATE is written as getValue() of record.a(), the number that fromMaps turns back with
    // fromInteger.
    map.put("STATE", record.a().getValue());
    return map;
  }
}
