/*
 * Value object pairing a required ExternalMetadata with an optional extra-data map; equality, hash
 * and text form all cover both fields.
 */
package unnamed;

import java.util.Map;

public final class ProgramChangeMetadataUpdate {
    public final Map extraData;
    public final ExternalMetadata mediaSession;

    /**
     * Only externalMetadata is null-checked; the map may be null, and equals and hashCode both
     * handle that case.
     */
    public ProgramChangeMetadataUpdate(ExternalMetadata externalMetadata, Map map) {
        externalMetadata.getClass();
        this.mediaSession = externalMetadata;
        this.extraData = map;
    }

    public final Map getExtraData() {
        return this.extraData;
    }

    public final ExternalMetadata getMediaSession() {
        return this.mediaSession;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramChangeMetadataUpdate)) {
            return false;
        }
        ProgramChangeMetadataUpdate programChangeMetadataUpdate = (ProgramChangeMetadataUpdate) obj;
        if (!Equality.areEqual(this.mediaSession, programChangeMetadataUpdate.mediaSession)) {
            return false;
        }
        return Equality.areEqual(this.extraData, programChangeMetadataUpdate.extraData);
    }

    @Override
    public int hashCode() {
        // A null extraData counts as 0, so an update whose metadata hashes to h and has no extras
        // hashes to 31 * h.
        return (this.mediaSession.hashCode() * 31) + (this.extraData == null ? 0 : this.extraData.hashCode());
    }

    @Override
    public String toString() {
        return "ProgramChangeMetadataUpdate(mediaSession=" + this.mediaSession + ", extraData=" + this.extraData + ')';
    }
}
