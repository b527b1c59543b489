/*
 * Message-style settings object with one shared default instance, which the static block registers
 * with dnr. Builders come from that instance's u(), and parsing goes through dnr.g. Mode is a
 * plain int, while settings fall back to their default instance when unset.
 */
package unnamed;

public final class PlaybackPreferences extends dnr implements xpr {
    private static final PlaybackPreferences DEFAULT_INSTANCE;
    /**
     * Bit 1 records that settings were set by setSettings; setMode does not touch this field.
     */
    private int bitField;
    private int mode;
    private PlaybackSettings settings;

    static {
        PlaybackPreferences playbackPreferences = new PlaybackPreferences();
        DEFAULT_INSTANCE = playbackPreferences;
        dnr.p(PlaybackPreferences.class, playbackPreferences);
    }

    public static PlaybackPreferencesBuilder newBuilder() {
        return (PlaybackPreferencesBuilder) DEFAULT_INSTANCE.u();
    }

    public static PlaybackPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlaybackPreferences parseFrom(ByteString2 byteString2, ExtensionRegistry2 extensionRegistry2) {
        return (PlaybackPreferences) dnr.g(DEFAULT_INSTANCE, byteString2, extensionRegistry2);
    }

    public static void setMode(PlaybackPreferences playbackPreferences, int i) {
        playbackPreferences.mode = i;
    }

    public static void setSettings(PlaybackPreferences playbackPreferences, PlaybackSettings playbackSettings) {
        playbackSettings.getClass();
        playbackPreferences.settings = playbackSettings;
        // Marks settings as present in bit 1.
        playbackPreferences.bitField |= 1;
    }

    @Override
    public final Object A(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return dnr.m(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PlaybackPreferences();
            case 4:
                return new PlaybackPreferencesBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getMode() {
        return this.mode;
    }

    public final PlaybackSettings getSettings() {
        // Returns the default settings instead of null when none were set.
        PlaybackSettings playbackSettings = this.settings;
        return playbackSettings == null ? PlaybackSettings.getDefaultInstance() : playbackSettings;
    }
}
