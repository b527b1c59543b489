/*
 * Static checks that test the start of a BufferedSource against fixed byte patterns at fixed
 * offsets, built once in the static block. Each check uses rangeEquals, which compares without
 * consuming bytes, so several checks can run on the same source. isVariantA needs the box type at
 * offset 4 and one of three brands at offset 8; isVariantB needs the header start at 0, header
 * brand at 8, header box type at 12, at least 21 bytes, and a flag bit at offset 20. The
 * SniffContext argument is not read.
 */
package unnamed;

import okio.BufferedSource;
import okio.ByteString;

public abstract class FormatSniffer {
   public static final ByteString brandOne;
   public static final ByteString brandThree;
   public static final ByteString brandTwo;
   public static final ByteString boxTypeAt4;
   public static final ByteString headerBoxType;
   public static final ByteString headerBrand;
   public static final ByteString headerStart;
   public static final ByteString prefixA;
   public static final ByteString prefixB;

   static {
      ByteString.Companion companion = ByteString.Companion;
      brandOne = companion.d("");
      brandTwo = companion.d("");
      brandThree = companion.d("");
      boxTypeAt4 = companion.d("");
      headerBoxType = companion.d("");
      headerStart = companion.d("");
      headerBrand = companion.d("");
      prefixA = companion.d("");
      prefixB = companion.d("");
   }

   public static final boolean hasBoxTypeAt4(SniffContext context, BufferedSource source) {
      return source.rangeEquals(4L, boxTypeAt4);
   }

   public static final boolean hasHeaderPrefix(SniffContext context, BufferedSource source) {
      boolean matched;
      // Both patterns must match; on a source too short for either range, rangeEquals gives false
      // instead of throwing.
      if (source.rangeEquals(0L, headerStart) && source.rangeEquals(8L, headerBrand)) {
         matched = true;
      } else {
         matched = false;
      }

      return matched;
   }

   public static final boolean isPrefixMatch(SniffContext context, BufferedSource source) {
      boolean matchedB;
      // prefixB is tried first and prefixA only when it fails; both are compared at offset 0, and
      // either match gives true.
      if (!source.rangeEquals(0L, prefixB)) {
         matchedB = false;
      } else {
         matchedB = true;
      }

      boolean matched;
      if (matchedB) {
         matched = true;
      } else {
         matched = source.rangeEquals(0L, prefixA);
      }

      return matched;
   }

   public static final boolean isVariantA(SniffContext context, BufferedSource source) {
      // The box-type check runs first, so the three brand checks at offset 8 are skipped when it
      // fails.
      return hasBoxTypeAt4(context, source)
            && (source.rangeEquals(8L, brandOne) || source.rangeEquals(8L, brandTwo) || source.rangeEquals(8L, brandThree));
   }

   public static final boolean isVariantB(SniffContext context, BufferedSource source) {
      boolean matched;
      // request(21) succeeds only when at least 21 bytes are available, so offset 20 exists before
      // the flag check below.
      if (hasHeaderPrefix(context, source) && source.rangeEquals(12L, headerBoxType) && source.request(21L)) {
         matched = true;
      } else {
         matched = false;
      }

      boolean flagged = false;
      // Example: a byte of 0x03 gives 0x03 & 2 = 2, which is above 0, so flagged is true; 0x01
      // gives 0 and false.
      if (matched) {
         // Tests bit 1 of the byte at offset 20.
         if ((byte)(source.c().b0(20L) & 2) > 0) {
            flagged = true;
         }
      }

      return flagged;
   }
}
