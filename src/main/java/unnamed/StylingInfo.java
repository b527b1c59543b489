/*
 * Immutable value holding a text style with the start index and length of the span it covers;
 * equality covers all three fields. copy builds a new instance and rejects a null style through
 * getClass, and copyWithDefaults lets callers replace only some fields.
 */
package unnamed;

public final class StylingInfo {
    public final TextSpanStyle3 styling;
    public final int startIndex;
    public final int length;

    public StylingInfo(TextSpanStyle3 textSpanStyle3, int i2, int i3) {
        styling = textSpanStyle3;
        startIndex = i2;
        length = i3;
    }

    /**
     * Each set bit in i2 keeps the existing value for one field: 1 for styling, 2 for startIndex
     * and 4 for length. For example, i2 = 5 keeps the styling and length and takes i as the new
     * start index.
     */
    public static StylingInfo copyWithDefaults(StylingInfo stylingInfo, TextSpanStyle3 styling1, int i, int i1, int i2, Object object) {
        if ((i2 & 1) != 0) {
            styling1 = stylingInfo.styling;
        }

        if ((i2 & 2) != 0) {
            i = stylingInfo.startIndex;
        }

        if ((i2 & 4) != 0) {
            i1 = stylingInfo.length;
        }

        return stylingInfo.copy(styling1, i, i1);
    }

    public final StylingInfo copy(TextSpanStyle3 styling1, int startIndex1, int length1) {
        styling1.getClass();
        return new StylingInfo(styling1, startIndex1, length1);
    }

    public final int getLength() {
        return length;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final TextSpanStyle3 getStyling() {
        return styling;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StylingInfo)) {
            return false;
        } else {
            StylingInfo otherInfo = (StylingInfo)other;
            if (!ObjectEquality.areEqual(this.styling, otherInfo.styling)) {
                return false;
            } else if (this.startIndex != otherInfo.startIndex) {
                return false;
            } else {
                return this.length == otherInfo.length;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiplier-31 combination, consistent with equals. With a style hash of
        // 1, start 2 and length 3, it gives (1 * 31 + 2) * 31 + 3 = 1026.
        return (this.styling.hashCode() * 31 + this.startIndex) * 31 + this.length;
    }

    @Override
    public String toString() {
        TextSpanStyle3 styling = this.styling;
        int startIndex = this.startIndex;
        int length = this.length;
        return "StylingInfo(styling=" + styling + ", startIndex=" + startIndex + ", length=" + length + ")";
    }
}
