/*
 * Fluent builder over an EntryValue message. The message starts as EntryValue's default instance.
 * Each method calls ensureMutable from BaseBuilder2, then writes one field through the matching
 * EntryValue static method, then returns this so calls can be chained. This class keeps no state
 * besides the inherited message.
 */
package unnamed;

public final class MessageBuilder2 extends BaseBuilder2 implements MessageLite {
    public MessageBuilder2(Placeholder3 bindingDelegate) {
        // The message always starts from EntryValue's default instance, whatever delegate is
        // passed in.
        super(EntryValue.getDefaultInstance());
    }

    /**
     * Every setter here keeps the same order, ensureMutable first and then the write, and a new
     * setter should do the same.
     */
    public final MessageBuilder2 setSub(String sub) {
        ensureMutable();
        EntryValue.setSub((EntryValue) message, sub);
        return this;
    }

    /**
     * Long-valued field; setLiveBid and setLiveCid take a long in the same way.
     */
    public final MessageBuilder2 setNewBid(long newBid) {
        ensureMutable();
        EntryValue.setNewBid((EntryValue) message, newBid);
        return this;
    }

    public final MessageBuilder2 setNewCacheBuster(String newCacheBuster) {
        ensureMutable();
        EntryValue.setNewCacheBuster((EntryValue) message, newCacheBuster);
        return this;
    }

    public final MessageBuilder2 setAdsCustomParams(String adsCustomParams) {
        ensureMutable();
        EntryValue.setAdsCustomParams((EntryValue) message, adsCustomParams);
        return this;
    }

    /**
     * Message-typed values are passed to EntryValue as received: ValueRecord here, and ValueList,
     * ValueType, ValueEnum and ValueMap in later setters.
     */
    public final MessageBuilder2 setMediaTypes(ValueRecord mediaTypes) {
        ensureMutable();
        EntryValue.setMediaTypes((EntryValue) message, mediaTypes);
        return this;
    }

    /**
     * Int-valued field; setMarkerAdTled is the other setter that takes an int.
     */
    public final MessageBuilder2 setEndPadding(int endPadding) {
        ensureMutable();
        EntryValue.setEndPadding((EntryValue) message, endPadding);
        return this;
    }

    public final MessageBuilder2 setKeywords(ValueList keywords) {
        ensureMutable();
        EntryValue.setKeywords((EntryValue) message, keywords);
        return this;
    }

    public final MessageBuilder2 setVodContentId(ValueType vodContentId) {
        ensureMutable();
        EntryValue.setVodContentId((EntryValue) message, vodContentId);
        return this;
    }

    public final MessageBuilder2 setRequestOrigin(String requestOrigin) {
        ensureMutable();
        EntryValue.setRequestOrigin((EntryValue) message, requestOrigin);
        return this;
    }

    public final MessageBuilder2 setDescriptionUrl(String descriptionUrl) {
        ensureMutable();
        EntryValue.setDescriptionUrl((EntryValue) message, descriptionUrl);
        return this;
    }

    public final MessageBuilder2 setMaximumRecommendedAdDuration(ValueEnum maximumRecommendedAdDuration) {
        ensureMutable();
        EntryValue.setMaximumRecommendedAdDuration((EntryValue) message, maximumRecommendedAdDuration);
        return this;
    }

    public final MessageBuilder2 setHost(String host) {
        ensureMutable();
        EntryValue.setHost((EntryValue) message, host);
        return this;
    }

    public final MessageBuilder2 setCurrentVolume(String currentVolume) {
        ensureMutable();
        EntryValue.setCurrentVolume((EntryValue) message, currentVolume);
        return this;
    }

    public final MessageBuilder2 setLiveBid(long liveBid) {
        ensureMutable();
        EntryValue.setLiveBid((EntryValue) message, liveBid);
        return this;
    }

    /**
     * The only boolean-valued field this builder sets.
     */
    public final MessageBuilder2 setIncludeMarkers(boolean includeMarkers) {
        ensureMutable();
        EntryValue.setIncludeMarkers((EntryValue) message, includeMarkers);
        return this;
    }

    public final MessageBuilder2 setMarkerAdTled(int markerAdTled) {
        ensureMutable();
        EntryValue.setMarkerAdTled((EntryValue) message, markerAdTled);
        return this;
    }

    /**
     * Takes a String, like setCurrentVolume, and is not a boolean flag.
     */
    public final MessageBuilder2 setIsLowVolume(String isLowVolume) {
        ensureMutable();
        EntryValue.setIsLowVolume((EntryValue) message, isLowVolume);
        return this;
    }

    /**
     * Takes any Iterable rather than a single value and hands it to EntryValue.addAllValues as it
     * is.
     */
    public final MessageBuilder2 addAllValues(Iterable breaks) {
        ensureMutable();
        EntryValue.addAllValues((EntryValue) message, breaks);
        return this;
    }

    public final MessageBuilder2 setDeviceId(String deviceId) {
        ensureMutable();
        EntryValue.setDeviceId((EntryValue) message, deviceId);
        return this;
    }

    public final MessageBuilder2 setDeviceType(String deviceType) {
        ensureMutable();
        EntryValue.setDeviceType((EntryValue) message, deviceType);
        return this;
    }

    public final MessageBuilder2 setCorrelator(String correlator) {
        ensureMutable();
        EntryValue.setCorrelator((EntryValue) message, correlator);
        return this;
    }

    /**
     * The parameters arrive as one ValueMap rather than as separate entries.
     */
    public final MessageBuilder2 setParams(ValueMap params) {
        ensureMutable();
        EntryValue.setParams((EntryValue) message, params);
        return this;
    }

    public final MessageBuilder2 setLiveCid(long liveCid) {
        ensureMutable();
        EntryValue.setLiveCid((EntryValue) message, liveCid);
        return this;
    }
}
