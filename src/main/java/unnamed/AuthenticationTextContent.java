/*
 * Holds an immutable text item, made of an id, a type, a title and a text position, as labeled
 * content whose equality and hash cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationTextContent extends LabeledContent {
    public final String itemId;
    public final ContentType4 type;
    public final String title;
    public final Alignment2 textPosition;

    public AuthenticationTextContent(String itemId, ContentType4 type, String title, Alignment2 textPosition) {
        // The superclass gets the title; the other arguments are constants and do not come from
        // this constructor's parameters.
        super(title, null, 2, null);
        this.itemId = itemId;
        this.type = type;
        this.title = title;
        this.textPosition = textPosition;
    }

    public final Alignment2 getTextPosition() {
        return this.textPosition;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String getId() {
        // The id exposed through the base type is the item id, not the title.
        return this.itemId;
    }

    @Override
    public String toString() {
        return "AuthenticationTextContent(itemId=" + this.itemId + ", type=" + this.type + ", title=" + this.title + ", textPosition=" + this.textPosition + ')';
    }

    @Override
    public int hashCode() {
        // This uses the usual multiply-by-31 chaining. Only a null title is tolerated and counts
        // as 0, so a null itemId, type or textPosition throws here.
        return (((((this.itemId.hashCode() * 31) + this.type.hashCode()) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + this.textPosition.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticationTextContent)) {
            return false;
        }
        AuthenticationTextContent $this$equals_u24lambda_u2d0 = (AuthenticationTextContent) other;
        // Ids and titles are compared by value with null handling, while type and textPosition are
        // compared with != by reference, so distinct but equal-valued instances of those make the
        // objects unequal.
        if (!Intrinsics.areEqual(this.itemId, $this$equals_u24lambda_u2d0.itemId) || this.type != $this$equals_u24lambda_u2d0.type || !Intrinsics.areEqual(this.title, $this$equals_u24lambda_u2d0.title) || this.textPosition != $this$equals_u24lambda_u2d0.textPosition) {
            return false;
        }
        return true;
    }
}
