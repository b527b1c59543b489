/*
 * Flattens an ad break and a single ad into the flat AdBreakData and AdData value objects, reading
 * each field through getters and leaving fields it has no source for as null or -1. Both methods
 * are static and keep no state, so they can be called in any order.
 */
package unnamed;

public abstract class AdsEventMapper {
    public static final AdBreakData toMetadata(AdBreak adBreak) {
        // Index and pod second are not read from adBreak: they keep their defaults (-1).
        return new AdBreakData(adBreak.getId(), adBreak.getDuration(), -1, -1, adBreak.getAdRollType(), adBreak.getDeliveryType(), null);
    }
    public static final AdData toDetails(AdInfo adInfo) {
        // Ad-level fields come from adInfo.getAd(), while index, break index, break size and roll
        // type come from adInfo itself.
        String adId = adInfo.getAd().getAdId();
        String creativeId = adInfo.getAd().getCreativeId();
        int duration = adInfo.getAd().getDuration();
        int index = adInfo.getIndex();
        int adBreakIndex = adInfo.getAdBreakIndex();
        int adBreakSize = adInfo.getAdBreakSize();
        String adRollType = adInfo.getAdRollType();
        String deliveryType = adInfo.getAd().getDeliveryType();
        String system = adInfo.getAd().getSystem();
        boolean adSlateType = adInfo.getAd().isAdSlateType();
        String firstAdSystem = adInfo.getAd().getFirstAdSystem();
        String firstAdId = adInfo.getAd().getFirstAdId();
        String firstCreativeId = adInfo.getAd().getFirstCreativeId();
        String stitcherName = adInfo.getAd().getStitcherName();
        adInfo.getAd().getAssetName();
        // Bitrate is a boxed Integer passed through as is, so a null bitrate reaches AdData as
        // null.
        Integer bitrate = adInfo.getAd().getBitrate();
        String creativeUrl = adInfo.getAd().getCreativeUrl();
        adInfo.getAd().getAssetName();
        adInfo.getAd().getMediaFileApiFramework();
        // Each null fills a field this mapper does not supply.
        return new AdData(adId, creativeId, duration, index, adBreakIndex, adBreakSize, adRollType, null, deliveryType, system, adSlateType, firstAdSystem, firstAdId, firstCreativeId, stitcherName, null, null, null, creativeUrl, bitrate, null);
    }
}
