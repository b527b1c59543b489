/*
 * Converts raw Facet and FacetOption records into Filter3 filter items, dropping any entry that
 * lacks the data its filter needs. toFacetItems sends each facet to toFacetItem, which dispatches
 * on selection type to a toggle or a group. A group in turn converts each of its options through
 * toOptionItem into toggles or date-range variants. The create methods turn blank strings into
 * null and return null unless the required fields and a valid range are present, so callers skip
 * nulls rather than handle errors. Date bounds come from parseDate, which reads dash-separated
 * integers at the precision named by the configuration string.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import com.evtetec.api.unison.raw.Facet;
import com.evtetec.api.unison.raw.FacetOption;
import com.evtetec.api.unison.raw.FacetRange;

import java.util.ArrayList;
import java.util.List;

public abstract class FacetConverter2 {

    /**
     * Throws NumberFormatException for any non-integer text, including an empty string; parseDate
     * relies on that exception to reject malformed dates.
     */
    public static int parseInteger(String value) {
        return Integer.parseInt(value);
    }

    /**
     * Blank text, id or queryName is normalized to null first, so a toggle is built only when all
     * three carry visible text; otherwise the caller gets null.
     */
    public static final Filter3.Toggle createToggleFacet(String text, String id, String queryName, Boolean selected) {
        if (text == null || StringUtils.isBlank(text)) {
            text = null;
        }
        if (id == null || StringUtils.isBlank(id)) {
            id = null;
        }
        if (queryName == null || StringUtils.isBlank(queryName)) {
            queryName = null;
        }
        return (text != null && id != null && queryName != null) ? new Filter3.Toggle(new FilterDefinition.Toggle(id, text, queryName), BooleanBoxer.unbox(selected)) : null;
    }

    /**
     * Unlike the toggle, id is passed through unchecked; the facet needs non-blank text and
     * queryName plus a valid range, while an unparseable selected range just becomes a null
     * selection.
     */
    public static final Filter3.DateRange createDateRangeFacet(String id, String text, String queryName, String configuration, FacetRange range, FacetRange selectedRange) {
        if (text == null || StringUtils.isBlank(text)) {
            text = null;
        }
        if (queryName == null || StringUtils.isBlank(queryName)) {
            queryName = null;
        }
        FilterDateRange dateRange = parseDateRange(range, configuration);
        FilterDateRange selectedDateRange = parseDateRange(selectedRange, configuration);
        if (text != null && queryName != null && dateRange != null) {
            return new Filter3.DateRange(new FilterDefinition.DateRange(id, text, queryName, dateRange), selectedDateRange);
        }
        return null;
    }

    /**
     * Works on whole years: both range bounds must parse and the minimum must be strictly below
     * the maximum, e.g. min "1990" and max "2020" give YearRange(1990, 2020), while equal years
     * give null.
     */
    public static final Filter3.ExtendedDateRange createExtendedDateRangeFacet(String id, String text, String queryName, FacetRange range, FacetRange selectedRange) {
        YearRange selectedYears = null;
        if (text == null || StringUtils.isBlank(text)) {
            text = null;
        }
        if (queryName == null || StringUtils.isBlank(queryName)) {
            queryName = null;
        }
        Integer minDateYear = range != null ? NumberParser.parse(range.getMin()) : null;
        Integer maxDateYear = range != null ? NumberParser.parse(range.getMax()) : null;
        Integer selectedMinYear = selectedRange != null ? NumberParser.parse(selectedRange.getMin()) : null;
        Integer selectedMaxYear = selectedRange != null ? NumberParser.parse(selectedRange.getMax()) : null;
        if (text != null && queryName != null && minDateYear != null && maxDateYear != null && minDateYear.intValue() < maxDateYear.intValue()) {
            FilterDefinition.ExtendedDateRange definition = new FilterDefinition.ExtendedDateRange(id, text, queryName, new YearRange(minDateYear.intValue(), maxDateYear.intValue()));
            // The selection is kept only when both of its ends parse, and it is not checked for
            // order or against the outer range.
            if (selectedMinYear != null && selectedMaxYear != null) {
                selectedYears = new YearRange(selectedMinYear.intValue(), selectedMaxYear.intValue());
            }
            return new Filter3.ExtendedDateRange(definition, selectedYears);
        }
        return null;
    }

    /**
     * Compares only bounds of the same precision, with equal bounds counting as ordered; mixed
     * precisions, such as a Year against a YearMonth, return null rather than false.
     */
    public static final Boolean isRangeOrdered(DateValue lower, DateValue upper) {
        if ((lower instanceof DateValue.Year) && (upper instanceof DateValue.Year)) {
            return ((DateValue.Year) lower).compareYear((DateValue.Year) upper) <= 0;
        }
        if ((lower instanceof DateValue.YearMonth) && (upper instanceof DateValue.YearMonth)) {
            return ((DateValue.YearMonth) lower).compareYearMonth((DateValue.YearMonth) upper) <= 0;
        }
        if ((lower instanceof DateValue.YearMonthDay) && (upper instanceof DateValue.YearMonthDay)) {
            return ((DateValue.YearMonthDay) lower).compareYearMonthDay((DateValue.YearMonthDay) upper) <= 0;
        }
        return null;
    }

    public static final FilterDateRange parseDateRange(FacetRange range, String configuration) {
        DateValue lowerBound = range != null ? parseDate(range.getMin(), configuration) : null;
        DateValue upperBound = range != null ? parseDate(range.getMax(), configuration) : null;
        // Comparing with Boolean.TRUE rejects both false and null, so out-of-order bounds and
        // bounds of differing precision produce no range.
        if (lowerBound != null && upperBound != null && ObjectEquality.areEqual(isRangeOrdered(lowerBound, upperBound), Boolean.TRUE)) {
            return new FilterDateRange(lowerBound, upperBound);
        }
        return null;
    }

    public static final DateValue parseDate(String value, String configuration) {
        List integerExpressions;
        try {
            // Splitting "2021-03-15" on dashes gives 2021, 3 and 15; the mapped sequence is lazy,
            // so toList must run inside the try for a bad part to be caught here.
            integerExpressions = SequencesKt.toList(SequencesKt.map(StringUtils.split(value, new String[]{"-"}, false, 0, 6, null), part -> parseInteger((String) part)));
        } catch (NumberFormatException e) {
            return null;
        }
        // getOrNull leaves missing parts null, so "2021" yields a year with no month or day.
        Integer year = (Integer) CollectionsKt.getOrNull(integerExpressions, 0);
        Integer month = (Integer) CollectionsKt.getOrNull(integerExpressions, 1);
        Integer day = (Integer) CollectionsKt.getOrNull(integerExpressions, 2);
        // Checks run in the order year, monthYear, dayMonthYear, and the first whose marker
        // StringSearch finds in the configuration and whose parts are present decides the
        // precision; extra parts are ignored, so a year configuration turns "2021-03-15" into Year
        // 2021.
        if (StringSearch.contains(configuration, "year", false, 2, null) && year != null) {
            return new DateValue.Year(year.intValue());
        }
        if (StringSearch.contains(configuration, "monthYear", false, 2, null) && year != null && month != null) {
            return new DateValue.YearMonth(year.intValue(), month.intValue());
        }
        if (StringSearch.contains(configuration, "dayMonthYear", false, 2, null) && year != null && month != null && day != null) {
            return new DateValue.YearMonthDay(year.intValue(), month.intValue(), day.intValue());
        }
        return null;
    }

    /**
     * The switch narrows by the string's hash code and the equals test confirms the match, because
     * distinct strings can share a hash; unmatched or null types give null.
     */
    public static final Filter3 toFacetItem(Facet facet) {
        String selectionType = facet.getSelectionType();
        if (selectionType != null) {
            switch (selectionType.hashCode()) {
                case -868304044:
                    if (selectionType.equals("toggle")) {
                        return toToggleFacet(facet);
                    }
                    break;
                case -261425617:
                case 1942649078:
                    // Date range facets are only converted when they appear as group options.
                    break;
                case 98629247:
                    if (selectionType.equals("group")) {
                        return toGroupFacet(facet);
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Options use the same hash-then-equals dispatch as facets; a null or unmatched selection type
     * yields null, which toGroupFacet then drops.
     */
    public static final Filter3 toOptionItem(FacetOption option) {
        String selectionType = option.getSelectionType();
        if (selectionType != null) {
            switch (selectionType.hashCode()) {
                case -868304044:
                    if (selectionType.equals("toggle")) {
                        return toToggleOption(option);
                    }
                    break;
                case -261425617:
                    if (selectionType.equals("dateRange")) {
                        return toExtendedDateRangeOption(option);
                    }
                    break;
                case 98629247:
                    // Nested groups are not supported.
                    break;
                case 1942649078:
                    if (selectionType.equals("extendedDateRange")) {
                        return toDateRangeOption(option);
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    public static final Filter3.Toggle toToggleFacet(Facet facet) {
        return createToggleFacet(facet.getText(), facet.getId(), facet.getQueryName(), facet.getSelected());
    }

    public static final Filter3.Toggle toToggleOption(FacetOption option) {
        return createToggleFacet(option.getText(), option.getId(), option.getQueryName(), option.getSelected());
    }

    public static final Filter3.DateRange toDateRangeOption(FacetOption option) {
        String id = option.getId();
        // A missing id falls back to the option's hash code rendered as text, so the definition
        // always receives some id.
        return createDateRangeFacet(id == null ? String.valueOf(option.hashCode()) : id, option.getText(), option.getQueryName(), option.getConfiguration(), option.getRange(), option.getSelectedRange());
    }

    public static final Filter3.Group toGroupFacet(Facet facet) {
        String text = facet.getText();
        if (text == null || StringUtils.isBlank(text)) {
            text = null;
        }
        List options = facet.getOptions();
        ArrayList items;
        // Each option is converted on its own and failed conversions are skipped; a null option
        // list, blank text or no surviving items all make the whole group null.
        if (options != null) {
            items = new ArrayList<>();
            for (FacetOption option : (Iterable<FacetOption>) options) {
                Filter3 item = toOptionItem(option);
                if (item != null) {
                    items.add(item);
                }
            }
        } else {
            items = null;
        }
        return (text != null && items != null && !items.isEmpty()) ? new Filter3.Group(text, items) : null;
    }

    /**
     * Keeps input order and drops facets that convert to null; the list itself must be non-null
     * because it is iterated directly.
     */
    public static final List toFacetItems(List list) {
        ArrayList items = new ArrayList<>();
        for (Facet facet : (Iterable<Facet>) list) {
            Filter3 item = toFacetItem(facet);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public static final Filter3.ExtendedDateRange toExtendedDateRangeOption(FacetOption option) {
        String id = option.getId();
        // Uses the same hash-code fallback for a missing id as toDateRangeOption.
        return createExtendedDateRangeFacet(id == null ? String.valueOf(option.hashCode()) : id, option.getText(), option.getQueryName(), option.getRange(), option.getSelectedRange());
    }
}
