/*
 * Checks one map entry in three cases: a null key fails through NullChecks with the value in the
 * message, a non-null key with a null value is reported through ErrorReporter2, and anything else
 * passes.
 */
package unnamed;

public abstract class EntryValidator {
    public static void validateEntry(Object key, Object value) {
        if (key == null) {
            NullChecks.fail("null key in entry: null=" + value);
        } else if (value != null) {
        } else {
            ErrorReporter2.report(key);
        }
    }
}
