/*
 * Builds a FlagsPayloadMessage from its default instance; addFeedItem calls copyOnWrite before
 * setting the payload and returns the builder for chaining.
 */
package unnamed;

public final class FeedMessageBuilder extends BaseBuilder2 implements gjx {
    public FeedMessageBuilder(BuilderAccess access) {
        super(FlagsPayloadMessage.getDefaultInstance());
    }

    public final FeedMessageBuilder addFeedItem(ByteString3 feedItem) {
        copyOnWrite();
        FlagsPayloadMessage.setPayload((FlagsPayloadMessage) this.instance, feedItem);
        return this;
    }
}
