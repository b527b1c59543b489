/*
 * Builds one shared parser for HTTP-style date-time strings and provides small string-scanning
 * helpers. buildHttpDateFormat assembles the layout field by field, and each small static method
 * adds one piece, passed in as a lambda. Each alternativeParsing call takes an array of
 * alternative branches and one primary branch, so several spellings of the same field are
 * accepted. The remaining helpers walk a header string by index and turn a delta-seconds value
 * into a clamped int.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class HttpDateFormats {
   /**
    * Built once when the class loads, by running buildHttpDateFormat against the format builder.
    */
   public static final TimeParser httpDateFormat = ComponentFormat.Companion.build(nested -> buildHttpDateFormat((FormatBuilder.WithComponents) nested));

   public static Unit emptyZoneFirst(FormatBuilder.WithComponents $this$build) {
      $this$build.chars("");
      return Unit.INSTANCE;
   }

   public static Unit emptyZoneSecond(FormatBuilder.WithComponents $this$build) {
      $this$build.chars("");
      return Unit.INSTANCE;
   }

   public static Unit commaSpace(FormatBuilder.WithComponents $this$build) {
      $this$build.chars(", ");
      return Unit.INSTANCE;
   }

   public static Unit colonSeconds(FormatBuilder.WithComponents $this$build) {
      FormatDsl.literal($this$build, ':');
      FormatBuilder.WithTime.Defaults.second($this$build, null, 1, null);
      return Unit.INSTANCE;
   }

   // Accepts the HTTP date layout together with its older variants (dashes, two-digit years, month numbers)
   public static Unit buildHttpDateFormat(FormatBuilder.WithComponents $this$build) {
      // The weekday is optional: noDayOfWeek adds nothing, while dayOfWeekPart adds an abbreviated
      // weekday and its comma. Traced through the primary branches, the layout reads like Sun, 6
      // Nov 1994 08:49:37 GMT.
      FormatDsl.alternativeParsing($this$build, new Function1[]{nested -> noDayOfWeek((FormatBuilder.WithComponents) nested)}, nested -> dayOfWeekPart((FormatBuilder.WithComponents) nested));
      // The day has no zero padding, so the primary form writes 6 rather than 06.
      $this$build.dayOfMonth(PaddingMode.NONE);
      // The separator after the day is a space in the primary branch and a dash in the
      // alternative, as in 6-Nov-94.
      FormatDsl.alternativeParsing($this$build, new Function1[]{nested -> dashAfterDay((FormatBuilder.WithComponents) nested)}, nested -> spaceAfterDay((FormatBuilder.WithComponents) nested));
      // The month is an abbreviated name in the primary branch or a number in the alternative.
      FormatDsl.alternativeParsing($this$build, new Function1[]{nested -> monthNumberPart((FormatBuilder.WithComponents) nested)}, nested -> monthNamePart((FormatBuilder.WithComponents) nested));
      FormatDsl.alternativeParsing($this$build, new Function1[]{nested -> dashAfterMonth((FormatBuilder.WithComponents) nested)}, nested -> spaceAfterMonth((FormatBuilder.WithComponents) nested));
      // A full year in the primary branch, or in the alternative a two-digit year with 1970 as its
      // base.
      FormatDsl.alternativeParsing($this$build, new Function1[]{nested -> twoDigitYearPart((FormatBuilder.WithComponents) nested)}, nested -> yearPart((FormatBuilder.WithComponents) nested));
      FormatDsl.literal($this$build, ' ');
      // Hour and minute are always required, while seconds appear only inside the optional block.
      FormatBuilder.WithTime.Defaults.hour($this$build, null, 1, null);
      FormatDsl.literal($this$build, ':');
      FormatBuilder.WithTime.Defaults.minute($this$build, null, 1, null);
      FormatDsl.optional($this$build, ":0", nested -> colonSeconds((FormatBuilder.WithComponents) nested));
      // One space always separates the time from the zone part.
      $this$build.chars(" ");
      // For the zone, gmtSuffix is the primary branch, and emptyZoneFirst and emptyZoneSecond are
      // the alternatives.
      FormatDsl.alternativeParsing($this$build, new Function1[]{nested -> emptyZoneFirst((FormatBuilder.WithComponents) nested), nested -> emptyZoneSecond((FormatBuilder.WithComponents) nested)},
              nested -> gmtSuffix((FormatBuilder.WithComponents) nested));
      return Unit.INSTANCE;
   }

   public static Unit offsetPart(FormatBuilder.WithComponents $this$build) {
      $this$build.offset(OffsetValue.Formats.INSTANCE.basicFormat());
      return Unit.INSTANCE;
   }

   public static Unit noDayOfWeek(FormatBuilder.WithComponents $this$build) {
      return Unit.INSTANCE;
   }

   public static Unit spaceAfterMonth(FormatBuilder.WithComponents $this$build) {
      FormatDsl.literal($this$build, ' ');
      return Unit.INSTANCE;
   }

   public static Unit dashAfterMonth(FormatBuilder.WithComponents $this$build) {
      FormatDsl.literal($this$build, '-');
      return Unit.INSTANCE;
   }

   public static Unit yearPart(FormatBuilder.WithComponents $this$build) {
      FormatBuilder.WithDate.Defaults.year($this$build, null, 1, null);
      return Unit.INSTANCE;
   }

   public static Unit monthNamePart(FormatBuilder.WithComponents $this$build) {
      $this$build.monthName(MonthLabels.Companion.abbreviated());
      return Unit.INSTANCE;
   }

   public static Unit monthNumberPart(FormatBuilder.WithComponents $this$build) {
      FormatBuilder.WithDate.Defaults.monthNumber($this$build, null, 1, null);
      return Unit.INSTANCE;
   }

   public static Unit dayOfWeekPart(FormatBuilder.WithComponents $this$build) {
      $this$build.dayOfWeek(WeekdayLabels.Companion.abbreviated());
      // After the weekday, a comma followed by a space is the primary form, and a bare comma is
      // also accepted.
      FormatDsl.alternativeParsing($this$build, new Function1[]{nested -> commaOnly((FormatBuilder.WithComponents) nested)}, nested -> commaSpace((FormatBuilder.WithComponents) nested));
      return Unit.INSTANCE;
   }

   public static Unit dashAfterDay(FormatBuilder.WithComponents $this$build) {
      FormatDsl.literal($this$build, '-');
      return Unit.INSTANCE;
   }

   public static Unit commaOnly(FormatBuilder.WithComponents $this$build) {
      FormatDsl.literal($this$build, ',');
      return Unit.INSTANCE;
   }

   public static Unit twoDigitYearPart(FormatBuilder.WithComponents $this$build) {
      $this$build.yearTwoDigits(1970);
      return Unit.INSTANCE;
   }

   public static Unit gmtSuffix(FormatBuilder.WithComponents $this$build) {
      // The zone is the basic offset format inside an optional block that carries GMT as its text.
      FormatDsl.optional($this$build, "GMT", nested -> offsetPart((FormatBuilder.WithComponents) nested));
      return Unit.INSTANCE;
   }

   public static Unit spaceAfterDay(FormatBuilder.WithComponents $this$build) {
      FormatDsl.literal($this$build, ' ');
      return Unit.INSTANCE;
   }

   public static final TimeParser getHttpDateFormat() {
      return httpDateFormat;
   }

   /**
    * Returns the first index at or after startIndex whose character occurs in chars. With no match
    * it returns the string length, not -1, so the result works directly as an end index; a
    * startIndex at or past the end also gives the length.
    */
   public static final int indexOfAnyFrom(String $this$indexOfAnyFrom, String chars, int startIndex) {
      int data = $this$indexOfAnyFrom.length();

      for(int i = startIndex; i < data; ++i) {
         if (TextSearch.contains(chars, $this$indexOfAnyFrom.charAt(i), false, 2, null)) {
            return i;
         }
      }

      return $this$indexOfAnyFrom.length();
   }

   /**
    * Skips only spaces and tabs from startIndex and returns the first other index, or the length
    * when the rest is blank.
    */
   public static final int skipSpaces(String $this$skipSpaces, int startIndex) {
      int data = $this$skipSpaces.length();

      for(int index = startIndex; index < data; ++index) {
         char c = $this$skipSpaces.charAt(index);
         if (c != ' ' && c != '\t') {
            return index;
         }
      }

      return $this$skipSpaces.length();
   }

   /**
    * Parses a delta-seconds value and clamps it into int range: "-5" gives 0 and "3000000000"
    * gives 2147483647, while null, "abc" or a number too long for a long gives fallback.
    */
   public static final int parseDeltaSeconds(String $this$parseDeltaSeconds, int fallback) {
      if ($this$parseDeltaSeconds != null) {
         long seconds;
         try {
            seconds = Long.parseLong($this$parseDeltaSeconds);
         } catch (NumberFormatException e) {
            return fallback;
         }

         if (seconds > 2147483647L) {
            return Integer.MAX_VALUE;
         }
         if (seconds < 0L) {
            return 0;
         }
         return (int)seconds;
      }

      return fallback;
   }
}
