/*
 * Static argument guards that pass failures to Preconditions6.failArgument or NullChecks.failNull.
 * On success each guard returns its input unchanged, so a call can wrap an expression inline.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;

public abstract class ArgumentChecks2 {
    public static void checkArgument(boolean z) {
        // Delegates with an empty message, so a failed check carries no text.
        checkArgumentWithMessage(z, "");
    }

    public static void checkArgumentWithMessage(boolean z, String str) {
        if (!z) {
            Preconditions6.failArgument(str);
        }
    }

    public static String checkNotEmpty(String str) {
        // TextUtils.isEmpty is true for both null and "", so both are rejected.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        Preconditions6.failArgument("Must not be null or empty");
        // Reached only if failArgument returns without throwing.
        return null;
    }

    public static Collection checkNotEmptyCollection(Collection collection) {
        // A null collection throws NullPointerException here and never reaches failArgument.
        if (!collection.isEmpty()) {
            return collection;
        }
        Preconditions6.failArgument("Must not be empty.");
        return null;
    }

    public static Object checkNotNull(Object obj) {
        return checkNotNullWithMessage(obj, "Argument must not be null");
    }

    public static Object checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            NullChecks.failNull(str);
        }
        return obj;
    }
}
