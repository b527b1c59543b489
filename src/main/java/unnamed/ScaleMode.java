/*
 * Enum with a single constant whose getValue returns the string it was built with; getEntries
 * returns one list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ScaleMode {
   LINEAR_SCALE("linearScale");
   
   private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
   private final String value;

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   private ScaleMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
