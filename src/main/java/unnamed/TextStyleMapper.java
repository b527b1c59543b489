/*
 * Maps a TextStyle2 to a style resource id from StyleResourceIds4; mapStyle just delegates to
 * mapStyleOrDefault.
 */
package unnamed;

public abstract class TextStyleMapper {
    public static final int mapStyle(TextStyle2 textStyle2) {
        return mapStyleOrDefault(textStyle2);
    }

    public static final int mapStyleOrDefault(TextStyle2 textStyle2) {
        // Title3, Headline and any other value share T60. A null argument throws
        // NullPointerException at the switch.
        switch (textStyle2) {
            case Title1:
                return StyleResourceIds4.Prism_TextAppearance_T90;
            case Title2:
                return StyleResourceIds4.Prism_TextAppearance_T70;
            case Title3:
                return StyleResourceIds4.Prism_TextAppearance_T60;
            case Headline:
                return StyleResourceIds4.Prism_TextAppearance_T60;
            case SubHeadline:
                return StyleResourceIds4.Prism_TextAppearance_T50;
            default:
                return StyleResourceIds4.Prism_TextAppearance_T60;
        }
    }
}
