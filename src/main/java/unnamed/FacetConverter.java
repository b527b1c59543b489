/*
 * Converts raw search facets into SearchFilter values and drops any that can't be built. toFilters
 * sends each facet through toFilter, which picks a builder by selection type; the group builder
 * converts its options the same way through toFilterOption. Every builder falls back to the hash
 * code when the id is missing and requires valid text and query name. Range builders also parse
 * both bounds and require the minimum to be strictly below the maximum. An invalid piece turns
 * into null, and the list-building steps skip nulls, so a bad facet or option simply disappears
 * from the result.
 */
package unnamed;

import com.evtetec.api.unison.raw.Facet;
import com.evtetec.api.unison.raw.FacetOption;
import com.evtetec.api.unison.raw.FacetRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public abstract class FacetConverter {
    /**
     * Thin wrapper over Integer.parseInt, so an empty or non-numeric segment throws
     * NumberFormatException, which parseDate catches.
     */
    public static int parseInt(String $this$parseInt) {
        return Integer.parseInt($this$parseInt);
    }

    /**
     * Chooses the builder from the selection type string. A null or unrecognised type, such as
     * "slider", gives null, which toFilters then skips.
     */
    public static final SearchFilter toFilter(Facet $this$toFilter) {
        String selectionType = $this$toFilter.getSelectionType();
        if (selectionType != null) {
            switch (selectionType) {
                case "toggle":
                    return createToggleFacet($this$toFilter);
                case "dateRange":
                    return createDateRangeFacet($this$toFilter);
                case "group":
                    return createGroupFacet($this$toFilter);
                case "extendedDateRange":
                    return createExtendedDateRangeFacet($this$toFilter);
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    public static final SearchFilter.Toggle createToggleFacet(Facet $this$createToggleFacet) {
        String text = $this$createToggleFacet.getId();
        // A missing id falls back to the decimal hash code of the facet, so the resulting filter
        // always carries a non-null id.
        if (text == null) {
            text = String.valueOf($this$createToggleFacet.hashCode());
        }
        String id = text;
        String text2 = $this$createToggleFacet.getText();
        String queryName = $this$createToggleFacet.getQueryName();
        return createToggleFilter(id, text2, queryName);
    }

    public static final SearchFilter.ExtendedDateRange createExtendedDateRangeFacet(Facet $this$createExtendedDateRangeFacet) {
        String sId;
        String text = $this$createExtendedDateRangeFacet.getId();
        if (text == null) {
            text = String.valueOf($this$createExtendedDateRangeFacet.hashCode());
        }
        String id = text;
        String role = $this$createExtendedDateRangeFacet.getText();
        String queryName = $this$createExtendedDateRangeFacet.getQueryName();
        // The configuration string is what parseDate uses as its selection type, so it decides
        // whether bounds are read as year, month-year or day-month-year.
        sId = $this$createExtendedDateRangeFacet.getConfiguration();
        FacetRange range = $this$createExtendedDateRangeFacet.getRange();
        return createRangeFilter(id, role, queryName, sId, range);
    }

    /**
     * A group needs valid text and at least one option that converts. Options that fail conversion
     * are dropped, so a group whose options are all invalid returns null, not an empty group.
     */
    public static final SearchFilter.Group createGroupFacet(Facet $this$createGroupFacet) {
        String role = FilterValues.validOrNull($this$createGroupFacet.getText());
        List<FacetOption> options = $this$createGroupFacet.getOptions();
        List arrayList = null;
        if (options != null) {
            Iterable $this$mapNotNullTo$iv = (Iterable) options;
            Collection destination$iv = new ArrayList();
            Iterator it = $this$mapNotNullTo$iv.iterator();
            while (it.hasNext()) {
                SearchFilter.Option option = toFilterOption((FacetOption) it.next());
                if (option != null) {
                    destination$iv.add(option);
                }
            }
            arrayList = (List) destination$iv;
        }
        List options2 = arrayList;
        // A null options list, or one that shrank to empty after filtering, both reject the group.
        if (role != null && options2 != null && !options2.isEmpty()) {
            return new SearchFilter.Group(role, options2);
        }
        return null;
    }

    public static final SearchFilter.DateRange createDateRangeFacet(Facet $this$createDateRangeFacet) {
        String text = $this$createDateRangeFacet.getId();
        if (text == null) {
            text = String.valueOf($this$createDateRangeFacet.hashCode());
        }
        String id = text;
        String role = $this$createDateRangeFacet.getText();
        String queryName = $this$createDateRangeFacet.getQueryName();
        FacetRange range = $this$createDateRangeFacet.getRange();
        return createDateRangeFilter(id, role, queryName, range);
    }

    /**
     * Keeps input order and leaves out facets that convert to null; an empty input list yields an
     * empty result.
     */
    public static final List toFilters(List<Facet> $this$toFilters) {
        Iterable $this$mapNotNull$iv = (Iterable) $this$toFilters;
        Collection destination$iv$iv = new ArrayList();
        Iterator it = $this$mapNotNull$iv.iterator();
        while (it.hasNext()) {
            SearchFilter it2 = toFilter((Facet) it.next());
            if (it2 != null) {
                destination$iv$iv.add(it2);
            }
        }
        return (List) destination$iv$iv;
    }

    /**
     * Handles the same types as toFilter except "group", so an option can't itself become a nested
     * group; unknown or null types give null.
     */
    public static final SearchFilter.Option toFilterOption(FacetOption $this$toFilterOption) {
        String selectionType = $this$toFilterOption.getSelectionType();
        if (selectionType != null) {
            switch (selectionType) {
                case "toggle":
                    return createToggleOption($this$toFilterOption);
                case "dateRange":
                    return createDateRangeOption($this$toFilterOption);
                case "extendedDateRange":
                    return createExtendedDateRangeOption($this$toFilterOption);
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    public static final SearchFilter.Toggle createToggleOption(FacetOption $this$createToggleOption) {
        String text = $this$createToggleOption.getId();
        if (text == null) {
            text = String.valueOf($this$createToggleOption.hashCode());
        }
        String id = text;
        String text2 = $this$createToggleOption.getText();
        String queryName = $this$createToggleOption.getQueryName();
        return createToggleFilter(id, text2, queryName);
    }

    public static final SearchFilter.ExtendedDateRange createExtendedDateRangeOption(FacetOption $this$createExtendedDateRangeOption) {
        String sId;
        String text = $this$createExtendedDateRangeOption.getId();
        if (text == null) {
            text = String.valueOf($this$createExtendedDateRangeOption.hashCode());
        }
        String id = text;
        String role = $this$createExtendedDateRangeOption.getText();
        String queryName = $this$createExtendedDateRangeOption.getQueryName();
        sId = $this$createExtendedDateRangeOption.getConfiguration();
        FacetRange range = $this$createExtendedDateRangeOption.getRange();
        return createRangeFilter(id, role, queryName, sId, range);
    }

    public static final SearchFilter.DateRange createDateRangeOption(FacetOption $this$createDateRangeOption) {
        String text = $this$createDateRangeOption.getId();
        if (text == null) {
            text = String.valueOf($this$createDateRangeOption.hashCode());
        }
        String id = text;
        String role = $this$createDateRangeOption.getText();
        String queryName = $this$createDateRangeOption.getQueryName();
        FacetRange range = $this$createDateRangeOption.getRange();
        return createDateRangeFilter(id, role, queryName, range);
    }

    /**
     * Both the display text and the query name must pass FilterValues.validOrNull. The id is not
     * checked, because every caller already supplies a hash-code fallback.
     */
    public static final SearchFilter.Toggle createToggleFilter(String id, String text, String queryName) {
        String name = FilterValues.validOrNull(text);
        String value = FilterValues.validOrNull(queryName);
        if (name != null && value != null) {
            return new SearchFilter.Toggle(id, name, value);
        }
        return null;
    }

    public static final SearchFilter.ExtendedDateRange createRangeFilter(String id, String text, String queryName, String selectionType, FacetRange rangeSource) {
        String name = FilterValues.validOrNull(text);
        String wsuid = FilterValues.validOrNull(queryName);
        // Bounds are only parsed when a range exists; selectionType here carries the facet's
        // configuration and sets the date granularity.
        FilterDateRange range = rangeSource != null ? parseRange(rangeSource, selectionType) : null;
        if (name != null && wsuid != null && range != null) {
            return new SearchFilter.ExtendedDateRange(id, name, wsuid, range);
        }
        return null;
    }

    /**
     * Bounds are integers. For example, min "1990" and max "2020" give IntRange 1990..2020. A
     * bound that converts to null, or a missing range, returns null.
     */
    public static final SearchFilter.DateRange createDateRangeFilter(String id, String text, String queryName, FacetRange rangeSource) {
        Integer min;
        Integer max;
        String name = FilterValues.validOrNull(text);
        String wsuid = FilterValues.validOrNull(queryName);
        if (rangeSource != null) {
            min = FilterValues.toIntOrNull(rangeSource.getMin());
        } else {
            min = null;
        }
        if (rangeSource != null) {
            max = FilterValues.toIntOrNull(rangeSource.getMax());
        } else {
            max = null;
        }
        // Name and query name are checked first, so a filter with no usable label is rejected even
        // if its range is fine.
        if (name == null || wsuid == null) {
            return null;
        }
        // The minimum must be strictly below the maximum, so equal bounds such as 2000 and 2000,
        // or reversed ones, are rejected.
        if (min == null || max == null || min.intValue() >= max.intValue()) {
            return null;
        }
        return new SearchFilter.DateRange(id, name, wsuid, new IntRange(min.intValue(), max.intValue()));
    }

    /**
     * Builds a range only when both bounds parse at the same granularity and the minimum comes
     * strictly before the maximum.
     */
    public static final FilterDateRange parseRange(FacetRange $this$parseRange, String selectionType) {
        DateValue parseMin;
        DateValue parseMax;
        if ($this$parseRange != null) {
            parseMin = parseDate($this$parseRange.getMin(), selectionType);
        } else {
            parseMin = null;
        }
        if ($this$parseRange != null) {
            parseMax = parseDate($this$parseRange.getMax(), selectionType);
        } else {
            parseMax = null;
        }
        // The comparison is skipped when the minimum failed to parse. A null maximum fails every
        // instanceof check in compareDates, which then returns null, and the range is rejected.
        Boolean greaterThanMax = parseMin != null ? compareDates(parseMin, parseMax) : null;
        if (ObjectEquality.areEqual(greaterThanMax, Boolean.TRUE)) {
            if (parseMin != null && parseMax != null) {
                return new FilterDateRange(parseMin, parseMax);
            }
            return null;
        }
        return null;
    }

    /**
     * Splits on "-" and parses every part as an int, so "2021-07-15" becomes [2021, 7, 15]. Any
     * non-numeric part returns null, including the empty middle part of "2021--15".
     */
    public static final DateValue parseDate(String $this$parseDate, String selectionType) {
        List parts;
        Integer yearOrNull;
        Integer monthOrNull;
        Integer dayOfMonthOrNull;
        try {
            // The sequence is collected into a list inside the try, so a parse failure in any part
            // is caught here rather than later.
            parts = SequencesKt.toList(SequencesKt.map(StringsKt.splitToSequence($this$parseDate, new String[]{"-"}, false, 0), part -> parseInt(part)));
        } catch (NumberFormatException e) {
            return null;
        }
        List list = parts;
        yearOrNull = (Integer) CollectionsKt.getOrNull(list, 0);
        monthOrNull = (Integer) CollectionsKt.getOrNull(list, 1);
        dayOfMonthOrNull = (Integer) CollectionsKt.getOrNull(list, 2);
        // The checks are case-sensitive substring tests run in order. "dayMonthYear" contains
        // neither lowercase "year" nor "monthYear", so each of the three types reaches only its
        // own branch. Extra parts are ignored: with type "year", "2021-07-15" becomes Year(2021).
        if (StringsKt.contains(selectionType, "year", false) && yearOrNull != null) {
            return new DateValue.Year(yearOrNull.intValue());
        }
        if (StringsKt.contains(selectionType, "monthYear", false) && yearOrNull != null && monthOrNull != null) {
            return new DateValue.YearMonth(yearOrNull.intValue(), monthOrNull.intValue());
        }
        // For "dayMonthYear" all three parts must be present. For example, "2021-07" returns null,
        // while "2021-07-15" becomes YearMonthDay(2021, 7, 15).
        if (!StringsKt.contains(selectionType, "dayMonthYear", false) || yearOrNull == null || monthOrNull == null || dayOfMonthOrNull == null) {
            return null;
        }
        return new DateValue.YearMonthDay(yearOrNull.intValue(), monthOrNull.intValue(), dayOfMonthOrNull.intValue());
    }

    /**
     * Returns true when the receiver is strictly earlier than other and false when it is equal or
     * later. It returns null when the two are of different kinds, for example Year(2020) against
     * YearMonth(2020, 5), or when other is null.
     */
    public static final Boolean compareDates(DateValue $this$compareDates, DateValue other) {
        Boolean result;
        if (($this$compareDates instanceof DateValue.Year) && (other instanceof DateValue.Year)) {
            result = ((DateValue.Year) $this$compareDates).compareTo((DateValue.Year) other) < 0;
        } else if (($this$compareDates instanceof DateValue.YearMonth) && (other instanceof DateValue.YearMonth)) {
            result = ((DateValue.YearMonth) $this$compareDates).compareTo((DateValue.YearMonth) other) < 0;
        } else if (($this$compareDates instanceof DateValue.YearMonthDay) && (other instanceof DateValue.YearMonthDay)) {
            result = ((DateValue.YearMonthDay) $this$compareDates).compareTo((DateValue.YearMonthDay) other) < 0;
        } else {
            result = null;
        }
        Boolean greaterThan = result;
        return greaterThan;
    }
}
