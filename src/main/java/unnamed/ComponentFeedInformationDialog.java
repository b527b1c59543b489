/*
 * Immutable value describing an information dialog in a component feed: a title, a message,
 * positive and dismiss button labels, and an action. Equality, hashing and toString all cover the
 * same five fields, so two instances built from equal values compare equal and hash alike.
 */
package unnamed;

public final class ComponentFeedInformationDialog {
    public static final int DEFAULT_ACTION_TYPE = ComponentAction.$stable;
    public final ComponentAction action;
    public final String dismissButtonText;
    public final String message;
    public final String positiveButtonText;
    public final String title;

    public ComponentFeedInformationDialog(String title, String message, String positiveButtonText, String dismissButtonText, ComponentAction action) {
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.dismissButtonText = dismissButtonText;
        this.action = action;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComponentFeedInformationDialog)) {
            return false;
        }
        ComponentFeedInformationDialog componentFeedInformationDialog = (ComponentFeedInformationDialog) other;
        // Compares all five fields in declaration order and stops at the first mismatch.
        return ObjectEquality.equal(this.title, componentFeedInformationDialog.title) && ObjectEquality.equal(this.message, componentFeedInformationDialog.message) && ObjectEquality.equal(this.positiveButtonText, componentFeedInformationDialog.positiveButtonText) && ObjectEquality.equal(this.dismissButtonText, componentFeedInformationDialog.dismissButtonText) && ObjectEquality.equal(this.action, componentFeedInformationDialog.action);
    }

    public final ComponentAction getAction() {
        return this.action;
    }

    public final String getDismissButtonText() {
        return this.dismissButtonText;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPositiveButtonText() {
        return this.positiveButtonText;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        String str = this.title;
        // Title, dismiss text and action may be null here, but message and positiveButtonText are
        // dereferenced directly and must be non-null. Example: with title, dismiss text and action
        // null and hash codes m and p, the result is (31m + p) × 961 in wrapping int arithmetic.
        int hash = (((((str == null ? 0 : str.hashCode()) * 31) + this.message.hashCode()) * 31) + this.positiveButtonText.hashCode()) * 31;
        String str2 = this.dismissButtonText;
        int hash2 = (hash + (str2 == null ? 0 : str2.hashCode())) * 31;
        ComponentAction componentAction = this.action;
        return hash2 + (componentAction != null ? componentAction.hashCode() : 0);
    }

    public String toString() {
        return "ComponentFeedInformationDialog(title=" + this.title + ", message=" + this.message + ", positiveButtonText=" + this.positiveButtonText + ", dismissButtonText=" + this.dismissButtonText + ", action=" + this.action + ")";
    }
}
