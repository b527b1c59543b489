/*
 * Enumerates crop aspect ratios, each tied to the string exposed by getValue, such as "16x9",
 * "square" or "raw".
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum AspectRatio2 {
   CROP_16x9("16x9"),
   CROP_9x16("9x16"),
   CROP_5x2("5x2"),
   CROP_4x1("4x1"),
   CROP_4x3("4x3"),
   CROP_3x4("3x4"),
   CROP_3x2("3x2"),
   CROP_3x1("3x1"),
   CROP_2x3("2x3"),
   CROP_2x1("2x1"),
   CROP_1x1("1x1"),
   CROP_SQUARE("square"),
   CROP_FIT("raw");

   /**
    * Built once from values(), so getEntries hands back the same list on every call, in
    * declaration order.
    */
   private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());
   private final String value;

   private AspectRatio2(String value) {
      this.value = value;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final String getValue() {
      return this.value;
   }
}
