/*
 * Value object for a notification image, with a required id and url and an optional fallback icon.
 * Equality, hashing and the text form all cover all three fields.
 */
package unnamed;

public final class NotificationImage {

    public final String id;
    public final String url;
    public final String fallbackIcon;

    public NotificationImage(String id, String url, String fallbackIcon) {
        // The getClass calls throw NullPointerException for a null id or url, while fallbackIcon
        // may be null.
        id.getClass();
        url.getClass();

        this.id = id;
        this.url = url;
        this.fallbackIcon = fallbackIcon;
    }

    public final String getFallbackIcon() {
        return fallbackIcon;
    }

    public final String getId() {
        return id;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof NotificationImage)) {
            return false;
        } else {
            NotificationImage notificationImage = (NotificationImage)object;

            // Fields are compared in the order id, url, fallbackIcon, and the method returns false
            // at the first mismatch.
            if (!ObjectEquality.areEqual(id, notificationImage.id)) {
                return false;
            } else if (!ObjectEquality.areEqual(url, notificationImage.url)) {
                return false;
            } else if (!ObjectEquality.areEqual(fallbackIcon, notificationImage.fallbackIcon)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes with multiplier 31 as ((h(id) * 31) + h(url)) * 31 +
        // h(fallbackIcon), and int overflow wraps silently. For example, id hash 1, url hash 2 and
        // no icon give (31 + 2) * 31 = 1023.
        int id2 = ((this.id.hashCode() * 31) + this.url.hashCode()) * 31;
        int fallbackIcon2;
        // A null icon contributes 0. id and url need no such check because the constructor rejects
        // null for them.
        if (this.fallbackIcon == null) {
            fallbackIcon2 = 0;
        } else {
            fallbackIcon2 = this.fallbackIcon.hashCode();
        }

        return id2 + fallbackIcon2;
    }

    @Override
    public String toString() {
        return "NotificationImage(id=" + this.id + ", url=" + this.url + ", fallbackIcon=" + this.fallbackIcon + ")";
    }
}
