/*
 * Ten alignment positions, with an entries list built once from values() and returned by
 * getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum Alignment3 {
   LEFT,
   CENTER,
   RIGHT,
   TOP_CENTER,
   TOP_START,
   TOP_END,
   BOTTOM,
   BOTTOM_START,
   BOTTOM_END,
   BOTTOM_CENTER;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
