/*
 * Supplies a ComponentStyles2 set built on the button colors block of ThemeDefaults.INSTANCE. The
 * title and link specs are rebuilt with centered text in the constructor and returned as fixed
 * fields. Every other getter asks the delegate each time it is called.
 */
package unnamed;

import androidx.compose.ui.text.style.TextAlign;

public final class LightTitleStyle implements ComponentStyles2 {
    /**
     * Link spec that pairs the button block's body colors with its host subtitle style, centered;
     * getLinkSpec returns it.
     */
    public final LinkSpec bodyStyle;
    /**
     * Button colors block from ThemeDefaults. It backs every style not overridden here and
     * provides the base text styles for both custom specs.
     */
    public final ThemedLayoutBlock delegate;
    /**
     * Title spec made from the host's text style with center alignment; getTitle returns it.
     */
    public final TitleSpec title;

    public LightTitleStyle() {
        ThemeDefaults defaults = ThemeDefaults.INSTANCE;
        this.delegate = defaults.getButtonColors();
        // TextStyle3 receives the host style plus center alignment, boxed through
        // TextAlign.box_impl, as its alignment argument.
        this.title = new TitleSpec(new TextStyle3(defaults.getButtonColors().getHost().getStyle(), 0, 0, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), false, 46, null));
        // LinkSpec.create combines the button block's body colors with the host subtitle style,
        // which is also given center alignment.
        this.bodyStyle = LinkSpec.create(defaults.getButtonColors().getBodyColors(), new TextStyle3(defaults.getButtonColors().getHost().getSubtitleStyle(), 0, 0, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), false, 46, null), null, 2, null);
    }

    @Override
    public ExpandSpec getExpandableStyle() {
        // This getter and the ones after it, except getTitle and getLinkSpec, return the
        // delegate's current value.
        return this.delegate.getExpandableStyle();
    }

    @Override
    public InformationDialogStyle getInformationDialogStyle() {
        return this.delegate.getInformationDialogStyle();
    }

    @Override
    public ActionBar2 getActionBar() {
        return this.delegate.getActionBar();
    }

    @Override
    public ButtonStyles getButtonStyles() {
        return this.delegate.getButtonStyles();
    }

    @Override
    public ImmersiveComponentStyle getComponentStyle() {
        return this.delegate.getComponentStyle();
    }

    @Override
    public BadgeStyle2 getBadgeStyle() {
        return this.delegate.getBadgeStyle();
    }

    @Override
    public TitleSpec getTitle() {
        // Returns the constructor-built centered title rather than a delegate value.
        return this.title;
    }

    @Override
    public BannerStyles getBannerStyles() {
        return this.delegate.getBannerStyles();
    }

    @Override
    public InputSpec getInputSpec() {
        return this.delegate.getInputSpec();
    }

    @Override
    public PaddingStyle getPaddingStyle() {
        return this.delegate.getPaddingStyle();
    }

    @Override
    public ListNodeStyle getListNodeStyle() {
        return this.delegate.getListNodeStyle();
    }

    @Override
    public NodeGroupCardSectionStyle getNodeGroupCardSectionStyle() {
        return this.delegate.getNodeGroupCardSectionStyle();
    }

    @Override
    public NewUpdatesPillStyle getNewUpdatesPillStyle() {
        return this.delegate.getNewUpdatesPillStyle();
    }

    @Override
    public PhotoComponentStyle getPhotoComponentStyle() {
        return this.delegate.getPhotoComponentStyle();
    }

    @Override
    public AppBarStyles getAppBarStyles() {
        return this.delegate.getAppBarStyles();
    }

    @Override
    public StackedComponentStyle getStackedComponentStyle() {
        return this.delegate.getStackedComponentStyle();
    }

    @Override
    public BadgeSpec getBadgeSpec() {
        return this.delegate.getBadgeSpec();
    }

    @Override
    public ImageGalleryStyle getImageGalleryStyle() {
        return this.delegate.getImageGalleryStyle();
    }

    @Override
    public DialogStyles getDialogStyles() {
        return this.delegate.getDialogStyles();
    }

    @Override
    public HeaderTextStyles getHeaderTextStyles() {
        return this.delegate.getHeaderTextStyles();
    }

    @Override
    public CaptionStyles getCaptionStyles() {
        return this.delegate.getCaptionStyles();
    }

    @Override
    public CarouselStyle getCarouselStyle() {
        return this.delegate.getCarouselStyle();
    }

    @Override
    public ButtonSpec getButtonSpec() {
        return this.delegate.getButtonSpec();
    }

    @Override
    public PullQuoteStyle getPullQuoteStyle() {
        return this.delegate.getPullQuoteStyle();
    }

    @Override
    public LinkSpec getLinkSpec() {
        // Returns the constructor-built centered spec rather than the delegate's link spec.
        return this.bodyStyle;
    }
}
