/*
 * Enumerates playback restrictions, each pairing a string value with the ErrorCode exposed as its
 * reason.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PlaybackRestriction {
    BLACKOUT("BLACKOUT", ErrorCode.GEOLOCATION_NOT_ALLOWED),
    NOT_ENTITLED("NOT_ENTITLED", ErrorCode.NOT_ENTITLED),
    LOGIN_REQUIRED("LOGIN_REQUIRED", ErrorCode.AUTHENTICATION_REQUIRED),
    /**
     * Values need not match constant names, as PARENTAL_CONTROL carries
     * PARENTAL_CONTROLS_RESTRICTED.
     */
    PARENTAL_CONTROL("PARENTAL_CONTROLS_RESTRICTED", ErrorCode.PARENTAL_RESTRICTIONS),
    BUFFER("PlaybackBufferingTimeout", ErrorCode.NETWORK_CONNECTION);

    /**
     * Built once from values() at class initialization, so getEntries returns one shared instance.
     */
    private static final EnumEntries<PlaybackRestriction> ENTRIES = EnumEntriesFactory.enumEntries(values());

    private final String value;

    private final ErrorCode reason;

    public static EnumEntries<PlaybackRestriction> getEntries() {
        return ENTRIES;
    }

    PlaybackRestriction(String str, ErrorCode errorCode) {
        this.value = str;
        this.reason = errorCode;
    }

    public final ErrorCode getReason() {
        return reason;
    }

    public final String getValue() {
        return this.value;
    }
}
