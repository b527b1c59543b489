/*
 * Value type for a stacked bar: a segment list, two labels, two color sets and a tooltip list, all
 * final and set in the constructor. equals, hashCode and toString cover all six fields in
 * declaration order, so bars with equal fields compare equal and hash alike.
 */
package unnamed;

import java.util.List;

public final class StackedBar {
    /**
     * The constructor stores the caller's lists by reference, so later changes to them alter this
     * bar's equality and hash.
     */
    public final List segments;
    public final ParagraphModel leadingLabel;
    public final ParagraphModel trailingLabel;
    public final HexColors dividerHexColors;
    public final HexColors centerLineHexColor;
    public final List tooltip;

    public StackedBar(List segments, ParagraphModel leadingLabel, ParagraphModel trailingLabel,
            HexColors dividerHexColors, HexColors centerLineHexColor, List tooltip) {
        this.segments = segments;
        this.leadingLabel = leadingLabel;
        this.trailingLabel = trailingLabel;
        this.dividerHexColors = dividerHexColors;
        this.centerLineHexColor = centerLineHexColor;
        this.tooltip = tooltip;
    }

    public final HexColors getCenterLineHexColor() {
        return this.centerLineHexColor;
    }

    public final HexColors getDividerHexColors() {
        return this.dividerHexColors;
    }

    public final ParagraphModel getLeadingLabel() {
        return this.leadingLabel;
    }

    public final List getSegments() {
        return this.segments;
    }

    public final List getTooltip() {
        return this.tooltip;
    }

    public final ParagraphModel getTrailingLabel() {
        return this.trailingLabel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof StackedBar)) {
            return false;
        }
        StackedBar stackedBar = (StackedBar) obj;
        // All six fields must match through ObjectEquality.areEqual; the first mismatch makes the
        // result false.
        if (ObjectEquality.areEqual(this.segments, stackedBar.segments) && ObjectEquality.areEqual(this.leadingLabel, stackedBar.leadingLabel) && ObjectEquality.areEqual(this.trailingLabel, stackedBar.trailingLabel) && ObjectEquality.areEqual(this.dividerHexColors, stackedBar.dividerHexColors) && ObjectEquality.areEqual(this.centerLineHexColor, stackedBar.centerLineHexColor) && ObjectEquality.areEqual(this.tooltip, stackedBar.tooltip)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        List list = this.segments;
        // A 31-multiplier fold: each step adds one field's hash, counting null as 0, then
        // multiplies by 31. With every field null the result is 0. If only the tooltip is set,
        // with hash h, the result is h. If only the segments are set, with hash s, the result is s
        // times 31 to the fifth power.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        ParagraphModel paragraphModel = this.leadingLabel;
        int hashCode2 = (hashCode + (paragraphModel == null ? 0 : paragraphModel.hashCode())) * 31;
        ParagraphModel paragraphModel2 = this.trailingLabel;
        int hashCode3 = (hashCode2 + (paragraphModel2 == null ? 0 : paragraphModel2.hashCode())) * 31;
        HexColors hexColors = this.dividerHexColors;
        int hashCode4 = (hashCode3 + (hexColors == null ? 0 : hexColors.hashCode())) * 31;
        HexColors hexColors2 = this.centerLineHexColor;
        int hashCode5 = (hashCode4 + (hexColors2 == null ? 0 : hexColors2.hashCode())) * 31;
        List list2 = this.tooltip;
        return hashCode5 + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public String toString() {
        List list = this.segments;
        ParagraphModel paragraphModel = this.leadingLabel;
        ParagraphModel paragraphModel2 = this.trailingLabel;
        HexColors hexColors = this.dividerHexColors;
        HexColors hexColors2 = this.centerLineHexColor;
        List list2 = this.tooltip;
        // Produces StackedBar(segments=..., leadingLabel=..., and so on) in declaration order;
        // null fields print as null.
        StringBuilder sb = new StringBuilder("StackedBar(segments=");
        sb.append(list);
        sb.append(", leadingLabel=");
        sb.append(paragraphModel);
        sb.append(", trailingLabel=");
        sb.append(paragraphModel2);
        sb.append(", dividerHexColors=");
        sb.append(hexColors);
        sb.append(", centerLineHexColor=");
        sb.append(hexColors2);
        sb.append(", tooltip=");
        sb.append(list2);
        sb.append(")");
        return sb.toString();
    }
}
