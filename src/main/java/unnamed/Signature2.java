/*
 * Holds two non-null lists, parameters and results, and prints them as the comma-joined parameters
 * followed by the semicolon-joined results in parentheses.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Signature2 {
    public final List parameters;
    public final List results;

    public Signature2(List list, List list2) {
        list.getClass();
        list2.getClass();
        this.parameters = list;
        this.results = list2;
    }

    public final List getResults() {
        return this.results;
    }

    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public String toString() {
        // For example, parameters [a, b] and results [c, d] print as a, b(c;d); a limit of -1
        // prints every element.
        return CollectionsKt.joinToString((Iterable) this.parameters, ", ", "", "", -1, "...", null) + "(" + CollectionsKt.joinToString((Iterable) this.results, ";", "", "", -1, "...", null) + ")";
    }
}
