/*
 * Value type holding an id, an optional Bitmap and an optional Integer fallback icon. Equality,
 * hashing and toString are all derived from these three fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class NotificationBitmap {
    public final String id;
    public final Bitmap bitmap;
    public final Integer fallbackIcon;

    public NotificationBitmap(String id, Bitmap bitmap, Integer fallbackIcon) {
        this.id = id;
        this.bitmap = bitmap;
        this.fallbackIcon = fallbackIcon;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final Integer getFallbackIcon() {
        return this.fallbackIcon;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationBitmap)) {
            return false;
        }
        NotificationBitmap notificationBitmap = (NotificationBitmap)object;
        // Fields are compared in the order id, bitmap, fallbackIcon through
        // RuntimeChecks.areEqual, and the first mismatch returns false.
        if (!RuntimeChecks.areEqual(this.id, notificationBitmap.id)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.bitmap, notificationBitmap.bitmap)) {
            return false;
        }
        return RuntimeChecks.areEqual(this.fallbackIcon, notificationBitmap.fallbackIcon);
    }

    @Override
    public int hashCode() {
        // id is read without a null check, so a null id fails here while bitmap and fallbackIcon
        // may be null. The result is (idHash*31 + bitmapHash)*31 + iconHash, using 0 for null;
        // with both optional fields null it is id.hashCode()*961.
        int idHash = this.id.hashCode() * 31;
        Bitmap bitmap = this.bitmap;
        int withBitmap = (idHash + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        Integer fallbackIcon = this.fallbackIcon;
        return withBitmap + (fallbackIcon != null ? fallbackIcon.hashCode() : 0);
    }

    @Override
    public String toString() {
        String string = this.id;
        Bitmap bitmap = this.bitmap;
        Integer n = this.fallbackIcon;
        return "NotificationBitmap(id=" + string + ", bitmap=" + bitmap + ", fallbackIcon=" + n + ')';
    }
}
