/*
 * LabeledContent for a dialog item that carries an id, a title and an optional DialogInformation2.
 * Its equals, hashCode and toString cover only those three fields.
 */
package unnamed;

public final class DialogContent extends LabeledContent {
    public final String id;
    public final String title;
    public final ContentType5 contentType;
    public final DialogInformation2 dialogInformation;

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public ContentType5 getContentType() {
        return this.contentType;
    }

    public DialogContent(String id, String title, DialogInformation2 dialogInformation) {
        // Passes the title up to LabeledContent; the other superclass arguments are fixed for
        // every dialog.
        super(title, null, 2, null);
        this.id = id;
        this.title = title;
        // Each instance gets its own new DefaultContentType, and contentType is left out of equals
        // and hashCode.
        this.contentType = new DefaultContentType(null, 1, null);
        this.dialogInformation = dialogInformation;
    }

    public final DialogInformation2 getDialogInformation() {
        return this.dialogInformation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogContent)) {
            return false;
        }
        DialogContent otherDialogContent = (DialogContent) other;
        return ObjectEquality.areEqual(this.id, otherDialogContent.id) && ObjectEquality.areEqual(this.title, otherDialogContent.title) && ObjectEquality.areEqual(this.dialogInformation, otherDialogContent.dialogInformation);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on id and title directly, so both must be non-null here. A null
        // dialogInformation contributes 0.
        return (this.id.hashCode() * 31 + this.title.hashCode()) * 31 + (this.dialogInformation == null ? 0 : this.dialogInformation.hashCode());
    }

    @Override
    public String toString() {
        String id = this.id;
        String title = this.title;
        return "DialogContent(id=" + id + ", title=" + title + ", dialogInformation=" + this.dialogInformation + ")";
    }
}
