/*
 * An immutable text-input item with an id, a content type, an optional title and an optional
 * default value, compared and hashed on all four fields. The title is also passed to
 * LabeledContent. copy builds a new instance. copy$default keeps the existing value for each field
 * whose mask bit is set.
 */
package unnamed;

public final class TextInputContent extends LabeledContent {

    public final String itemId;
    public final ContentType4 type;
    public final String titleText;
    public final String defaultValue;

    public TextInputContent(String str, ContentType4 contentType, String str2, String str3) {
        // The title is passed to LabeledContent, and the other arguments go to its constructor as
        // they are.
        super(str2, null, 2, null);
        this.itemId = str;
        this.type = contentType;
        this.titleText = str2;
        this.defaultValue = str3;
    }

    /**
     * Mask bit 1 keeps itemId, 2 keeps type, 4 keeps titleText and 8 keeps defaultValue, and a
     * clear bit takes the new argument. For example, mask 12 copies with the new itemId and type
     * but keeps the old title and default.
     */
    public static TextInputContent copy$default(TextInputContent textInputContent, String str, ContentType4 contentType, String str2, String str3, int i, Object obj) {
        return textInputContent.copy(
                (i & 1) != 0 ? textInputContent.itemId : str,
                (i & 2) != 0 ? textInputContent.type : contentType,
                (i & 4) != 0 ? textInputContent.titleText : str2,
                (i & 8) != 0 ? textInputContent.defaultValue : str3
        );
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TextInputContent)) {
            return false;
        }

        TextInputContent textInputContent = (TextInputContent) obj;

        if (!ObjectEquality.areEqual(this.itemId, textInputContent.itemId)) {
            return false;
        }

        // type is compared by identity, not with equals.
        if (this.type != textInputContent.type) {
            return false;
        }

        if (!ObjectEquality.areEqual(this.titleText, textInputContent.titleText)) {
            return false;
        }

        return ObjectEquality.areEqual(this.defaultValue, textInputContent.defaultValue);

    }

    public final TextInputContent copy(String str, ContentType4 contentType4, String str2, String str3) {
        return new TextInputContent(str, contentType4, str2, str3);
    }

    @Override
    public final String getId() {
        return this.itemId;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Returns the same value as getId.
     */
    public final String getItemKey() {
        return this.itemId;
    }

    public final String getTitle2() {
        return this.titleText;
    }

    public final int hashCode() {
        // itemId and type are hashed directly and must be non-null, while a null title or default
        // contributes 0. The fields are folded with 31 in the same order equals checks them.
        return (((((this.itemId.hashCode() * 31) + this.type.hashCode()) * 31) + (this.titleText == null ? 0 : this.titleText.hashCode())) * 31) + (this.defaultValue != null ? this.defaultValue.hashCode() : 0);
    }

    public final String toString() {
        String str = this.itemId;
        ContentType4 contentType = this.type;
        String str2 = this.titleText;
        String str3 = this.defaultValue;
        // The labels title and default differ from the field names titleText and defaultValue.
        return "TextInputContent(itemId=" + str + ", type=" + ((Object) contentType) + ", title=" + str2 + ", default=" + str3 + ")";
    }
}
