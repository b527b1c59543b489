/*
 * Matcher that accepts only one exact, predefined string.
 */
package unnamed;

public final class PredefinedStringValidator extends ValueMatcher {
    public final String predefinedString;

    public PredefinedStringValidator(String str) {
        // The base matcher gets the string's length as the expected length, and a description that
        // names the string.
        super(Integer.valueOf(str.length()), "the predefined string ".concat(str), null);
        this.predefinedString = str;
    }

    @Override
    public MatchFailure test(Object obj, CharSequence charSequence, int start, int end) {
        // A null result means the match succeeded. Any other text yields a failure that names the
        // expected string.
        if (ObjectEquality.areEqual(charSequence.subSequence(start, end).toString(), this.predefinedString)) return null;
        return new MatchFailure.Expected(this.predefinedString);
    }
}
