/*
 * Builds the catalog that maps each card and component layout resource to a function creating its
 * presenter from an inflated View. createAdapterConfig assembles twenty-six ComponentLayout
 * entries in the fixed order the catalog constructor expects. Most entries pair a layout with a
 * singleton constructor reference; the rest use lambdas that capture the resolvers, web settings
 * or courier passed in. Group, group placeholder and node presenters each receive a fresh catalog
 * from createAdapterConfig$default, so nested cards use the same layouts but with the photo
 * resolver, web settings and second resolver reset to defaults.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

public abstract class CardComponentFactory {
    /**
     * Default photo resolver chosen when mask bit 2 is set: it ignores the image and yields null
     * for every asset.
     */
    public static final Uri resolvePhotoUri$lambda$9(ImageAsset image) {
        return null;
    }

    public static final ComponentLayout componentTitle() {
        // Layout plus constructor reference only; nothing is captured, so this entry is the same
        // in outer and nested catalogs.
        return new ComponentLayout(Layout2.component_title, TitleViewConstructor.INSTANCE);
    }

    public static final ComponentLayout componentBody() {
        return new ComponentLayout(Layout2.component_body, BodyViewConstructor.INSTANCE);
    }

    public static final ComponentLayout componentNode(Courier courier, ImageIdResolver colorResolver) {
        // The lambda runs once per created view, so each node presenter gets its own view pool and
        // its own nested catalog.
        return new ComponentLayout(Layout2.component_node, view -> bindNode$lambda$12(colorResolver, courier, (View) view));
    }

    public static final ComponentLayout componentInlineWebview(Courier courier, WebViewSettings webSettings, Resolver2 resolvers) {
        // Captures the web settings and resolvers given here; inside nested catalogs these are the
        // defaults, because mask 14 replaces both.
        return new ComponentLayout(Layout2.component_inline_webview, view -> bindInlineWebview$lambda$14(webSettings, resolvers, courier, (View) view));
    }

    public static final ComponentLayout componentImage() {
        return new ComponentLayout(Layout2.component_image, ImageViewConstructor.INSTANCE);
    }

    public static final ComponentLayout componentPhoto(PhotoUriResolver photoThemeResolver) {
        // Nested catalogs pass resolvePhotoUri$lambda$9 here, so photos inside groups and nodes
        // resolve to a null Uri.
        return new ComponentLayout(Layout2.component_photo, view -> bindPhoto$lambda$16(photoThemeResolver, (View) view));
    }

    public static final ComponentLayout componentDek() {
        return new ComponentLayout(Layout2.component_dek, DekViewConstructor.INSTANCE);
    }

    public static final ComponentLayout componentNote() {
        return new ComponentLayout(Layout2.component_note, NoteViewConstructor.INSTANCE);
    }

    public static final ComponentLayout componentPullQuote() {
        return new ComponentLayout(Layout2.component_pull_quote, PullQuoteViewConstructor.INSTANCE);
    }

    public static final ComponentLayout componentDate() {
        // Binds no view state: its presenter ignores the view and returns an Observable that never
        // emits.
        return new ComponentLayout(Layout2.component_date, view -> bindComponentDate$lambda$20((View) view));
    }

    public static final ComponentLayout componentByline() {
        return new ComponentLayout(Layout2.component_byline, BylineViewConstructor.INSTANCE);
    }

    public static final ComponentLayout componentAdSlot() {
        return new ComponentLayout(Layout2.component_ad_slot, view -> bindComponentAdSlot$lambda$22((View) view));
    }

    public static final ComponentLayout componentHeading() {
        return new ComponentLayout(Layout2.component_heading, HeadingViewConstructor.INSTANCE);
    }

    public static final ComponentLayout cardInlineRegular() {
        return new ComponentLayout(Layout2.card_inline_regular, view -> bindInlineRegular$lambda$3((View) view));
    }

    public static final ComponentLayout cardStackedRegular() {
        return new ComponentLayout(Layout2.card_stacked_regular, view -> bindStackedRegular$lambda$0((View) view));
    }

    public static final ComponentLayout cardImmersiveRegular() {
        return new ComponentLayout(Layout2.card_immersive_regular, view -> bindImmersiveRegular$lambda$5((View) view));
    }

    public static final ComponentLayout groupSpec(Courier videosPlaylistName, ImageIdResolver colorResolver) {
        // One pool is made per call and captured by the lambda, so every group card created from
        // this spec shares recycled views; calling groupSpec again yields a separate pool.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        return new ComponentLayout(Layout2.card_group, view -> bindGroup$lambda$7(viewPool, colorResolver, videosPlaylistName, (View) view));
    }

    /**
     * The three condensed specs share the card_condensed layout and each creates a plain
     * CardBinder; only their position in the catalog tells them apart.
     */
    public static final ComponentLayout condensedSpecDefault() {
        return new ComponentLayout(Layout2.card_condensed, view -> bindCondensedDefault$lambda$24((View) view));
    }

    public static final ComponentLayout condensedSpecAlt() {
        return new ComponentLayout(Layout2.card_condensed, view -> bindCondensed$lambda$23((View) view));
    }

    public static final ComponentLayout condensedSpecThird() {
        return new ComponentLayout(Layout2.card_condensed, view -> bindCondensedThird$lambda$25((View) view));
    }

    public static final ComponentLayout inlineEnhancedSpec() {
        return new ComponentLayout(Layout2.card_inline_enhanced, view -> bindInlineEnhanced$lambda$4((View) view));
    }

    public static final ComponentLayout stackedEnhancedSpec() {
        return new ComponentLayout(Layout2.card_stacked_enhanced, view -> bindStackedEnhanced$lambda$1((View) view));
    }

    public static final ComponentLayout immersiveEnhancedSpec() {
        return new ComponentLayout(Layout2.card_immersive_enhanced, view -> bindImmersiveEnhanced$lambda$6((View) view));
    }

    public static final ComponentLayout cardGroupPlaceholder(Courier videosPlaylistName, ImageIdResolver colorResolver) {
        // Unlike groupSpec, the placeholder receives no view pool.
        return new ComponentLayout(Layout2.card_group_placeholder, view -> bindGroupPlaceholder$lambda$8(colorResolver, videosPlaylistName, (View) view));
    }

    public static final ComponentLayout cardGroupPlaceholderError() {
        return new ComponentLayout(Layout2.card_group_placeholder_error, PlaceholderErrorConstructor.INSTANCE);
    }

    public static final ComponentLayout cardStackedRegularPlaceholder() {
        return new ComponentLayout(Layout2.card_stacked_regular_placeholder, view -> bindStackedRegularPlaceholder$lambda$2((View) view));
    }

    public static final CardPresenter bindStackedRegular$lambda$0(View createView) {
        return new StackedRegularCardBinder(createView);
    }

    public static final CardPresenter bindStackedEnhanced$lambda$1(View createView) {
        return new StackedEnhancedCardBinder(createView);
    }

    public static final CardPresenter bindStackedRegularPlaceholder$lambda$2(View createView) {
        return new StackedPlaceholderCardBinder(createView);
    }

    public static final CardPresenter bindInlineRegular$lambda$3(View createView) {
        return new ThumbnailCardBinder(createView);
    }

    public static final CardPresenter bindInlineEnhanced$lambda$4(View createView) {
        // The true flag is given only for the enhanced variant; the regular inline layout uses
        // ThumbnailCardBinder instead.
        return new InlineEnhancedCardBinder(createView, true);
    }

    public static final CardPresenter bindImmersiveRegular$lambda$5(View createView) {
        return new ImmersiveRegularCardBinder(createView);
    }

    public static final CardPresenter bindImmersiveEnhanced$lambda$6(View createView) {
        return new ImmersiveEnhancedCardBinder(createView);
    }

    public static final CardPresenter bindGroup$lambda$7(RecyclerView.RecycledViewPool viewPool, ImageIdResolver colorResolver, Courier videosPlaylistName, View createView) {
        // Builds a new nested catalog on every call, keeping colorResolver and the courier while
        // mask 14 resets the other three arguments; the pool is the one shared through groupSpec.
        return new GroupCardBinder(viewPool, createView, createAdapterConfig$default(colorResolver, null, null, null, videosPlaylistName, 14, null), new RecyclerLayoutBinder(1, null, 2, null), colorResolver, null, 32, null);
    }

    public static final CardPresenter bindGroupPlaceholder$lambda$8(ImageIdResolver colorResolver, Courier videosPlaylistName, View createView) {
        return new GroupPlaceholderCardBinder(createView, createAdapterConfig$default(colorResolver, null, null, null, videosPlaylistName, 14, null), new RecyclerLayoutBinder(1, null, 2, null));
    }

    public static final CardPresenter bindNode$lambda$12(ImageIdResolver colorResolver, Courier videosPlaylistName, View createView) {
        // A new pool for each view, unlike the group binder, so node carousels do not share
        // recycled views.
        return new ImageCarouselBinder(new RecyclerView.RecycledViewPool(), createView, createAdapterConfig$default(colorResolver, null, null, null, videosPlaylistName, 14, null), new RecyclerLayoutBinder(1, null, 2, null));
    }

    public static final CardPresenter bindInlineWebview$lambda$14(WebViewSettings webSettings, Resolver2 resolvers, Courier videosPlaylistName, View createView) {
        // 52 is 4 + 16 + 32, the bits for the third, fifth and sixth arguments, which are exactly
        // the ones passed as null.
        return new LinkLanguageWebController(createView, webSettings, null, resolvers, null, null, videosPlaylistName, 52, null);
    }

    public static final CardPresenter bindPhoto$lambda$16(PhotoUriResolver photoThemeResolver, View createView) {
        return new ImageCardViewHolder(createView, photoThemeResolver);
    }

    public static final CardPresenter bindComponentDate$lambda$20(View createView) {
        return new CardPresenter() {
            @Override
            public final Observable bind(FeedLead feedLead) {
                return CardComponentFactory.bindComponentDate$lambda$20$lambda$20(feedLead);
            }
        };
    }

    // The date component never emits updates.
    public static final Observable bindComponentDate$lambda$20$lambda$20(FeedLead feedLead) {
        Observable never = Observable.never();
        return never;
    }

    public static final CardPresenter bindComponentAdSlot$lambda$22(View createView) {
        // The ad slot loader starts with a composite built from an empty source list.
        return new FrameLoader(createView, new CompositeAuthSource(CollectionsKt.emptyList()));
    }

    public static final CardPresenter bindCondensed$lambda$23(View createView) {
        return new CardBinder(createView);
    }

    public static final CardPresenter bindCondensedDefault$lambda$24(View createView) {
        return new CardBinder(createView);
    }

    public static final CardPresenter bindCondensedThird$lambda$25(View createView) {
        return new CardBinder(createView);
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public static ComponentCatalog.DefaultComponentCatalog createAdapterConfig$default(ImageIdResolver imageIdResolver, PhotoUriResolver photoThemeResolver, WebViewSettings webSettings, Resolver2 resolver2, Courier courier, int i, Object obj) {
        // Worked example with the mask 14 the binders pass: 14 & 1 is 0, so the given
        // imageIdResolver is kept; 14 & 2, 14 & 4 and 14 & 8 are non-zero, so the photo resolver
        // becomes the null-returning lambda, web settings become DefaultWebViewSettings.INSTANCE
        // and resolver2 becomes null. The courier has no bit and always passes through.
        if ((i & 1) != 0) {
            imageIdResolver = new DefaultImageIdResolver();
        }
        if ((i & 2) != 0) {
            photoThemeResolver = CardComponentFactory::resolvePhotoUri$lambda$9;
        }
        if ((i & 4) != 0) {
            webSettings = DefaultWebViewSettings.INSTANCE;
        }
        if ((i & 8) != 0) {
            resolver2 = null;
        }
        return createAdapterConfig(imageIdResolver, photoThemeResolver, webSettings, resolver2, courier);
    }

    /**
     * Arguments must follow the DefaultComponentCatalog constructor's order. Every argument is a
     * ComponentLayout, so a swapped pair still compiles.
     */
    public static final ComponentCatalog.DefaultComponentCatalog createAdapterConfig(ImageIdResolver imageIdResolver, PhotoUriResolver photoThemeResolver, WebViewSettings webSettings, Resolver2 resolver2, Courier videosPlaylistName) {
        // Every call builds new ComponentLayout objects, including a fresh view pool inside
        // groupSpec, so two catalogs never share group pools.
        return new ComponentCatalog.DefaultComponentCatalog(condensedSpecDefault(), condensedSpecAlt(), condensedSpecThird(), cardInlineRegular(), cardStackedRegular(), cardImmersiveRegular(), inlineEnhancedSpec(), stackedEnhancedSpec(), immersiveEnhancedSpec(), groupSpec(videosPlaylistName, imageIdResolver), cardGroupPlaceholder(videosPlaylistName, imageIdResolver), cardGroupPlaceholderError(), cardStackedRegularPlaceholder(), componentTitle(), componentBody(), componentNode(videosPlaylistName, imageIdResolver), componentInlineWebview(videosPlaylistName, webSettings, resolver2), componentImage(), componentPhoto(photoThemeResolver), componentDek(), componentNote(), componentPullQuote(), componentDate(), componentByline(), componentAdSlot(), componentHeading());
    }
}
