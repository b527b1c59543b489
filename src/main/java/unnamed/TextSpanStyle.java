/*
 * Immutable value describing a styled text span by start index, length, style id and color.
 * equals, hashCode and toString are value-based and cover all four fields.
 */
package unnamed;

public final class TextSpanStyle {
    public final HexColors color;
    public final int length;
    public final int startIndex;
    public final String styleId;

    public TextSpanStyle(int startIndex, int length, String styleId, HexColors hexColors) {
        this.startIndex = startIndex;
        this.length = length;
        this.styleId = styleId;
        this.color = hexColors;
    }

    public final HexColors getColor() {
        return this.color;
    }

    public final int getEnd() {
        // The end is start plus length, so start 4 and length 3 give 7, with indices 4 to 6 before
        // it. Values near Integer.MAX_VALUE wrap to a negative end.
        return this.startIndex + this.length;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31, and a null styleId or color
        // contributes 0. For example, start 1 and length 2 with both nulls gives ((1*31+2)*31)*31
        // = 31713.
        int hashCode = ((Integer.hashCode(this.startIndex) * 31) + Integer.hashCode(this.length)) * 31;
        String str = this.styleId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        HexColors hexColors = this.color;
        return hashCode2 + (hexColors != null ? hexColors.hashCode() : 0);
    }

    public String toString() {
        return "TextSpanStyle(startIndex=" + this.startIndex + ", length=" + this.length + ", styleId=" + this.styleId + ", color=" + this.color + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSpanStyle)) {
            return false;
        }
        TextSpanStyle textSpanStyle = (TextSpanStyle) obj;
        if (this.startIndex != textSpanStyle.startIndex) {
            return false;
        }
        if (this.length != textSpanStyle.length) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.styleId, textSpanStyle.styleId)) {
            return false;
        }
        return ObjectEquality.areEqual(this.color, textSpanStyle.color);
    }
}
