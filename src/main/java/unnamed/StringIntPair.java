/*
 * Immutable pair of a string and an int, compared by value: equals holds only for another
 * StringIntPair with equal text and number.
 */
package unnamed;

public final class StringIntPair extends StringIntEntry {

    public final String text;

    public final int number;

    public StringIntPair(String str, int i) {
        this.text = str;
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        // The null check repeats what instanceof already does, since instanceof is false for null.
        if (obj != null && (obj instanceof StringIntPair)) {
            StringIntPair other = (StringIntPair) obj;
            return EqualityUtil.areEqual(this.text, other.text) && EqualityUtil.areEqual(this.number, other.number);
        }
        return false;
    }
}
