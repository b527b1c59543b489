/*
 * An immutable list item describing one software license entry. It passes the title to
 * LabeledContent and builds its content type from the activity title and file name. It reports
 * itself enabled only when showChevron is set. equals, hashCode and toString all cover the same
 * five fields, so items with equal fields behave as equal keys in sets and maps.
 */
package unnamed;

public final class SoftwareLicenseContent extends LabeledContent {

    public final String contentId;
    public final String title3;
    public final String activityTitle;
    public final String fileName;
    public final boolean showChevron;
    public final ContentType5 contentType;

    public SoftwareLicenseContent(String contentId, String title3,
            String activityTitle, String fileName, boolean showChevron) {
        super(title3, null, 2, null);
        this.contentId = contentId;
        this.title3 = title3;
        this.activityTitle = activityTitle;
        this.fileName = fileName;
        this.showChevron = showChevron;
        // Built once, so getContentType returns the same instance every time; it takes no part in
        // equals or hashCode.
        this.contentType = new ContentTypeImpl(null, activityTitle, fileName, 1, null);
    }

    @Override
    public boolean isEnabled() {
        // An item without a chevron is reported as disabled.
        return showChevron;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SoftwareLicenseContent)) {
            return false;
        } else {
            SoftwareLicenseContent otherContent = (SoftwareLicenseContent) other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!ObjectEquality.equal(this.contentId, otherContent.contentId)) {
                return false;
            } else if (!ObjectEquality.equal(this.title3, otherContent.title3)) {
                return false;
            } else if (!ObjectEquality.equal(this.activityTitle, otherContent.activityTitle)) {
                return false;
            } else if (!ObjectEquality.equal(this.fileName, otherContent.fileName)) {
                return false;
            } else if (this.showChevron != otherContent.showChevron) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public ContentType5 getContentType() {
        return contentType;
    }

    @Override
    public String getId() {
        return contentId;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 as
        // ((((id*31+title)*31+activity)*31+file)*31+chevron). contentId and title3 must be
        // non-null here, or hashCode throws.
        int result = (contentId.hashCode() * 31 + title3.hashCode()) * 31;
        String activityTitle = this.activityTitle;
        // A null activityTitle adds 0, the same as a title whose hash is 0.
        result = (result + (activityTitle == null ? 0 : activityTitle.hashCode())) * 31;
        String fileName = this.fileName;
        if (fileName != null) {
            // A null fileName adds nothing before the next multiply.
            result += fileName.hashCode();
        }
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (result * 31) + Boolean.hashCode(showChevron);
    }

    @Override
    public String toString() {
        return "SoftwareLicenseContent(id=" + contentId + ", title=" + title3 + ", activityTitle="
                + activityTitle + ", fileName=" + fileName + ", showChevron=" + showChevron + ")";
    }
}
