/*
 * Immutable value holder for the four inputs used to create a player, with field-by-field
 * equality, hashing and a readable toString.
 */
package unnamed;

public final class PlayerCreationData {
    public final MediaItem2 mediaItem;
    public final AuthorizationPayload authorizationPayload;
    public final AdParams advertisingInfo;
    public final PlayerSnapshot playbackSession;

    public PlayerCreationData(MediaItem2 mediaItem, AuthorizationPayload authorizationPayload,
                              AdParams advertisingInfo, PlayerSnapshot playbackSession) {
        this.mediaItem = mediaItem;
        this.authorizationPayload = authorizationPayload;
        this.advertisingInfo = advertisingInfo;
        this.playbackSession = playbackSession;
    }

    public final AdParams getAdvertisingInfo() {
        return advertisingInfo;
    }

    public final AuthorizationPayload getAuthorizationPayload() {
        return authorizationPayload;
    }

    public final MediaItem2 getMediaItem() {
        return mediaItem;
    }

    public final PlayerSnapshot getPlaybackSession() {
        return playbackSession;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerCreationData)) return false;
        PlayerCreationData that = (PlayerCreationData)other;
        // Equality needs all four fields to match under ObjectEquality.areEqual, and the first
        // mismatch stops the checks.
        if (!ObjectEquality.areEqual(mediaItem, that.mediaItem)) return false;
        if (!ObjectEquality.areEqual(authorizationPayload, that.authorizationPayload)) return false;
        if (!ObjectEquality.areEqual(advertisingInfo, that.advertisingInfo)) return false;
        return ObjectEquality.areEqual(playbackSession, that.playbackSession);
    }

    @Override
    public int hashCode() {
        int result;
        // Each field's hashCode is called directly, so a null field throws NullPointerException
        // here.
        result = mediaItem.hashCode();
        // Uses the usual 31-multiplier fold: with field hashes 1, 2, 3 and 4 the result is
        // ((1*31+2)*31+3)*31+4 = 31810.
        result = (result * 31 + authorizationPayload.hashCode());
        result = (result * 31 + advertisingInfo.hashCode());
        return (result * 31 + playbackSession.hashCode());
    }

    @Override
    public String toString() {
        // Builds the text from each field's own toString, in declaration order.
        return "PlayerCreationData("
                + "mediaItem=" + mediaItem + ", "
                + "authorizationPayload=" + authorizationPayload + ", "
                + "advertisingInfo=" + advertisingInfo + ", "
                + "playbackSession=" + playbackSession + ")";
    }
}
