/*
 * Defines the share entry of a player's overflow menu: a skin provider with the share icon, and a
 * ControlItem that uses the share-video string in both text slots. The item is shown only when the
 * player's metadata URL is present and not blank. Selecting it turns the metadata label and URL
 * into a ShareSelection event.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ShareControls {
    public static final OverflowMenuControlSkinProvider shareControl;
    public static final ControlItem shareControlItem;

    static {
        int iconMediaShare = DrawableResources5.icon_media_share;
        // Built first because the ControlItem below takes it as its skin.
        shareControl = new OverflowMenuControlSkinProvider("base.shareControl", iconMediaShare, null, null, null, 0.0F, 60, null);
        int overflowShareVideo = StringResources4.overflow_share_video;
        shareControlItem = new ControlItem(
                shareControl,
                overflowShareVideo,
                overflowShareVideo,
                null,
                (Function1) obj -> toShareInfo((PlayerViewState) obj),
                (Function1) obj -> isShareable((PlayerViewState) obj),
                8,
                null
        );
    }

    /**
     * Returns false for a null URL or a URL that isBlank accepts, which hides the share entry.
     */
    public static boolean isShareable(PlayerViewState playerState) {
        playerState.getClass();
        String url = MetadataControlKt.getMetadataControl(playerState).getUrl();
        return !(url == null || CharSequenceUtils.isBlank(url));
    }

    public static final ControlItem getShareControlItem() {
        return shareControlItem;
    }

    /**
     * Reads the metadata control twice, once for the label and once for the URL.
     */
    public static PlayerEvent2 toShareInfo(PlayerViewState playerViewState) {
        playerViewState.getClass();
        return new ShareSelection(MetadataControlKt.getMetadataControl(playerViewState).getLabel(), MetadataControlKt.getMetadataControl(playerViewState).getUrl(), null, 4, null);
    }
}
