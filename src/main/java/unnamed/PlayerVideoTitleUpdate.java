/*
 * Immutable event carrying a video id and its new title, compared by value.
 */
package unnamed;

public final class PlayerVideoTitleUpdate implements EntityEvent {
    public final String videoId;
    public final String videoTitle;

    public PlayerVideoTitleUpdate(String videoId, String videoTitle) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another PlayerVideoTitleUpdate whose id and title both match via
        // Equality.areEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerVideoTitleUpdate)) {
            return false;
        }
        PlayerVideoTitleUpdate playerVideoTitleUpdate = (PlayerVideoTitleUpdate) other;
        return Equality.areEqual(this.videoId, playerVideoTitleUpdate.videoId) && Equality.areEqual(this.videoTitle, playerVideoTitleUpdate.videoTitle);
    }

    @Override
    public int hashCode() {
        // videoId must be non-null here or hashCode throws NullPointerException; a null title
        // contributes 0, e.g. id "a" (hash 97) with a null title gives 97*31 = 3007.
        int hashCode = this.videoId.hashCode() * 31;
        String str = this.videoTitle;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "ExtendedPlayerUpdateVideoTitleEvent(videoId=" + this.videoId + ", videoTitle=" + this.videoTitle + ")";
    }
}
