/*
 * Parses a dotted string of decimal numbers such as 1.2.3 into a linked chain of DottedVersion
 * nodes with the first number at the head. Input that fails the pattern or yields no node is
 * logged and returns null instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.text.Regex;

public abstract class NestedIntParser {
    /**
     * Must match the whole string: digits, optionally followed by groups of a dot and digits, so
     * empty strings and strings with a leading, trailing or doubled dot fail.
     */
    public static final Regex NUMBER_PATTERN = new Regex("[0-9]+(\\.[0-9]+)*");

    public static final DottedVersion parse(String version) {
        version.getClass();
        if (!NUMBER_PATTERN.matches(version)) {
            ErrorLogger.log(new IllegalArgumentException("Value provided for NestedInt does not match creation pattern."));
            return null;
        }
        Iterable parts = (Iterable) CharSequenceUtils.split(version, new String[]{"."}, false, 0, 6, null);
        ArrayList values = new ArrayList<>(IterableUtils.sizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            // A part larger than Integer.MAX_VALUE passes the pattern but makes parseInt throw
            // NumberFormatException.
            values.add(Integer.parseInt(part));
        }
        // Chain is built from the last part to the first.
        DottedVersion current = null;
        // For 1.2.3 the loop builds (3, null), then (2, next 3), then (1, next 2), and ends
        // holding the node for 1.
        ListIterator iterator = values.listIterator(values.size());
        while (iterator.hasPrevious()) {
            int part = ((Number) iterator.previous()).intValue();
            current = new DottedVersion(part, current);
        }
        DottedVersion nestedInt = current;
        if (nestedInt == null) {
            ErrorLogger.log(new IllegalStateException("Parsing failing when accumulating NestedInt."));
            return null;
        }
        return nestedInt;
    }
}
