/*
 * Payload modifier that attaches a fresh FlagsMessage carrying the video-transfer enabled flag and
 * bitrate given at construction.
 */
package unnamed;

public final class SettingsUpdater implements PayloadModifier {
    public final boolean videoTransferEnabled;
    public final int videoTransferBitrate;

    public SettingsUpdater(boolean videoTransferEnabled, int videoTransferBitrate) {
        this.videoTransferEnabled = videoTransferEnabled;
        this.videoTransferBitrate = videoTransferBitrate;
    }

    @Override
    public final void apply(PayloadBuilder payloadBuilder) {
        int defaultValue = TransferSettings.defaultValue;
        FlagsMessageBuilder builder = FlagsMessage.newBuilder();
        boolean current = builder.getVideoTransferEnabled();
        boolean enabled = this.videoTransferEnabled;
        // The enabled flag is written only when it differs from the new builder's value; the
        // bitrate is always written.
        if (current != enabled) {
            builder.setVideoTransferEnabled(enabled);
        }
        builder.setVideoTransferBitrate(this.videoTransferBitrate);
        // Sets the built message as the payload's config.
        payloadBuilder.setConfig((FlagsMessage) builder.build());
    }
}
