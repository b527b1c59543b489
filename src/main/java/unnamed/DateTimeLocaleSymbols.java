/*
 * Builds per-locale tables of era, weekday, month and AM/PM names from DateFormatSymbols, so field
 * values can be shown as text and text parsed back into values. forLocale caches one instance per
 * locale in a shared concurrent map. The constructor reshapes weekday and month arrays so each
 * index equals its field value. It also fills case-insensitive parse maps and records each name
 * set's longest entry. The parse methods look text up and throw IllegalFieldValueException on a
 * miss.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

public class DateTimeLocaleSymbols {

    /**
     * Shared by all threads; entries are never removed, so it keeps one instance for every locale
     * ever requested.
     */
    public static ConcurrentMap localeCache = new ConcurrentHashMap();
    public final String[] eras;
    public final String[] weekdays;
    public final String[] shortWeekdays;
    public final String[] months;
    public final String[] shortMonths;
    public final String[] amPmStrings;
    public final TreeMap eraParseMap;
    public final TreeMap dayOfWeekParseMap;
    public final TreeMap monthParseMap;
    public final int maxEraLength;
    public final int maxWeekdayLength;
    public final int maxShortWeekdayLength;
    public final int maxMonthLength;
    public final int maxShortMonthLength;
    public final int maxAmPmLength;

    /**
     * Maps the decimal text of each number from from to to, inclusive, to the boxed integer at
     * that index. For example, 1..7 adds "1"→1 through "7"→7, so integers needs at least to+1
     * entries.
     */
    public static void putNumericRange(TreeMap map, int from, int to, Integer[] integers) {
        while (from <= to) {
            map.put(String.valueOf(from).intern(), integers[from]);
            from++;
        }
    }

    /**
     * Walks from the last name to the first, mapping each non-null name to the integer at the same
     * index. When two names compare equal, the lower index is put last and its value wins.
     */
    public static void putNames(TreeMap map, String[] names, Integer[] integers) {
        int i = names.length;
        while (--i >= 0) {
            String name = names[i];
            if (name != null)
                map.put(name, integers[i]);
        }
    }

    /**
     * A null locale means the JVM default. If two threads build the same locale at once,
     * putIfAbsent keeps whichever was stored first and both callers get that one.
     */
    public static DateTimeLocaleSymbols forLocale(Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        DateTimeLocaleSymbols lenient = (DateTimeLocaleSymbols) localeCache.get(locale);
        if (lenient == null) {
            lenient = new DateTimeLocaleSymbols(locale);
            DateTimeLocaleSymbols old = (DateTimeLocaleSymbols) localeCache.putIfAbsent(locale, lenient);
            if (old != null) {
                lenient = old;
            }
        }
        return lenient;
    }

    /**
     * Null entries are skipped, so an empty or all-null array gives 0.
     */
    public static int maxLength(String[] ids) {
        int max = 0;
        int i = ids.length;
        while (--i >= 0) {
            String string = ids[i];
            if (string != null) {
                int length = string.length();
                if (length > max)
                    max = length;
            }
        }
        return max;
    }

    /**
     * DateFormatSymbols numbers weekdays Sunday=1 to Saturday=7. The result puts Monday at 1
     * through Saturday at 6 and Sunday at 7, leaving slot 0 null. For example, i=1 reads
     * weekdays[2] and i=7 reads weekdays[1].
     */
    public static String[] shiftWeekdays(String[] weekdays) {
        String[] result = new String[8];
        for (int i = 1; i < 8; i++) {
            int hind = (i < 7 ? (i + 1) : 1);
            result[i] = weekdays[hind];
        }
        return result;
    }

    /**
     * Moves the zero-based names up one slot, so January sits at 1 and December at 12 with slot 0
     * null; only the first twelve input entries are copied.
     */
    public static String[] shiftMonths(String[] months) {
        String[] result = new String[13];
        for (int i = 1; i < 13; i++) {
            result[i] = months[i - 1];
        }
        return result;
    }

    public DateTimeLocaleSymbols(Locale locale) {
        DateFormatSymbols symbols = DateFormatSymbolsFactory.getInstance(locale);
        this.eras = symbols.getEras();
        this.weekdays = shiftWeekdays(symbols.getWeekdays());
        this.shortWeekdays = shiftWeekdays(symbols.getShortWeekdays());
        this.months = shiftMonths(symbols.getMonths());
        this.shortMonths = shiftMonths(symbols.getShortMonths());
        this.amPmStrings = symbols.getAmPmStrings();
        // Boxed 0 to 12, enough for every era, weekday and month value the maps hold.
        Integer[] ints = new Integer[13];
        for (int i = 0; i < 13; i++) {
            ints[i] = i;
        }
        this.eraParseMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        putNames(this.eraParseMap, this.eras, ints);
        // English also accepts BCE and CE as era 0 and 1, alongside the locale's own era names.
        if ("en".equals(locale.getLanguage())) {
            this.eraParseMap.put("BCE", ints[0]);
            this.eraParseMap.put("CE", ints[1]);
        }
        // Full names, short names and the digits 1 to 7 all parse to the same day value, and
        // lookups ignore case. The null slot 0 from shiftWeekdays is skipped by putNames.
        this.dayOfWeekParseMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        putNames(this.dayOfWeekParseMap, this.weekdays, ints);
        putNames(this.dayOfWeekParseMap, this.shortWeekdays, ints);
        putNumericRange(this.dayOfWeekParseMap, 1, 7, ints);
        // Month names, short names and the digits 1 to 12 all map to the month number, ignoring
        // case.
        this.monthParseMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        putNames(this.monthParseMap, this.months, ints);
        putNames(this.monthParseMap, this.shortMonths, ints);
        putNumericRange(this.monthParseMap, 1, 12, ints);
        // Each maximum ignores null slots, such as index 0 of the shifted arrays.
        this.maxEraLength = maxLength(this.eras);
        this.maxWeekdayLength = maxLength(this.weekdays);
        this.maxShortWeekdayLength = maxLength(this.shortWeekdays);
        this.maxMonthLength = maxLength(this.months);
        this.maxShortMonthLength = maxLength(this.shortMonths);
        this.maxAmPmLength = maxLength(this.amPmStrings);
    }

    public int getMaxEraLength() {
        return this.maxEraLength;
    }

    public int getMaxWeekdayLength() {
        return this.maxWeekdayLength;
    }

    public int getMaxAmPmLength() {
        return this.maxAmPmLength;
    }

    public int getMaxMonthLength() {
        return this.maxMonthLength;
    }

    public int parseEra(String text) {
        Integer era = (Integer) this.eraParseMap.get(text);
        if (era == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.D(), text);
        }
        return era.intValue();
    }

    /**
     * The value indexes eras directly, so it must lie within the array.
     */
    public String getEra(int value) {
        return this.eras[value];
    }

    public int parseDayOfWeek(String text) {
        Integer day = (Integer) this.dayOfWeekParseMap.get(text);
        if (day == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.B(), text);
        }
        return day.intValue();
    }

    /**
     * Takes 1 for Monday up to 7 for Sunday; 0 returns the null slot.
     */
    public String getWeekday(int value) {
        return this.weekdays[value];
    }

    public String getShortWeekday(int value) {
        return this.shortWeekdays[value];
    }

    public int parseMonth(String text) {
        Integer month = (Integer) this.monthParseMap.get(text);
        if (month == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.O(), text);
        }
        return month.intValue();
    }

    public String getMonth(int value) {
        return this.months[value];
    }

    public String getShortMonth(int value) {
        return this.shortMonths[value];
    }

    /**
     * Scans from the last string down, comparing without regard to case, and returns the matching
     * array index rather than using a map.
     */
    public int parseAmPm(String text) {
        String[] ids = this.amPmStrings;
        int i = ids.length;
        while (--i >= 0) {
            if (ids[i].equalsIgnoreCase(text))
                return i;
        }
        throw new IllegalFieldValueException(DateTimeFieldType.H(), text);
    }

    /**
     * The argument indexes amPmStrings directly with no conversion, so it must lie within that
     * array.
     */
    public String getAmPm(int hourOfDay) {
        return this.amPmStrings[hourOfDay];
    }
}
