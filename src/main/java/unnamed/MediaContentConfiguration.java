/*
 * Value object wrapping one video object, with equality, hashing and text form all derived from
 * that single field.
 */
package unnamed;

public final class MediaContentConfiguration {
    public final Object video;

    public MediaContentConfiguration(Object video) {
        this.video = video;
    }

    public final Object getVideo() {
        return this.video;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaContentConfiguration)) {
            return false;
        }
        return ObjectEquality.areEqual(this.video, ((MediaContentConfiguration) other).video);
    }

    public int hashCode() {
        Object obj = this.video;
        // A null video hashes to 0, consistent with equals, which treats two null videos as equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        return "MediaContentConfiguration(video=" + this.video + ')';
    }
}
