/*
 * Three media event kinds, with an EnumEntries view of the values built once when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum MediaEventType {
   BATCH,
   FLAT_PAYLOAD,
   MEDIA_EVENT;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(MediaEventType.values());


   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
